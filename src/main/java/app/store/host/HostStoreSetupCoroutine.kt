/*
 * Starts the host store's background services in a fixed order, with pauses between the steps.
 * After 250 ms it loads the other pages and registers the navigator callback. After another second
 * it enters the loading state, then starts the support chat and session recording SDKs that the
 * settings configure, and finally waits one more second. The fragment's activity and binding are
 * read after these delays and may be null by then, which the safe calls absorb.
 */
package app.store.host

import android.view.View
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import com.smartlook.sdk.smartlook.SmartlookBase
import databinding.HostStoreBinding
import hoststore.HostStoreNavigator
import hoststore.HostStoreViewClickListener
import kotlinx.coroutines.delay
import app.startup.HostStoreLoadingState
import support.SupportSdkInitializer
import utils.DimensionUnit
import utils.themeColor
import utils.gradientBackground
import utils.setSafeClickListener
import utils.toUnit

suspend fun HostStoreFragment.setupHostStoreServices() {
    delay(250L)

    loadOtherPages()

    HostStoreNavigator.register(this, HostStoreCallback)
    delay(1000L)

    handleState(HostStoreLoadingState)

    settingsManager.settingsModel?.externalServices?.intercom?.services?.intercom
        ?.let {
            // Runs only when the settings carry this service's configuration. A null activity
            // passes a null application.
            SupportSdkInitializer.initIntercom(it, activity?.application)
        }

    // Initialize Zendesk if configured
    settingsManager.settingsModel?.externalServices?.zendesk?.services?.zendesk
        ?.let {
            // The chat button is shown only when this service is configured and the binding is
            // present. It gets a fully rounded, theme-colored background and a click handler bound
            // to this fragment.
            SupportSdkInitializer.initZendesk(it, activity?.application)
            (binding as HostStoreBinding?)?.ivSupportChat?.let { view ->
                view.visibility = View.VISIBLE
                view.background = gradientBackground(
                    radius = 180f.toUnit(DimensionUnit.DP),
                    color = themeColor()
                )
                view.setSafeClickListener(HostStoreViewClickListener(view, this@setupHostStoreServices))
            }
        }

    settingsManager.settingsModel?.externalServices?.smartlook?.services?.smartlook?.let {
        // Recording starts only when the API key is non-null and non-empty.
        if (!it.apiKey.isNullOrEmpty()) {
            SmartlookBase.setupAndStartRecording(it.apiKey)
        }
    }
    delay(1000L)

}
