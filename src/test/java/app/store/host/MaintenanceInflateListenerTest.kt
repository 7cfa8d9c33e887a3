/*
 * Starts the host store with maintenance turned on in its settings and checks that the maintenance
 * screen replaces the store. Its title and body come from maintenanceDetails, its follow text from
 * the footer words, and the bottom tab bar stays empty. The host builds its view asynchronously,
 * so each test waits on the main looper until the maintenance layout exists before reading it. A
 * second case shows that without maintenanceDetails the texts are left empty.
 */
package app.store.host

import android.view.View
import com.elmerio.R
import com.elmerio.features.hostStoreFragment.HostTestApp
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.settings
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.tabBar
import com.elmerio.views.MaintenanceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaintenanceInflateListenerTest {

    @Test
    fun maintenanceSettingsShowTheMaintenanceScreen() {
        // The leading comma lets this text follow the other fields of the settings JSON object.
        val maintenance = """, "maintenance": true, "maintenanceDetails": {"title": "Back soon", "message": "We are updating the store."}"""
        val words = """{"blocks": {"footer": {"social": "Follow us"}}}"""
        HostTestApp(mapOf("settings" to settings(tabBar(""), maintenance), "words" to words)).use { app ->
            app.waitUntil { app.host.view?.findViewById<View>(R.id.maintenanceLayout) != null }
            val layout = app.host.requireView().findViewById<View>(R.id.maintenanceLayout)
            val binding = layout.findViewById<MaintenanceView>(R.id.maintenanceView).binding
            assertEquals(View.VISIBLE, binding.root.visibility)
            assertEquals("Back soon", binding.title.text.toString())
            assertEquals("We are updating the store.", binding.maintenanceBody.text.toString())
            assertEquals("Follow us", binding.follow.text.toString())
            assertNotNull(binding.logo.drawable)
            // The bottom bar holds no tabs while the maintenance screen is shown.
            assertEquals(0, app.host.binding!!.bottomTabs.tabCount)
        }
    }

    @Test
    fun missingMaintenanceDetailsLeaveTheTextsEmpty() {
        HostTestApp(mapOf("settings" to settings(tabBar(""), """, "maintenance": true"""))).use { app ->
            app.waitUntil { app.host.view?.findViewById<View>(R.id.maintenanceLayout) != null }
            val view = app.host.requireView().findViewById<MaintenanceView>(R.id.maintenanceView)
            assertEquals("", view.binding.title.text.toString())
            assertEquals("", view.binding.maintenanceBody.text.toString())
        }
    }
}
