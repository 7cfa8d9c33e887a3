/*
 * Each collection of the returned flow makes one GET on categories and emits the parsed list
 * response.
 */
package repositories

import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreCategory
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The menu's categories from the store API. */
class MenuRepository @Inject constructor(private val storeApi: StoreApi) {

    fun fetchCategories(): Flow<ResponseListModel<StoreCategory>> = flow {
        // The TypeToken keeps StoreCategory as the list's type argument despite erasure.
        val type = object : TypeToken<ResponseListModel<StoreCategory>>() {}.type
        emit(storeApi.get("categories", type))
    }
}
