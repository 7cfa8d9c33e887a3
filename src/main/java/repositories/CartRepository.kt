package repositories

import com.elmerio.models.Cart
import com.elmerio.models.ResponseModel
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The customer's cart from the store API. */
class CartRepository @Inject constructor(private val storeApi: StoreApi) {

    /** [refresh] asks the store to recount the cart rather than answer from its cache. */
    fun fetchCart(refresh: Boolean): Flow<ResponseModel<Cart>> = flow {
        val type = object : TypeToken<ResponseModel<Cart>>() {}.type
        emit(storeApi.get("cart", type, mapOf("refresh" to refresh.toString())))
    }
}
