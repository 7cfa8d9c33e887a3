package utils

import com.elmerio.models.SettingsModel
import javax.inject.Inject

/** Holds the store settings loaded at start (null until then). */
class SettingsManager @Inject constructor() {
    var settingsModel: SettingsModel? = null

    val settings: SettingsModel? get() = settingsModel

    /** True once the store settings are loaded. */
    fun isEnabled(): Boolean = settingsModel != null

    fun getFeatures(): List<String> = settingsModel?.store?.features ?: emptyList()

    /** True when the store hides prices it has not set: product cells show "-" for them. */
    fun isPriceHidden(): Boolean = settingsModel?.store?.hidePrices == true

    fun shouldUseFormattedAmount(): Boolean = isPriceHidden()

    fun displayMinValue(): Boolean = isPriceHidden()
}
