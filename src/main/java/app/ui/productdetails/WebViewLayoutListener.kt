/*
 * Reacts to layout changes by deciding whether a web view's content needs a follow-up height
 * adjustment. Each kind casts owner and binding to its own types and takes a pixel threshold from
 * a dp value. Only when the web view reports a non-zero content height, is taller than that
 * threshold and the owner's flag holds, does it post a ContentHeightRunnable with the binding, web
 * view, threshold and kind.
 */
package app.ui.productdetails

import bindings.DescriptionSheetHolder
import bindings.DigitalDetailsHolder
import bindings.GalleryHolder
import utils.ViewUtils

import android.view.View

import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment
import com.elmerio.views.ElmerioWebView

class WebViewLayoutListener(
    val webView: ElmerioWebView,
    val owner: Any,
    val binding: androidx.viewbinding.ViewBinding,
    val kind: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // kind picks the owner: 0 action sheet, 1 item sheet, otherwise the digital product sheet
        when (kind) {
            0 -> {
                val wv = webView
                val holder = owner as ActionSheetHolder
                val vb = binding as DescriptionSheetHolder
                val contentHeight = wv.contentHeight
                val maxH = ViewUtils.toPx(wv, ViewUtils.dp(50.0f))
                // A content height of 0 means no content has been measured yet, so nothing is
                // posted until a later layout brings a non-zero value.
                if (contentHeight != 0 && wv.height > maxH && holder.expanded) {
                    // Only this kind hides the web view before posting, and posting runs the
                    // runnable from the view's message queue after this callback returns.
                    wv.visibility = View.GONE
                    wv.post(ContentHeightRunnable(vb, wv, maxH, 0))
                }
            }
            1 -> {
                val wv = webView
                val holder = owner as ItemSheetHolder
                val vb = binding as GalleryHolder
                val contentHeight = wv.contentHeight
                val maxH = ViewUtils.toPx(wv, ViewUtils.dp(100.0f))
                if (contentHeight != 0 && wv.height > maxH && holder.expanded) {
                    wv.post(ContentHeightRunnable(vb, wv, maxH, 1))
                }
            }
            else -> {
                val wv = webView
                val fragment = owner as DigitalProductDetailsSheetFragment
                val vb = binding as DigitalDetailsHolder
                val contentHeight = wv.contentHeight
                val maxH = ViewUtils.toPx(wv, ViewUtils.dp(100.0f))
                // The digital sheet checks settingsManager.isEnabled() instead of an expanded
                // flag.
                if (contentHeight != 0 && wv.height > maxH && fragment.settingsManager.isEnabled()) {
                    wv.post(ContentHeightRunnable(vb, wv, maxH, 2))
                }
            }
        }
    }
}
