/*
 * Gives a selectable image tile's picture and selection overlay as fields, resolving both once
 * when bind runs.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/item_image_select.xml. */
class ItemImageSelectBinding private constructor(
    private val rootView: View,
    val ivImage: ShapeableImageView,
    val ivSelectedOverlay: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemImageSelectBinding {
            val view = inflater.inflate(R.layout.item_image_select, parent, false)
            // addView is skipped when parent is null, so attach true with no parent returns an
            // unattached view rather than failing.
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Views are found anywhere under the root, not only among its direct children.
         */
        @JvmStatic
        fun bind(view: View) = ItemImageSelectBinding(
            view,
            view.requireViewById(R.id.ivImage),
            view.requireViewById(R.id.ivSelectedOverlay)
        )
    }
}
