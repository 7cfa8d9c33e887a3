/*
 * Reads and writes the user's tokens in the "user" preferences file, reading afresh on every
 * access rather than caching.
 */
package datastore

import android.content.Context
import javax.inject.Inject

/** The signed-in user's tokens and preferences. No tokens: no one is signed in. */
class UserDataStore @Inject constructor(context: Context) {
    private val preferences = Preferences(context.getSharedPreferences("user", Context.MODE_PRIVATE))

    val accessToken: String? get() = preferences.get(PreferenceKeys.ACCESS_TOKEN)
    val refreshToken: String? get() = preferences.get(PreferenceKeys.REFRESH_TOKEN)

    /**
     * Each token is a separate save. Passing null removes that key, so saveTokens(null, null)
     * clears both.
     */
    fun saveTokens(accessToken: String?, refreshToken: String?) {
        preferences.save(PreferenceKeys.ACCESS_TOKEN, accessToken)
        preferences.save(PreferenceKeys.REFRESH_TOKEN, refreshToken)
    }

    fun getCurrentUserPreferredCurrencyCode(): String? = preferences.get(PreferenceKeys.PREFERRED_CURRENCY)
}
