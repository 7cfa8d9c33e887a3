/*
 * Names the keys that the stores read and write in their own SharedPreferences files.
 */
package datastore

object PreferenceKeys {
    const val LIST_TYPE = "list_type"
    const val ACCESS_TOKEN = "access_token"
    const val REFRESH_TOKEN = "refresh_token"
    const val PREFERRED_CURRENCY = "preferred_currency"
    const val CURRENCY_CODE = "currency_code"
    const val CURRENCY_SYMBOL = "currency_symbol"
}
