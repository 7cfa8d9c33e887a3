package app.ui.productdetails

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elmerio.views.ElmerioWebView

/**
 * Clamps a description web view to [maxHeight] pixels and shows it (the description sheet hides it
 * until then). [binding] is the section's binding and [kind] the section, as in WebViewLayoutListener.
 */
class ContentHeightRunnable(
    val binding: ViewBinding,
    val webView: ElmerioWebView,
    val maxHeight: Int,
    val kind: Int,
) : Runnable {
    override fun run() {
        webView.layoutParams = webView.layoutParams.apply { height = maxHeight }
        webView.visibility = View.VISIBLE
    }
}
