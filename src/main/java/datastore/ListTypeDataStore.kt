/*
 * Reads the saved list layout from the "list_type" preferences file as a tab index.
 */
package datastore

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/** The chosen product-list layout: tab 0 is [SelectTypes.Vertical], tab 1 [SelectTypes.Horizontal]. */
class ListTypeDataStore @Inject constructor(context: Context) {
    val preferences = Preferences(context.getSharedPreferences("list_type", Context.MODE_PRIVATE))

    /**
     * Only the exact text "Horizontal" maps to 1. Null, "Vertical" or any other value gives 0, and
     * the flow re-emits after every save to this file.
     */
    fun tabPosition(): Flow<Int> =
        preferences.flow(PreferenceKeys.LIST_TYPE).map { if (it == SelectTypes.Horizontal.name) 1 else 0 }
}
