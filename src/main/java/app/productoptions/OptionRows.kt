package app.productoptions

import com.elmerio.features.store.productOptions.ProductTalvaVioFragment

/** A row of an option list that shows a title and a value (a chosen date, a typed text). */
data class DateItem(val title: String? = null, val value: String? = null)

/** A row of an option list that can be switched on and off. */
data class OptionItem(val id: Long? = null, val title: String? = null, var selected: Boolean = false)

/** The product options screen, as the option-change callbacks update it. */
typealias ProductOptionsEditor = ProductTalvaVioFragment
