/*
 * Finds the banner's rounded image and title in the inflated layout and keeps them with its root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.google.android.material.imageview.ShapeableImageView

/** View binding over res/layout/banner.xml. */
class BannerBinding private constructor(
    private val rootView: View,
    val rounderImage: ShapeableImageView,
    val tvTitle: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): BannerBinding {
            // The parent only lends layout params here; the view joins it after inflation, and
            // only when attach is true.
            val view = inflater.inflate(R.layout.banner, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws at once if either id is absent from the layout.
         */
        @JvmStatic
        fun bind(view: View) = BannerBinding(
            view, view.requireViewById(R.id.rounderImage), view.requireViewById(R.id.tvTitle)
        )
    }
}
