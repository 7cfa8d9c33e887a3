/*
 * Lets the host's callback claim each back press; on false the handler disables itself and
 * re-dispatches the press to the next handler.
 */
package hoststore

import androidx.activity.OnBackPressedCallback
import com.elmerio.features.hostStoreFragment.HostStoreFragment

/** Registers the host screen's back handling while its view lives. */
object HostStoreNavigator {
    fun register(host: HostStoreFragment, callback: (HostStoreFragment) -> Boolean) {
        host.requireActivity().onBackPressedDispatcher.addCallback(host.viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!callback(host)) {
                    // Disabled before re-dispatching, else the press would come back here; it
                    // stays off afterwards.
                    isEnabled = false
                    host.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }
}
