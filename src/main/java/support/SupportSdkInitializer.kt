package support

import android.app.Application
import com.elmerio.models.SettingsModel
import io.intercom.android.sdk.Intercom
import zendesk.android.Zendesk

/** Starts the support-chat SDKs with the keys from the store settings; a null application starts none. */
object SupportSdkInitializer {

    fun initIntercom(config: SettingsModel.Intercom, application: Application?) {
        application ?: return
        Intercom.initialize(application, config.apiKey, config.appId)
    }

    fun initZendesk(config: SettingsModel.Zendesk, application: Application?) {
        application ?: return
        Zendesk.initialize(application, config.channelKey.orEmpty())
    }
}
