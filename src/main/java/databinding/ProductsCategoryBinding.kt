/*
 * Wraps the products_category layout and its TabLayout. inflate inflates it detached, attaches it
 * to a non-null parent when attach is true, and binds it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/products_category.xml. */
class ProductsCategoryBinding private constructor(
    private val rootView: View,
    val tabLayout: TabLayout
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductsCategoryBinding {
            val view = inflater.inflate(R.layout.products_category, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws IllegalArgumentException when no view with the tabLayout ID exists under the
         * root, and a view of another type fails with ClassCastException.
         */
        @JvmStatic
        fun bind(view: View) = ProductsCategoryBinding(
            view,
            view.requireViewById<TabLayout>(R.id.tabLayout)
        )
    }
}
