package repositories

import com.elmerio.models.ResponseListModel
import com.elmerio.models.SettingsModel
import com.elmerio.models.Wallet
import com.google.gson.reflect.TypeToken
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

    /** The customer's wallet transactions. */
    fun fetchWallet(): Flow<ResponseListModel<Wallet.WalletTransactionData>> = flow {
        emit(storeApi.get("wallet", object : TypeToken<ResponseListModel<Wallet.WalletTransactionData>>() {}.type))
    }
}
