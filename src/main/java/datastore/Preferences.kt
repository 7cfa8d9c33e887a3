/*
 * Each save bumps a counter shared by all keys, so a flow for any key re-reads that key after a
 * save to any key.
 */
package datastore

import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/** String values in SharedPreferences, readable as flows that follow each save. */
class Preferences(private val prefs: SharedPreferences) {
    private val saves = MutableStateFlow(0)

    fun save(key: String, value: String?) {
        // apply updates the in-memory map at once and writes to disk later, so a get right after
        // save sees the new value. A null value removes the key.
        prefs.edit().putString(key, value).apply()
        saves.value++
    }

    fun get(key: String): String? = prefs.getString(key, null)

    fun flow(key: String): Flow<String?> = saves.map { get(key) }
}
