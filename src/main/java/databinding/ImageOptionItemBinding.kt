/*
 * Wraps an image option row, exposing its name, its image, and the overlay views for out of stock,
 * selection, dotted background, play and 3D; an instance comes from inflate, which works with only
 * an inflater, or from bind on an existing row view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/image_option_item.xml. */
class ImageOptionItemBinding private constructor(
    private val rootView: View,
    val tvName: TextView,
    val ivImage: ShapeableImageView,
    val ivOutOfStock: View,
    val ivSelectedOverlay: View,
    val ivDottedBg: View,
    val btnPlayOverlay: View,
    val iv3d: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ImageOptionItemBinding {
            val view = inflater.inflate(R.layout.image_option_item, parent, false)
            // With attach true but no parent, the view is left detached and no error is raised.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Each lookup throws if its id is absent from the view's tree.
         */
        @JvmStatic
        fun bind(view: View) = ImageOptionItemBinding(
            view,
            view.requireViewById(R.id.tvName),
            view.requireViewById(R.id.ivImage),
            view.requireViewById(R.id.ivOutOfStock),
            view.requireViewById(R.id.ivSelectedOverlay),
            view.requireViewById(R.id.ivDottedBg),
            view.requireViewById(R.id.btnPlayOverlay),
            view.requireViewById(R.id.iv3d)
        )
    }
}
