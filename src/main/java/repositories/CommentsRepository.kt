package repositories

import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import network.StoreApi

/** Comments on the store API. */
class CommentsRepository @Inject constructor(private val storeApi: StoreApi) {

    /** Reports comment [id]; the answer's data holds the comment's report count. */
    suspend fun reportComment(id: Long): ResponseModel<JsonObject> {
        val type = object : TypeToken<ResponseModel<JsonObject>>() {}.type
        return storeApi.post("comments/report", mapOf("comment_id" to id), type)
    }
}
