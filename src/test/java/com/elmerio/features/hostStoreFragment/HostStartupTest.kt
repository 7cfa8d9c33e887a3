/*
 * Starts the app through HostTestApp with settings that name external services and checks what the
 * host screen starts. Configured Intercom, Zendesk and Smartlook keys must initialise those SDKs
 * and show a support chat button that opens messaging. An empty Smartlook key and no other
 * services must leave the button hidden and every SDK stopped.
 */
package com.elmerio.features.hostStoreFragment

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.settings
import com.elmerio.features.hostStoreFragment.HostTestApp.Companion.tabBar
import com.smartlook.sdk.smartlook.SmartlookBase
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zendesk.android.Zendesk

@RunWith(RobolectricTestRunner::class)
class HostStartupTest {
    /**
     * Two tab entries shared by both tests, spliced into the tabBar array.
     */
    private val tabs = """{"type": "Cart", "text": "Cart"}, {"type": "Home", "text": "Menu"}"""

    @Test
    fun startUpLoadsPagesAndStartsTheConfiguredServices() {
        // The leading comma lets this string follow the currency field inside the settings object.
        val services = """, "externalServices": {"intercom": {"services": {"intercom": {"apiKey": "ik", "appId": "ia"}}},
            "zendesk": {"services": {"zendesk": {"channelKey": "zk"}}}, "smartlook": {"services": {"smartlook": {"apiKey": "sk"}}}}"""
        HostTestApp(mapOf("settings" to settings(tabBar(tabs, """, "themeType": "Menu""""), services), "categories" to "[]")).use { app ->
            app.waitUntil { app.host.binding?.loadingView?.visibility == View.GONE }
            val binding = app.host.binding!!
            assertNotNull(app.host.childFragmentManager.findFragmentByTag("tab_1"))
            assertEquals(View.VISIBLE, binding.ivSupportChat.visibility)
            // The button background takes colors.primary, "#0000FF", read back with full alpha.
            assertEquals(0xFF0000FF.toInt(), (binding.ivSupportChat.background as GradientDrawable).color!!.defaultColor)
            assertEquals("ia", Intercom.client().appId)
            assertEquals("zk", Zendesk.instance.channelKey)
            assertTrue(SmartlookBase.isRecording())

            binding.ivSupportChat.performClick()
            // With Zendesk configured, a tap on the support button starts Zendesk's messaging
            // action.
            assertEquals(Zendesk.ACTION_SHOW_MESSAGING, shadowOf(app.activity.application).nextStartedActivity.action)
        }
    }

    @Test
    fun noServiceSettingsStartNothing() {
        // An empty Smartlook apiKey counts as not configured.
        val services = """, "externalServices": {"smartlook": {"services": {"smartlook": {"apiKey": ""}}}}"""
        HostTestApp(mapOf("settings" to settings(tabBar(tabs), services))).use { app ->
            app.waitUntil { app.host.binding?.loadingView?.visibility == View.GONE }
            assertEquals(View.GONE, app.host.binding!!.ivSupportChat.visibility)
            assertFalse(SmartlookBase.isRecording())
            // Intercom.client() fails when Intercom was never initialised, so the failure proves
            // it was not started.
            assertTrue(runCatching { Intercom.client() }.isFailure)
        }
    }
}
