/*
 * Binds custom categories into inflated category_item cells: onCreateViewHolder asks the
 * overridable createItemView for a cell, then onBindViewHolder fills its image and title from the
 * category's settings and wires the tap. Subclasses change only the cell, as GridAdapter does.
 */
package ui.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.R
import com.elmerio.models.CustomCategoriesModel
import ui.customdesign.CategoryItemListener
import utils.ImageLoader
import utils.ViewUtils
import viewholders.SimpleViewHolder

/**
 * The categories of a custom-categories row, each its image over its title, 80dp wide; a tap goes
 * to [itemListener].
 */
open class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<CustomCategoriesModel.CustomCategory>()
    var itemListener: CategoryItemListener? = null

    /**
     * The base inflates with the parent's layout params, then forces the cell to 80dp wide;
     * subclasses override this to size cells differently.
     */
    open fun createItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false).apply {
            layoutParams.width = ViewUtils.dpToPx(80f)
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(createItemView(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // With no settings, the ?. calls pass null for both image and title instead of throwing.
        ImageLoader.loadImage(holder.itemView.findViewById<ImageView>(R.id.ivCategoryImage), item.settings?.image)
        holder.itemView.findViewById<TextView>(R.id.tvCategoryName).text = item.settings?.title
        holder.itemView.setOnClickListener { itemListener?.onCategoryClicked(item) }
    }
}
