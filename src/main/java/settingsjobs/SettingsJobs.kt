package settingsjobs

import androidx.lifecycle.ViewModelProvider
import com.elmerio.di.AppGraph
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.SettingsModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** The answer of a settings request; [kind] 1 keeps the fetched settings as the app's settings. */
class SettingsCallbacks(val viewModel: SettingsViewModel, val kind: Int) : (SettingsModel) -> Unit {
    override fun invoke(settings: SettingsModel) {
        if (kind == 1) viewModel.settingsManager.settingsModel = settings
    }
}

/** Loads the app's start-up data (settings, words, versions) again for the settings screen's activity. */
class SettingsRefreshJob(val fragment: SettingsFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val factory = AppGraph.of(fragment.requireContext()).viewModelFactory
        ViewModelProvider(fragment.requireActivity(), factory)[MainViewModel::class.java].load()
    }
}

/** Loads the customer's wallet transactions again into the settings view model. */
class WalletRefreshJob(val viewModel: SettingsViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.walletTransactions = viewModel.repository.fetchWallet().first().data
    }
}
