package app.store.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.CustomCategoriesModel
import databinding.CustomCategoryItemBinding
import ui.customdesign.CustomDesignListener

/** A side-menu category row drawn in [design]; a tap goes to [listener]. */
class CustomCategoryViewHolder(
    val binding: CustomCategoryItemBinding,
    val design: CustomCategoriesModel.CategoriesDesign
) : RecyclerView.ViewHolder(binding.root) {
    var listener: CustomDesignListener? = null

    fun onItemClicked(item: CustomCategoriesModel.CustomCategory) {
        listener?.onCategorySelected(item)
    }
}
