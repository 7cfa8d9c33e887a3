package core

import analytics.AnalyticsEvents
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import datastore.CurrencyDataStore
import datastore.LanguageDataStore
import datastore.UserDataStore
import javax.inject.Provider
import utils.SettingsManager

/**
 * The app graph as the injected views see it (what their generatedComponent() gives): the
 * singleton, app and view components of the code are all this one object.
 */
class ViewComponentImpl(val graph: AppGraph) {

    val singletonComponent: ViewComponentImpl get() = this
    val appComponent: ViewComponentImpl get() = this
    val appDataSource: AppGraph get() = graph
    val settingsManagerProvider: Provider<SettingsManager> get() = Provider { graph.get(SettingsManager::class.java) }

    fun languageWords(): LanguageWords = graph.get(LanguageWords::class.java)
    fun currencyDataStore(): CurrencyDataStore = graph.get(CurrencyDataStore::class.java)
    fun userDataStore(): UserDataStore = graph.get(UserDataStore::class.java)
    fun analyticsEvents(): AnalyticsEvents = graph.get(AnalyticsEvents::class.java)
    fun currentLanguage(): LanguageDataStore = graph.get(LanguageDataStore::class.java)
}
