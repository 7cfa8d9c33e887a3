package menuevents

import android.view.View
import androidx.navigation.fragment.findNavController
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.menuTheme.menu.MenuViewModel
import com.elmerio.models.appArchitecture.enums.ScreenType

/**
 * The menu screen's handlers by [kind]: 0 and 4, an event from another screen, reload the cart;
 * clicks: 1 the search box opens the menu search, 2 the cart bar and 3 its send-order button open
 * the host's cart tab, where the order is sent.
 */
class MenuFragmentCallback(val fragment: MenuFragment, val kind: Int) : (Any?) -> Unit, View.OnClickListener {

    override fun invoke(value: Any?) {
        val viewModel = fragment.createViewModel() as MenuViewModel
        viewModel.request(viewModel.cartRepository.fetchCart(true), MenuViewModelCallback(viewModel, 1), MenuViewModelJob(viewModel, null))
    }

    override fun onClick(view: View?) {
        when (kind) {
            1 -> fragment.findNavController().navigate(R.id.menuSearchFragment)
            else -> (fragment.parentFragment as? HostStoreFragment)?.selectTab(ScreenType.Cart)
        }
    }
}
