/*
 * Turns a menu request's raw response into a UI action; the unchecked casts hold only when kind
 * matches what the request returns.
 */
package menuevents

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.Cart
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreCategory

/** Hands a menu request's answer to the screen by [kind]: 0 the categories, 1 the cart. */
class MenuViewModelCallback(val viewModel: MenuViewModel, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any?) {
        when (kind) {
            0 -> {
                // Null data still sends an action, with an empty list.
                val categories = (response as ResponseListModel<StoreCategory>).data.orEmpty()
                viewModel.sendAction(CategoriesLoadedAction(ArrayList(categories)))
            }
            else -> {
                // Null data gives an empty Cart, as MenuViewModelJob sends on failure.
                val cart = (response as ResponseModel<Cart>).data ?: Cart()
                viewModel.sendAction(CartLoadedAction(cart))
            }
        }
    }
}
