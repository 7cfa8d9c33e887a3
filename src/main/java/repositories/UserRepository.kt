package repositories

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import datastore.UserDataStore
import javax.inject.Inject
import network.StoreApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The signed-in user's tokens: kept in [UserDataStore], renewed through the store API. */
class UserRepository @Inject constructor(private val storeApi: StoreApi, private val userDataStore: UserDataStore) {

    // Its own client: a refused refresh must not go back to the token refresh.
    private val client = OkHttpClient()

    /** POSTs the stored refresh token to auth/refresh; the answer's data holds "token" and "refresh_token". */
    fun refreshToken(): RequestCall<JsonObject> = RequestCall {
        val body = JsonObject().apply { addProperty("refresh_token", userDataStore.refreshToken) }
        val request = Request.Builder().url(storeApi.baseUrl.trimEnd('/') + "/auth/refresh")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val answer = JsonParser.parseString(response.body!!.string()).asJsonObject
            if (!response.isSuccessful) throw RequestException(response.code, answer.get("message")?.asString)
            answer.getAsJsonObject("data")
        }
    }

    suspend fun saveTokens(accessToken: String, refreshToken: String) = userDataStore.saveTokens(accessToken, refreshToken)
}
