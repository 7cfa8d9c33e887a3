/*
 * Binds the store host's tab content frame, bottom tabs, support chat icon, loading spinner and
 * maintenance stub, found by id under the given root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/host_store.xml. */
class HostStoreBinding private constructor(
    private val rootView: View,
    val tabContent: FrameLayout,
    val bottomTabs: TabLayout,
    val ivSupportChat: ImageView,
    val loadingView: ProgressBar,
    val maintenanceStub: ViewStub
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The attach flag is passed to the inflater unchanged, and whatever it returns becomes the
         * binding's root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HostStoreBinding =
            bind(inflater.inflate(R.layout.host_store, parent, attach))

        /**
         * maintenanceStub is the ViewStub itself; once inflated it leaves the tree, so the field
         * then points at a detached stub.
         */
        fun bind(view: View) = HostStoreBinding(
            view,
            view.requireViewById(R.id.tabContent),
            view.requireViewById(R.id.bottomTabs),
            view.requireViewById(R.id.ivSupportChat),
            view.requireViewById(R.id.loadingView),
            view.requireViewById(R.id.maintenanceStub)
        )
    }
}
