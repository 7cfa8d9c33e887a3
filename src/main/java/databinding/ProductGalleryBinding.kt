/*
 * Wraps the product_gallery layout, which exposes only its root view. inflate inflates it
 * detached, adds it to a non-null parent when attach is true, and hands it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/product_gallery.xml. */
class ProductGalleryBinding private constructor(
    private val rootView: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductGalleryBinding =
            bind(inflater.inflate(R.layout.product_gallery, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Wraps any view as the root and does no ID lookups.
         */
        @JvmStatic
        fun bind(view: View) = ProductGalleryBinding(
            view
        )
    }
}
