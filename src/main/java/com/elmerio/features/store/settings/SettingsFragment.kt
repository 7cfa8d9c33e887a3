package com.elmerio.features.store.settings

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseViewModel
import com.elmerio.di.AppGraph
import com.elmerio.models.Wallet
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import repositories.SettingsRepository
import utils.SettingsManager

/** The settings (account) screen, with the members that its refresh callback uses. */
class SettingsFragment : Fragment() {

    @Inject
    private lateinit var settingsManager: SettingsManager

    private val viewModelLazy = viewModels<SettingsViewModel> { AppGraph.of(requireContext()).viewModelFactory }

    override fun onAttach(context: Context) {
        AppGraph.of(context).inject(this)
        super.onAttach(context)
    }

    fun getViewModel(): SettingsViewModel = viewModelLazy.value

    fun getSettingsManager(): SettingsManager = settingsManager
}

class SettingsViewModel @Inject constructor(
    val repository: SettingsRepository,
    val settingsManager: SettingsManager
) : BaseViewModel() {

    /** The customer's wallet transactions, once loaded. */
    var walletTransactions: List<Wallet.WalletTransactionData>? = null

    fun <T> request(request: Flow<T>, onSuccess: (T) -> Unit): Job = launchRequest(request, onSuccess)

    /** Loads the store settings into the settings manager; [refresh] skips the store's cache. */
    fun loadData(refresh: Boolean) {
        request(repository.fetchSettings(refresh)) { settingsManager.settingsModel = it }
    }
}
