/*
 * Watches MainViewModel while MainActivity starts against a local StoreApiServer and checks the
 * sequence of states that startup produces. It also checks the values that land in
 * SettingsManager, AppData, AppConfig and LanguageWords. Finally it calls HomeResponseHandler
 * directly with built responses to show which state each response kind ends in, including how a
 * minimum version is compared with the build's.
 */
package com.elmerio.features.mainActivity

import android.graphics.Color
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.startup.*
import com.elmerio.di.AppGraph
import com.elmerio.models.AppVersion
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyPoints
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import network.StoreApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer
import utils.AppConfig
import utils.SettingsManager

@RunWith(RobolectricTestRunner::class)
class StartUpLoadTest {
    @Test
    fun startLoadsSettingsAndWordsFromTheStoreApi() = StoreApiServer().start().use { server ->
        val graph = AppGraph.of(RuntimeEnvironment.getApplication())
        // baseUrl must be set on the shared graph before setup, when onCreate starts the load.
        graph.get(StoreApi::class.java).baseUrl = server.url()
        val activity = Robolectric.buildActivity(MainActivity::class.java)
        // The activity's view model, watched before the activity's onCreate starts the load.
        val viewModel = ViewModelProvider(activity.get(), graph.viewModelFactory)[MainViewModel::class.java]
        val states = ArrayList<Any>()
        // observeForever needs no lifecycle owner and records every emission in order.
        viewModel.states.observeForever { states += it }
        activity.setup()
        val deadline = System.currentTimeMillis() + 10_000
        // LoadingState(false) marks the end of the load; polling stops there or after 10 s.
        while (LoadingState(false) !in states && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Settings, then words, then the version check (minimum 5.0.23 is above 5.0.22), then the end.
        assertEquals(listOf("LoadingState", "SettingsLoaded", "LanguageLoaded", "VersionCheckResult", "LoadingState"), states.map { it.javaClass.simpleName })
        assertEquals(VersionCheckResult(true), states[3])
        assertEquals("We will be back soon", graph.get(SettingsManager::class.java).settingsModel?.maintenanceDetails?.title)
        assertEquals("My orders", graph.get(AppData::class.java).tabBar?.tabs?.first { it.type == ScreenType.Orders }?.text)
        // The badge color lands in the global AppConfig, not in the graph.
        assertEquals(Color.parseColor("#C62828"), AppConfig.badgeColor)
        assertEquals("Order details", graph.get(LanguageWords::class.java).pages.orders["details"])
        // Loyalty points and banners each end in their own state.
        HomeResponseHandler(viewModel, 4)(ResponseModel<LoyaltyPoints>().apply { data = LoyaltyPoints() })
        HomeResponseHandler(viewModel, 1)(ResponseListModel<Any>().apply { data = listOf("banner") })
        assertEquals(BannersLoaded(listOf("banner")), states.last())
        assertEquals("LoyaltyPointsLoaded", states[states.size - 2].javaClass.simpleName)
        // Versions compare part by part: 5.1.0 is above this build's 5.0.22, 5.0.3 is below it.
        HomeResponseHandler(viewModel, 3)(ResponseListModel<Any>().apply { data = listOf(AppVersion().apply { minimum = "5.1.0" }) })
        assertEquals(VersionCheckResult(true), states.last())
        HomeResponseHandler(viewModel, 3)(ResponseListModel<Any>().apply { data = listOf(AppVersion().apply { minimum = "5.0.3" }) })
        // Part-by-part comparison: 3 is below 22 in the third part, so the result is false, while
        // a plain string comparison would put "5.0.3" above "5.0.22".
        assertEquals(VersionCheckResult(false), states.last())
    }
}
