package app.ui.productdetails

import androidx.recyclerview.widget.RecyclerView
import bindings.DescriptionSheetHolder
import bindings.GalleryHolder

/** The product's description section: its installments row; [expanded] when the section is open. */
class ActionSheetHolder(val binding: DescriptionSheetHolder) : RecyclerView.ViewHolder(binding.root) {
    var expanded = false
}

/** A product section that can be switched on and off: its installments row. */
class ToggleSheetHolder(val binding: DescriptionSheetHolder) : RecyclerView.ViewHolder(binding.root) {
    var expanded = false
}

/**
 * The product's details and comments section: its installments row and the two containers that
 * its tabs switch; [detailsTag] and [commentsTag] are the tags of the two tabs.
 */
class ItemSheetHolder(val binding: GalleryHolder) : RecyclerView.ViewHolder(binding.root) {
    var detailsTag: Any? = null
    var commentsTag: Any? = null
    var expanded = false
}
