package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import actions.Action
import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.google.gson.JsonObject
import gifting.UploadFileAction
import gifting.UploadGiftFileAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.StoreApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.Base64
import javax.inject.Inject

/**
 * The gifting sheet's work with the store API: uploads a picked gift image (POST upload, then
 * [UploadFileAction] with its url) and sends the gift (POST gifts with the chosen image and the
 * message, then [UploadGiftFileAction] with the gift's path). [isLoading] is true while either
 * runs; a failed request sends nothing.
 */
class GiftingSystemViewModel @Inject constructor(private val storeApi: StoreApi) : BaseViewModel() {

    private val loading = MutableStateFlow(false)
    val isLoading: Flow<Boolean> = loading

    private val giftActions = Channel<Action>(Channel.BUFFERED)
    val action: Flow<Action> = giftActions.receiveAsFlow()

    private val client = OkHttpClient()

    fun uploadImage(name: String, bytes: ByteArray) = post("upload", JsonObject().apply {
        addProperty("name", name)
        addProperty("content", Base64.getEncoder().encodeToString(bytes))
    }) { UploadFileAction(it.get("url")?.asString) }

    fun sendGift(image: String?, message: String) = post("gifts", JsonObject().apply {
        addProperty("image", image)
        addProperty("message", message)
    }) { UploadGiftFileAction(it.get("path").asString) }

    private fun post(path: String, body: JsonObject, result: (JsonObject) -> Action) = viewModelScope.launch {
        loading.value = true
        try {
            val answer = withContext(Dispatchers.IO) {
                val request = Request.Builder().url(storeApi.baseUrl.trimEnd('/') + "/" + path)
                    .post(storeApi.gson.toJson(body).toRequestBody("application/json".toMediaType()))
                    .build()
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("${response.code} from $path")
                    storeApi.gson.fromJson(response.body!!.charStream(), JsonObject::class.java)
                }
            }
            giftActions.send(result(answer))
        } catch (e: IOException) {
            // The sheet stays as it was.
        } finally {
            loading.value = false
        }
    }
}
