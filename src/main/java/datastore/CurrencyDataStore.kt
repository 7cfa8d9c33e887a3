/*
 * Keeps the default currency's code and symbol in the "currency" SharedPreferences file and
 * mirrors them in currencyFlow. The flow starts from whatever was saved before. save writes both
 * keys and then publishes the new pair, so flow collectors and the getters see the same value.
 */
package datastore

import android.content.Context
import com.elmerio.models.SettingsModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/** The store's default currency, saved from the loaded settings. */
class CurrencyDataStore @Inject constructor(context: Context) {
    private val preferences = Preferences(context.getSharedPreferences("currency", Context.MODE_PRIVATE))

    val currencyFlow = MutableStateFlow(
        Currency(preferences.get(PreferenceKeys.CURRENCY_CODE), preferences.get(PreferenceKeys.CURRENCY_SYMBOL))
    )

    fun save(currency: SettingsModel.Currency) {
        preferences.save(PreferenceKeys.CURRENCY_CODE, currency.code)
        preferences.save(PreferenceKeys.CURRENCY_SYMBOL, currency.symbol)
        currencyFlow.value = Currency(currency.code, currency.symbol)
    }

    fun getDefaultCurrencyCode(): String? = currencyFlow.value.code

    fun getCurrencySymbol(): String? = currencyFlow.value.symbol

    /**
     * Falls back from symbol to code to the empty string: with symbol null and code "USD", it
     * returns "USD".
     */
    fun getUserCurrencySymbol(): String = currencyFlow.value.getCurrencySymbol()

    class Currency(val code: String?, val symbol: String?) {
        /** The symbol, else the code; the same text wherever it is shown. */
        fun getCurrencySymbol(for_product: Boolean = false, toBeUsedInProductCell: Boolean = false): String =
            symbol ?: code ?: ""
    }
}
