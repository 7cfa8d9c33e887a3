package state

import com.elmerio.models.StoreAbout
import javax.inject.Inject

/** The store's own settings entries and about entry, used when no screen handed its own (one per app graph). */
class SettingsStore @Inject constructor() {
    var storeSettingsOrder: ArrayList<String>? = null
    var storeAbout: StoreAbout? = null
}
