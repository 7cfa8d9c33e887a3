package app.talvavio

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.elmerio.di.AppGraph
import com.elmerio.features.store.productOptions.ProductTalvaVioFragment
import com.elmerio.models.ImageModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.StoreApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import utils.FileUtils
import java.io.File
import java.io.IOException

/**
 * Sends [file] (base64 in JSON) to the store API's upload endpoint; the url it answers becomes
 * the image of the fragment's upload option, which is then redrawn. A failed upload changes
 * nothing.
 */
suspend fun uploadImage(context: Context, file: File, fragment: ProductTalvaVioFragment) {
    val api = AppGraph.of(context).get(StoreApi::class.java)
    val url = withContext(Dispatchers.IO) {
        val upload = JsonObject().apply {
            addProperty("name", file.name)
            addProperty("content", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        }
        val request = Request.Builder().url(api.baseUrl.trimEnd('/') + "/upload")
            .post(api.gson.toJson(upload).toRequestBody("application/json".toMediaType()))
            .build()
        try {
            OkHttpClient().newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                api.gson.fromJson(response.body!!.charStream(), JsonObject::class.java).get("url")?.asString
            }
        } catch (e: IOException) {
            null
        }
    } ?: return
    fragment.uploadedImages[fragment.uploadOptionId] = arrayListOf(ImageModel(url = url))
    fragment.refreshOptions()
}

/** A picked image: copied into a file and uploaded. */
suspend fun handlePickedImage(fragment: ProductTalvaVioFragment, uri: Uri) {
    val context = fragment.context ?: return
    val file = withContext(Dispatchers.IO) { FileUtils.getFileFromUri(context, uri = uri) }
    uploadImage(context, file, fragment)
}
