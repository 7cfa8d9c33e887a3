/*
 * Checks the loyalty products carousel holder. Its list uses the holder's own adapter with stable
 * ids and one item decoration, and its action text takes themeColor(). The list's height comes
 * from a dimension that follows the image size in AppConfig.componentsStyle. That style is global,
 * so the large-image case sets it and then restores a default ComponentsStyle for later tests.
 */
package loyalty.ui

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.elmerio.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import databinding.LoyaltyProductsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import utils.AppConfig
import utils.themeColor

@RunWith(RobolectricTestRunner::class)
class ProductsViewHolderTest {

    @Test
    fun productsCarousel() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        fun holder() = ProductsViewHolder(LoyaltyProductsBinding.inflate(LayoutInflater.from(ctx), null, false))
        val small = holder()
        val list = small.binding.recyclerView
        assertSame(small.productsAdapter, list.adapter)
        assertTrue(small.productsAdapter.hasStableIds())
        // With the default style the height is expected to be the _130sdp dimension; switching to
        // Large images changes it to _190sdp.
        assertEquals(ctx.resources.getDimensionPixelSize(R.dimen._130sdp), list.layoutParams.height)
        assertEquals(1, list.itemDecorationCount)
        assertEquals(themeColor(), small.binding.tvAction.currentTextColor)

        AppConfig.componentsStyle = ComponentsStyle().apply { imageSize = ComponentsStyle.ProductCellImageSize.Large }
        assertEquals(ctx.resources.getDimensionPixelSize(R.dimen._190sdp), holder().binding.recyclerView.layoutParams.height)
        AppConfig.componentsStyle = ComponentsStyle()
    }
}
