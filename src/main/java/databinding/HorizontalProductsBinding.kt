/*
 * Finds a horizontal product strip's show-more text and its list by id and keeps them with the
 * root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/horizontal_products.xml. */
class HorizontalProductsBinding private constructor(
    private val rootView: View,
    val showMore: TextView,
    val recommendedRecyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * also adds the freshly inflated root to parent only when attach is true, then bind reads
         * it; with a null parent nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): HorizontalProductsBinding =
            bind(inflater.inflate(R.layout.horizontal_products, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = HorizontalProductsBinding(
            view,
            view.requireViewById<TextView>(R.id.showMore),
            view.requireViewById<RecyclerView>(R.id.recommendedRecyclerView)
        )
    }
}
