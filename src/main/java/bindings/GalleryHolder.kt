/*
 * Wraps the gallery holder layout and keeps its installments, details and comments containers.
 * bind finds them once, after inflate creates the view and optionally adds it to parent.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** View binding over res/layout/gallery_holder.xml. */
class GalleryHolder private constructor(
    private val rootView: View,
    val installments: View,
    val containerDetails: View,
    val commentsContainer: View
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GalleryHolder =
            bind(inflater.inflate(R.layout.gallery_holder, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * Lookups run in argument order, and a missing id throws after any attach in inflate has
         * already happened.
         */
        @JvmStatic
        fun bind(view: View) = GalleryHolder(
            view,
            view.requireViewById<View>(R.id.installments),
            view.requireViewById<View>(R.id.containerDetails),
            view.requireViewById<View>(R.id.commentsContainer)
        )
    }
}
