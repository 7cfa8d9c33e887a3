package app.startup

import com.elmerio.di.AppGraph
import com.elmerio.features.mainActivity.MainViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.appArchitecture.AppData
import datastore.CurrencyDataStore
import kotlinx.coroutines.CoroutineScope
import utils.AppConfig
import kotlin.coroutines.Continuation

// The start-up load's steps, launched by HomeResponseHandler. Each takes a trailing continuation
// that the callers pass as null; it is not used.

class LoadBannersTask(
    private val viewModel: MainViewModel,
    private val banners: List<*>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emit(BannersLoaded(banners))
}

/** Puts the words into the app graph's LanguageWords, which every screen shares. */
class LoadLanguageTask(
    private val viewModel: MainViewModel,
    private val words: LanguageWords,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppGraph.of(viewModel.context).get(LanguageWords::class.java).apply {
            pages = words.pages
            blocks = words.blocks
            common = words.common
            mobileApp = words.mobileApp
        }
        viewModel.emit(LanguageLoaded(words))
    }
}

class LoadLoyaltyTask(
    private val points: LoyaltyPoints,
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emit(LoyaltyPointsLoaded(points))
}

/** Applies the settings that MainViewModel stored: the look (AppConfig) and the default currency. */
class LoadSettingsTask(
    private val viewModel: MainViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val graph = AppGraph.of(viewModel.context)
        AppConfig.load(graph.get(AppData::class.java))
        val settings = viewModel.settingsManager.settingsModel
        settings?.currency?.let { graph.get(CurrencyDataStore::class.java).save(it) }
        viewModel.emit(SettingsLoaded(settings))
    }
}
