/*
 * Binds the product images screen. bind wraps the expandable app bar layout in the nested AppBar
 * holder and keeps the images RecyclerView beside it, so callers reach the bar as
 * appBar.expandable.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.appbar.AppBarLayout

/** View binding over res/layout/product_images_screen.xml: the product's images list under its app bar. */
class ProductImageBinding private constructor(private val rootView: View, val listView: RecyclerView, val appBar: AppBar) : ViewBinding {

    /** The screen's app bar; [expandable] opens and closes. */
    class AppBar(val expandable: AppBarLayout)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductImageBinding =
            bind(inflater.inflate(R.layout.product_images_screen, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Unlike requireViewById in the other bindings, findViewById returns null instead of
         * throwing when no view has the id.
         */
        @JvmStatic
        fun bind(view: View) = ProductImageBinding(view, view.findViewById(R.id.listView), AppBar(view.findViewById(R.id.expandable)))
    }
}
