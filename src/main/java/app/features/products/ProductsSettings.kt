package app.features.products

import com.elmerio.models.StoreAbout
import javax.inject.Inject

/** The settings entries and the store's about entry that the current screen hands to the settings sheet (one per app graph). */
class ProductsSettings @Inject constructor() {
    var settingsOrder: ArrayList<String>? = null
    var about: StoreAbout? = null
}
