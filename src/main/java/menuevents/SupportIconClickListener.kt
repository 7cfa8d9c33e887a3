package menuevents

import android.view.View
import com.elmerio.features.menuTheme.menu.MenuFragment
import zendesk.android.Zendesk

/** The menu's support icon: opens the Zendesk conversation. */
class SupportIconClickListener(val view: View, val fragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        Zendesk.instance.messaging.showMessaging(view.context)
    }
}
