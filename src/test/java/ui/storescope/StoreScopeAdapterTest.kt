/*
 * Binds a StoreScopeAdapter by hand with two scopes. In read-only mode a row shows the name and
 * availability; in select mode a radio button shows the name, and its tap marks the scope and
 * calls the listener. The filter then narrows the shown list by name.
 */
package ui.storescope

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.elmerio.models.StoreScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import scopes.ScopeChangeListener

@RunWith(RobolectricTestRunner::class)
class StoreScopeAdapterTest {

    @Test
    fun rowsTapAndFilter() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val scopes = arrayListOf(
            StoreScope("1", "Riyadh", false, StoreScope.Availability("open", "#00FF00")),
            StoreScope("2", "Jeddah", false, StoreScope.Availability("busy", "#FF0000"))
        )
        // items and scopes hold the same objects in separate lists, so marking one selected shows
        // in both; the filter result is read from scopes.
        val adapter = StoreScopeAdapter().apply { items = scopes; this.scopes = ArrayList(scopes); readOnly = true }
        val holder = adapter.createViewHolder(parent, 0) as StoreScopeHolder
        adapter.bindViewHolder(holder, 1)
        assertEquals("Jeddah", holder.binding.tvBranchName.text.toString())
        // The availability text is wrapped in parentheses and colored from its hex string, and
        // #FF0000 parses to Color.RED.
        assertEquals("(busy)", holder.binding.tvAvailability.text.toString())
        assertEquals(Color.RED, holder.binding.tvAvailability.currentTextColor)
        // Read-only mode hides the radio button.
        assertEquals(View.GONE, holder.binding.rbSelectBranch.visibility)

        val picked = mutableListOf<String?>()
        adapter.readOnly = false
        adapter.scopeSelectListener = ScopeChangeListener { picked += it.name }
        // Rebinding after readOnly = false swaps the read-only layout for the radio button.
        adapter.bindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.binding.layoutReadOnly.visibility)
        assertEquals("Riyadh", holder.binding.rbSelectBranch.text.toString())
        holder.binding.rbSelectBranch.performClick()
        assertEquals(listOf<String?>("Riyadh"), picked)
        assertTrue(scopes[0].selected == true)

        // Android's Filter works off the main thread and publishes on it, so the loop idles the
        // main looper up to 100 times, 20 ms apart (about 2 s), until one scope is left; "jed"
        // matches Jeddah regardless of case.
        adapter.filter.filter("jed")
        repeat(100) { if (adapter.scopes.size != 1) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertEquals(listOf("Jeddah"), adapter.scopes.map { it.name })
    }
}
