package hoststore

import android.view.View
import com.elmerio.features.hostStoreFragment.HostStoreFragment
import zendesk.android.Zendesk

/** The host's support-chat icon: opens the Zendesk conversation. */
class HostStoreViewClickListener(val view: View, val host: HostStoreFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Zendesk.instance.messaging.showMessaging(view.context)
    }
}
