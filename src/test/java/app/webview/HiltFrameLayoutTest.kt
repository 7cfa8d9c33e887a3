/*
 * Checks that HiltFrameLayout builds its view component lazily and keeps it, and that
 * StringResources ids resolve to the expected English strings.
 */
package app.webview

import app.res.StringResources
import core.ViewComponentImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HiltFrameLayoutTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun componentIsCreatedOnceAndReused() {
        val layout = object : HiltFrameLayout(app, null, 1) {}
        val component = layout.generatedComponent()
        assertTrue(component is ViewComponentImpl)
        // A second generatedComponent call must return the same instance, so the component is
        // cached on the layout after the first call.
        assertSame(component, layout.generatedComponent())
    }

    @Test
    fun stringIdsResolveToStrings() {
        assertEquals("Done", app.getString(StringResources.abc_action_mode_done))
        assertEquals("Permission not available", app.getString(StringResources.permission_not_available_title))
        assertEquals("Search", app.getString(StringResources.search_menu_title))
    }
}
