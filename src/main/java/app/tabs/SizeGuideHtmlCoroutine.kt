/*
 * Loads a size-guide description into a web view, laid out right-to-left when the current language
 * schema says rtl; this must run inside a coroutine.
 */
package app.tabs

import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.ProductDetails
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.views.ElmerioWebView
import kotlinx.coroutines.flow.first
import utils.ViewUtils

class SizeGuideHtmlCoroutine(
    val webView: ElmerioWebView,
    val fragment: SizeGuideDetailsFragment
) {
    suspend operator fun invoke() {
        // lazyContent must hold SizeGuides or the cast throws; a null description loads as an
        // empty string.
        val html = (fragment.lazyContent.value as ProductDetails.SizeGuides).description ?: ""
        val schema: SchemaModel.Supported = fragment.currentLang.schemaFlow().first()

        ViewUtils.loadHtml(webView, html, schema.rtl)
    }
}
