/*
 * Binds the orders screen: a list inside a swipe-to-refresh layout, tabs and a progress view, plus
 * a nullable languageWords slot for callers. Unlike the other inflate functions, this one hands
 * attach straight to the inflater, and bind looks the four children up from whatever view it
 * receives.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/fragment_orders.xml. */
class FragmentOrdersBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
    val tabLayout: TabLayout,
    val progressView: View
) : ViewBinding {

    /**
     * This field is nullable and is never assigned here, so callers set it.
     */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        /**
         * When attach is true and parent is non-null, LayoutInflater.inflate adds the layout and
         * returns parent, so bind searches parent and getRoot returns it. Otherwise it returns the
         * inflated layout. Without JvmStatic, Java must reach these functions through Companion.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentOrdersBinding =
            bind(inflater.inflate(R.layout.fragment_orders, parent, attach))

        fun bind(view: View) = FragmentOrdersBinding(
            view,
            view.requireViewById<RecyclerView>(R.id.recyclerView),
            view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh),
            view.requireViewById<TabLayout>(R.id.tabLayout),
            view.requireViewById<View>(R.id.progressView)
        )
    }
}
