/*
 * Exposes a loader row's Lottie animation view and its LoaderProgressBar, so callers can drive the
 * animation and progress directly; bind resolves both from the row root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.product.options.LoaderProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.elmerio.R

/** View binding over res/layout/loader_item.xml. */
class LoaderItemBinding private constructor(
    private val rootView: View,
    val loaderAnimation: LottieAnimationView,
    val progressBar: LoaderProgressBar
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Called with just an inflater, this returns a detached loader row that the caller adds to
         * a container itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): LoaderItemBinding {
            val view = inflater.inflate(R.layout.loader_item, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = LoaderItemBinding(
            view,
            view.requireViewById(R.id.loaderAnimation),
            view.requireViewById(R.id.progressBar)
        )
    }
}
