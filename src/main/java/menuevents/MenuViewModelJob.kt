package menuevents

import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.Cart
import kotlin.coroutines.Continuation

/** A failed cart request: the screen gets an empty cart, so that the cart bar hides. */
class MenuViewModelJob(val viewModel: MenuViewModel, completion: Continuation<*>?) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        viewModel.sendAction(CartLoadedAction(Cart()))
    }
}
