/*
 * Gives each host screen test a running app fed by a local StoreApiServer. The test's data files
 * are written as JSON into a temporary directory, the server is started on it, StoreApi is pointed
 * at it, and MainActivity is brought up to HostStoreFragment. waitUntil lets asynchronous loads
 * finish, and close stops the server; the companion builds the settings JSON these files need.
 */
package com.elmerio.features.hostStoreFragment

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.elmerio.R
import com.elmerio.di.AppGraph
import com.elmerio.features.mainActivity.MainActivity
import io.intercom.android.sdk.Intercom
import com.smartlook.sdk.smartlook.SmartlookBase
import java.io.File
import java.nio.file.Files
import java.time.Duration
import network.StoreApi
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import storeapi.StoreApiServer
import zendesk.android.Zendesk

/** Starts the store API stand-in on the test's data files, then the app on it, up to its host screen. */
class HostTestApp(files: Map<String, String>) : AutoCloseable {
    private val server: StoreApiServer
    val activity: MainActivity
    val host: HostStoreFragment

    init {
        // The SDKs keep process-wide state, so they are reset first; otherwise one test's services
        // would still be running in the next.
        Intercom.reset()
        Zendesk.invalidate()
        SmartlookBase.stopRecording()
        val dir = Files.createTempDirectory("store").toFile()
        // Each map key becomes the file name "<key>.json" and the value its body; keys not given
        // are left to the server's own behaviour.
        files.forEach { (name, json) -> File(dir, "$name.json").writeText(json) }
        server = StoreApiServer(dir).start()
        // baseUrl must be set before the activity is built, because its setup starts the first
        // requests.
        AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The host is the primary navigation child of the NavHostFragment right after setup.
        host = navHost.childFragmentManager.primaryNavigationFragment as HostStoreFragment
    }

    /** Runs the main looper (its clock too, for delays) until [done] holds, for at most 10 s. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 50 ms, so posted delays run. The short real
            // sleep lets the server's threads answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /**
     * The activity is not torn down, so each test starts a fresh one in a new HostTestApp.
     */
    override fun close() = server.close()

    companion object {
        /** Settings JSON with [appArchitecture] and [extra] fields. */
        fun settings(appArchitecture: String, extra: String = "") =
            """{"currency": {"code": "SAR", "symbol": "SAR"}$extra, "appArchitecture": $appArchitecture}"""

        // Wraps the tab entries in a tabBar with Background element design, a selected tab color
        // and a primary color. extra is inserted after tabBar inside the appArchitecture object.
        fun tabBar(tabs: String, extra: String = "") =
            """{"tabBar": {"elementDesign": "Background", "selectedTabColor": 4294901760, "tabs": [$tabs]}$extra, "colors": {"primary": "#0000FF"}}"""
    }
}
