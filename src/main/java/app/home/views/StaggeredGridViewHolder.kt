/*
 * Sets up a home section whose products sit in a vertical staggered grid under a bold title and a
 * primary-coloured action text. The grid leaves scrolling to the enclosing list. The four item
 * adapters and sectionAdapter start null and are not assigned here; only gridAdapter is attached.
 */
package app.home.views

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.home.adapters.GridAdapter
import com.elmerio.models.appArchitecture.enums.FontTypeface
import compat.TextViewTint
import databinding.HomeSectionBinding
import decorations.SpacingItemDecoration
import sections.FooterAdapter
import sections.HeaderAdapter
import sections.ProductAdapter
import sections.SectionAdapter
import utils.AppUtils
import utils.ClickableSpanUtils
import utils.ViewUtils

internal class StaggeredGridViewHolder(val binding: HomeSectionBinding) : RecyclerView.ViewHolder(binding.root) {

    var sectionAdapter: SectionAdapter? = null

    var firstItemAdapter: ProductAdapter? = null
    var secondItemAdapter: ProductAdapter? = null
    var thirdItemAdapter: HeaderAdapter? = null
    var fourthItemAdapter: FooterAdapter? = null

    val gridAdapter = GridAdapter().apply { setHasStableIds(true) }

    init {
        // Title
        ClickableSpanUtils.applyFont(binding.tvSectionTitle, FontTypeface.BOLD)
        binding.tvSectionAction.let {
            it.setTextColor(ViewUtils.primaryColor())
            TextViewTint.setTint(it, ColorStateList.valueOf(ViewUtils.primaryColor()))
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Keeps up to 40 off-screen item views for reuse without rebinding.
            setItemViewCacheSize(40)
            setNestedScrollingEnabled(false)

            addItemDecoration(
                SpacingItemDecoration(ViewUtils.dpToPx(6f), ViewUtils.dpToPx(6f), ViewUtils.dpToPx(12f), 0)
            )
            adapter = gridAdapter

            // RTL layouts get three columns and others get two. The count is fixed when the holder
            // is created, so a direction change needs a new holder.
            val spanCount = if (AppUtils.isRtl(context)) 3 else 2
            layoutManager = StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.VERTICAL
            )
        }

    }
}
