/*
 * Sets up a home section with a bold title, an action text coloured and tinted with the primary
 * colour, and a horizontal list backed by a StableIdAdapter. The sectionAdapter and itemDecoration
 * fields start null, and this class neither assigns nor reads them.
 */
package app.home.views

import android.content.res.ColorStateList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.appArchitecture.enums.FontTypeface
import compat.TextViewTint
import databinding.HomeSectionBinding
import decorations.SpacingItemDecoration
import lists.StableIdAdapter
import sections.DecorationAdapter
import sections.SectionAdapter
import utils.ClickableSpanUtils
import utils.ViewUtils

internal class SectionListViewHolder(val binding: HomeSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var sectionAdapter: SectionAdapter? = null
    var itemDecoration: DecorationAdapter? = null
    val listAdapter = StableIdAdapter().apply { setHasStableIds(true) }

    init {
        binding.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(ViewUtils.dpToPx(4f), ViewUtils.dpToPx(4f), ViewUtils.dpToPx(12f), 0)
            )
            // Declares that adapter changes never change the list's own size, and keeps up to 10
            // off-screen item views ready without rebinding.
            setHasFixedSize(true)
            setItemViewCacheSize(10)
        }
        ClickableSpanUtils.applyFont(binding.tvSectionTitle, FontTypeface.BOLD)
        binding.tvSectionAction.let {
            it.setTextColor(ViewUtils.primaryColor())
            TextViewTint.setTint(it, ColorStateList.valueOf(ViewUtils.primaryColor()))
        }
    }
}
