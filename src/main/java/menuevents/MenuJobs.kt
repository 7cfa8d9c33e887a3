package menuevents

import android.widget.TextView
import com.elmerio.features.menuTheme.menu.MenuFragment
import databinding.FragmentMenuBinding
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Puts the words into the menu's views: the search box's and the send-order button's texts. */
class BindingSetupJob(val fragment: MenuFragment, val binding: FragmentMenuBinding, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (binding.searchBox as? TextView)?.text = fragment.languageWords.blocks.header["search"]
        (binding.cartBar.btnSendOrder as? TextView)?.text = fragment.languageWords.pages.cart["send_order"]
    }
}

/** A loaded cart: the send-order button works only when the cart has items. */
class CartChangedJob(val fragment: MenuFragment, val action: CartLoadedAction, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.cartBar?.btnSendOrder?.isEnabled = !action.cart.items.isNullOrEmpty()
    }
}

/** A loaded cart with a total: the menu's pages are bound again, so that they show the new cart. */
class CartRefreshJob(val fragment: MenuFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding?.viewPager?.adapter?.run { notifyItemRangeChanged(0, itemCount) }
    }
}
