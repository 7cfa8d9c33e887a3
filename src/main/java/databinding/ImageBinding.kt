/*
 * Gives typed access to the image layout's card, main constraint layout, anchor, rounded image and
 * title views; inflate builds the view tree and hands it to bind, which looks each view up once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/image.xml. */
class ImageBinding private constructor(
    private val rootView: View,
    val cardContainer: View,
    val mainView: ConstraintLayout,
    val anchorView: View,
    val rounderImage: ShapeableImageView,
    val tvTitle: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ImageBinding {
            // attachToRoot stays false so the returned view is the layout's own root, not the
            // parent, while a non-null parent still supplies layout params for that root.
            val view = inflater.inflate(R.layout.image, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = ImageBinding(
            view, view.requireViewById(R.id.cardContainer), view.requireViewById(R.id.mainView), view.requireViewById(R.id.anchorView), view.requireViewById(R.id.rounderImage), view.requireViewById(R.id.tvTitle)
        )
    }
}
