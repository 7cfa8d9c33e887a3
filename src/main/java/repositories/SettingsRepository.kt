package repositories

import com.elmerio.models.SettingsModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.StoreApi

/** The store settings from the store API. */
class SettingsRepository @Inject constructor(private val storeApi: StoreApi) {

    /** [refresh] asks the store for fresh settings rather than its cache. */
    fun fetchSettings(refresh: Boolean): Flow<SettingsModel> = flow {
        emit(storeApi.get("settings", SettingsModel::class.java, mapOf("refresh" to refresh.toString())))
    }
}
