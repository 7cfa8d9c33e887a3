package network

import android.content.Context
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.models.AuthAuthenticator
import com.google.gson.Gson
import datastore.UserDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.lang.reflect.Type
import java.util.Locale
import javax.inject.Inject

/**
 * The store API over HTTP: JSON answers read with Gson. [baseUrl] is the one setting
 * (R.string.store_api_url; tests point the graph's instance at their own server). A signed-in
 * user's access token goes with every request; a 401 renews it.
 */
class StoreApi @Inject constructor(context: Context, private val userDataStore: UserDataStore) {
    var baseUrl: String = context.getString(R.string.store_api_url)

    val gson = Gson()
    // A 401 goes to the token refresh (AuthAuthenticator), which repeats the request with a new token.
    private val client = OkHttpClient.Builder()
        .authenticator { route, response -> AppGraph.of(context).get(AuthAuthenticator::class.java).authenticate(route, response) }
        .build()

    /** GETs [path] (relative to [baseUrl]) with [query] and reads the answer as [type]. */
    suspend fun <T> get(path: String, type: Type, query: Map<String, String> = emptyMap()): T = withContext(Dispatchers.IO) {
        val url = (baseUrl.trimEnd('/') + "/" + path).toHttpUrl().newBuilder()
            .apply { query.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        call(Request.Builder().url(url), type)
    }

    /** POSTs [body] as JSON to [path] (relative to [baseUrl]) and reads the answer as [type]. */
    suspend fun <T> post(path: String, body: Any, type: Type): T = withContext(Dispatchers.IO) {
        val json = gson.toJson(body).toRequestBody("application/json".toMediaType())
        call(Request.Builder().url(baseUrl.trimEnd('/') + "/" + path).post(json), type)
    }

    private fun <T> call(builder: Request.Builder, type: Type): T {
        val request = builder
            .header("Accept-Language", Locale.getDefault().language)
            .apply { userDataStore.accessToken?.let { header("Authorization", "Bearer $it") } }
            .build()
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("${response.code} from ${request.url}")
            gson.fromJson<T>(response.body!!.charStream(), type)
        }
    }
}
