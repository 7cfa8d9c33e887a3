/*
 * Binds a tag chip for either a product Tag or a BlogTag. A selected chip colors its name and
 * prefix with the primary color and shrinks the name text. An unselected chip uses the secondary
 * text color for both.
 */
package app.product

import bindings.TagBinding
import utils.ViewUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.BlogTag
import com.elmerio.models.Tag
import com.elmerio.R

class TagViewHolder(val binding: TagBinding) : RecyclerView.ViewHolder(binding.root) {


    fun bindTag(item: Any, isSelected: Boolean) {
        binding.tvTagName.setTextColor(
            if (isSelected)
                ViewUtils.primaryColor()
            else
                ContextCompat.getColor(binding.root.context, R.color.text_secondary)
        )

        binding.tvTagPrefix.setTextColor(
            if (isSelected)
                ViewUtils.primaryColor()
            else
                ContextCompat.getColor(binding.root.context, R.color.text_secondary)
        )

        // The size is set only for a selected tag, so a reused holder bound unselected keeps
        // whatever size it already has.
        if (isSelected)
            binding.tvTagName.setTextSize(10f)

        // Items that are neither Tag nor BlogTag leave the name text unchanged.
        when (item) {
            is Tag -> {
                binding.tvTagName.text = item.name
            }

            is BlogTag -> {
                binding.tvTagName.text = item.name
            }
        }
    }

    companion object {

        const val TAG_VIEW_TYPE = 0

    }
}
