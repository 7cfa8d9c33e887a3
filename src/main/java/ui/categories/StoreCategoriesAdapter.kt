/*
 * Shows store categories as an expandable tree. Each row has a name, an arrow and, when `isOpen`
 * is set, a nested list. The nested list is built from the row's `items` with a new instance of
 * this adapter created with `nested` true. That instance receives the same `languageWords` and
 * listener, so clicks at every depth reach one listener. Binding a parent inserts a "display all"
 * entry at the front of its `items`, so binding changes the model list.
 */
package ui.categories

import databinding.ThumbnailItemBinding

import utils.AppUtils
import utils.ViewUtils

import compat.ContextCompatHelper

import decorations.CategoryDividerDecoration

import listeners.ViewActionListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.store.viewholders.BindingViewHolder

import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory

/**
 * `nested` only changes text size and padding, with 14sp for rows inside another row and 16sp for
 * top-level rows.
 */
class StoreCategoriesAdapter(private val nested: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ViewActionListener? = null


    val categories = arrayListOf<StoreCategory>()
    var languageWords = LanguageWords()
    /**
     * Hashes the string id into a long; every item with a null id gets 0.
     */
    override fun getItemId(position: Int) =
        categories[position].id?.hashCode()?.toLong() ?: 0L

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ThumbnailItemBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = categories.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = categories[position]
        (holder as BindingViewHolder).itemState = listener
        val words = languageWords
        holder.binding.apply {
            // The arrow glyph is picked from `isOpen` on every bind, so a recycled row always
            // shows this item's state.
            ivArrow.apply {
                text =
                    if (item.isOpen)
                        "\uea78"
                    else
                        "\uea4e"
            }

            // A closed row forces the sub-list height to 0 and hides it along with the divider; an
            // open row restores wrap-content height.
            if (item.isOpen) {
                rvSubCategory.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rvSubCategory.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
            } else {
                rvSubCategory.layoutParams.height = 0
                rvSubCategory.visibility = View.GONE
                divider.visibility = View.GONE
            }

            // Padding constants

            val defaultVPading = ViewUtils.dpToPx(12f)
            val defaultHPading = ViewUtils.dpToPx(16f)
            val defaultPaddingForInsideSubCat = ViewUtils.dpToPx(24f)


            tvName.apply {
                // Nested rows pad 24dp left and right, 16dp on top and 12dp at the bottom;
                // top-level rows pad 12dp on every side.
                if (nested){
                    textSize = 14f
                    setPadding(defaultPaddingForInsideSubCat, defaultHPading, defaultPaddingForInsideSubCat, defaultVPading)
                }
                else{
                    textSize = 16f
                    setPadding(defaultVPading, defaultVPading, defaultVPading, defaultVPading)
                }
                text = item.name
                // Highlight the offers category
                if (item.id == "offers") {
                    // Only the category whose id is exactly "offers" gets the error colour.
                    setTextColor(ViewUtils.getColor(this, R.color.error40))
                } else {
                    setTextColor(ViewUtils.getColor(this, R.color.on_background))
                }
            }

            if (!item.items.isNullOrEmpty()) {
                ivArrow.visibility = View.VISIBLE
                // The entry reuses the parent's id and numId, and takes its label from the
                // `display_all` word, which may be null.
                val category = StoreCategory(item.id,item.numId,words.blocks.home["display_all"] as String?)

                // The entry is added only if no equal entry is already in the list, as judged by
                // `StoreCategory` equality, so that rebinds do not add it again.
                if (item.items?.contains(category) != true)
                    item.items?.add(0,category)

                // A new child adapter is made on each bind and filled with the parent's items,
                // including the entry inserted above.
                val adapter = StoreCategoriesAdapter(true).apply {
                    setHasStableIds(true)
                    val sub = item.items
                    languageWords = words
                    sub?.let {
                            categories.clear()
                            categories.addAll(sub)
                            notifyDataSetChanged()
                    }
                    // Reuses the holder's listener, so a click on a child row calls the same
                    // listener as one on a top-level row.
                    listener = holder.itemState

                }
                rvSubCategory.setItemViewCacheSize(30)
                rvSubCategory.adapter = adapter
                // One divider per list, however often the row is bound.
                if (rvSubCategory.itemDecorationCount == 0) rvSubCategory.addItemDecoration(
                    CategoryDividerDecoration(
                        ContextCompatHelper.getDrawable(
                            rvSubCategory.context,
                            R.drawable.store_category_divider
                        )!!
                    )
                )
            } else {
                // Rows without children hide the arrow.
                ivArrow.visibility = View.GONE
            }

            // Sends the item paired with its holder, so the listener can tell both which category
            // and which row was clicked.
            AppUtils.setClickListener(root) {
                holder.itemState?.onViewAction(item to holder)
            }
        }
    }

}
