/*
 * Wraps an images block, exposing its container and the RecyclerView that lists the images;
 * inflate chains inflation, optional attachment and bind in one expression.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/item_images.xml. */
class ItemImagesBinding private constructor(
    private val rootView: View,
    val imagesContainer: View,
    val rvImages: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * also runs the attachment on the fresh view and passes that same view on, so bind always
         * gets the layout root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemImagesBinding =
            bind(inflater.inflate(R.layout.item_images, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = ItemImagesBinding(
            view,
            view.requireViewById<View>(R.id.imagesContainer),
            view.requireViewById<RecyclerView>(R.id.rvImages)
        )
    }
}
