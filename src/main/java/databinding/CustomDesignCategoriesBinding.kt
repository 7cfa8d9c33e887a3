/*
 * Binds the category screen's tab strip and list inside a swipe-to-refresh root, which doubles as
 * container and root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/custom_design_categories.xml; [container] is its root. */
class CustomDesignCategoriesBinding private constructor(
    val container: SwipeRefreshLayout,
    val tabLayout: TabLayout,
    val recyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = container

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CustomDesignCategoriesBinding {
            // The inflater result is the layout root because it is not attached here; bind then
            // casts it.
            val view = inflater.inflate(R.layout.custom_design_categories, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * bind needs a SwipeRefreshLayout root; any other root fails the cast, and missing ids
         * make requireViewById throw.
         */
        @JvmStatic
        fun bind(view: View) = CustomDesignCategoriesBinding(
            view as SwipeRefreshLayout,
            view.requireViewById<TabLayout>(R.id.tabLayout),
            view.requireViewById<RecyclerView>(R.id.recyclerView)
        )
    }
}
