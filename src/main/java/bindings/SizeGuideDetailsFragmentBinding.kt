/*
 * Wraps the size guide details layout and its one web view, which bind finds by id when it makes
 * the binding.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.ElmerioWebView

/** View binding over res/layout/size_guide_details_fragment.xml. */
class SizeGuideDetailsFragmentBinding private constructor(
    private val rootView: View,
    val sizeGuideWebView: ElmerioWebView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates without attaching, then adds the view to parent only when attach is set and
         * parent is non-null. Passing attach with a null parent leaves the view unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SizeGuideDetailsFragmentBinding =
            bind(inflater.inflate(R.layout.size_guide_details_fragment, parent, false).also { if (attach) parent?.addView(it) })

        @JvmStatic
        fun bind(view: View) = SizeGuideDetailsFragmentBinding(
            view,
            view.requireViewById<ElmerioWebView>(R.id.sizeGuideWebView)
        )
    }
}
