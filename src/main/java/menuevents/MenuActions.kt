package menuevents

import com.elmerio.models.Cart
import com.elmerio.models.StoreCategory

/** The menu's categories have loaded. */
class CategoriesLoadedAction(val categories: ArrayList<StoreCategory>) : events.UiAction, actions.UiAction

/** The customer's cart has loaded. */
class CartLoadedAction(val cart: Cart) : events.UiAction, actions.UiAction
