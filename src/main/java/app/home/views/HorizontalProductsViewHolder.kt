/*
 * Holds one horizontally scrolling product row. The constructor sizes the row from the configured
 * product image size, styles the title and action texts, and wires a HorizontalAdapter into the
 * RecyclerView. The nullable adapter fields start null, and nothing in this class assigns or reads
 * them.
 */
package app.home.views

import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapters.HorizontalAdapter
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.models.appArchitecture.enums.FontTypeface
import compat.TextViewTint
import databinding.ProductSectionBinding
import decorations.SpacingItemDecoration
import sections.FooterAdapter
import sections.HeaderAdapter
import sections.ProductAdapter
import sections.SectionAdapter
import utils.AppConfig
import utils.ClickableSpanUtils
import utils.LayoutSize
import utils.ViewUtils
import com.elmerio.R

internal class HorizontalProductsViewHolder(val binding: ProductSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var sectionAdapter: SectionAdapter? = null
    var headerAdapter: HeaderAdapter? = null
    var firstItemAdapter: ProductAdapter? = null
    var secondItemAdapter: ProductAdapter? = null
    var footerAdapter: FooterAdapter? = null
    var thirdItemAdapter: ProductAdapter? = null

    /**
     * setHasStableIds is called before the adapter is attached because RecyclerView rejects that
     * call once the adapter has observers.
     */
    val productAdapter = HorizontalAdapter().apply {
        setHasStableIds(true)
    }

    init {
        // Height: large or small product image dimension resource
        val imageHeightRes =
            if (AppConfig.config.imageSize == ComponentsStyle.ProductCellImageSize.Large) R.dimen.product_image_large else R.dimen.product_image_small
        // Row height is the large or small product image dimension plus 40 dp, read from AppConfig
        // only once, when the holder is created.
        binding.root.layoutParams = ViewUtils.layoutParams(
            LayoutSize.FILL,
            heightPx = binding.root.resources.getDimension(imageHeightRes).toInt() + ViewUtils.dpToPx(40f)
        )

        // Title
        ClickableSpanUtils.applyFont(binding.tvSectionTitle, FontTypeface.BOLD)
        binding.tvSectionAction.let {
            it.setTextColor(ViewUtils.primaryColor())
            TextViewTint.setTint(it, ColorStateList.valueOf(ViewUtils.primaryColor()))
        }
        binding.recyclerView.apply {
            // Keeps up to 20 off-screen item views for reuse without rebinding.
            setItemViewCacheSize(20)
            addItemDecoration(
                SpacingItemDecoration(ViewUtils.dpToPx(4f), ViewUtils.dpToPx(12f), ViewUtils.dpToPx(4f), 0)
            )
            adapter = productAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

}
