/*
 * Binds one reused BranchViewHolder to four branches in turn. It checks the time line, open state,
 * buttons, selection border and icon the holder shows, plus the details and options taps it
 * reports. A separate case checks the dashed border of the empty-branch card. Reusing the holder
 * shows that each bind resets what the previous one set, as the last pickup bind restoring the
 * hidden open state proves.
 */
package app.ui.branch

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.elmerio.R
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords
import databinding.BranchItemBinding
import databinding.EmptyBranchItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class BranchRowsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val words = LanguageWords().apply {
        // The colon placeholders in working_time are filled from the branch's closest time, so 9
        // and 17 give "Open 9 - 17".
        common.elements.putAll(mapOf("processing_time" to "Ready in", "available" to "Available",
            "working_time" to "Open :from - :to", "closed" to "Closed", "details" to "Details"))
    }

    @Test
    fun branchRowShowsStateAddressCallbacksAndSelection() {
        val holder = BranchViewHolder(BranchItemBinding.inflate(inflater))
        val b = holder.binding
        val tapped = mutableListOf<String>()
        holder.onDetailsClick = { tapped += "details:" + it.name }
        holder.onOptionsClick = { tapped += "options:" + it.name }

        // An open, selected pickup branch shows its preparation time after the processing label, a
        // green open state, no options button and a primary-coloured border.
        holder.bind(Branch(name = "North", isOpen = true, preparationTime = 15, isSelected = true), true, words)
        assertEquals("Ready in 15", b.tvTime.text.toString())
        assertEquals("Available", b.tvIsOpen.text.toString())
        assertEquals(b.root.context.getColor(R.color.green), b.tvIsOpen.currentTextColor)
        assertEquals(View.GONE, b.btnOptions.visibility)
        assertEquals(ViewUtils.primaryColor(), shadowOf(b.root.background as GradientDrawable).strokeColor)
        assertEquals("\uea9d", b.icon.text.toString())
        b.btnDetails.performClick()

        // A closed branch shows its closest opening hours instead of a preparation time, in red,
        // with empty icon text.
        holder.bind(Branch(name = "South", isOpen = false, closestTime = Branch.ClosestTime("9", "17")), true, words)
        assertEquals("Open 9 - 17", b.tvTime.text.toString())
        assertEquals("Closed", b.tvIsOpen.text.toString())
        assertEquals(b.root.context.getColor(R.color.red), b.tvIsOpen.currentTextColor)
        assertEquals("", b.icon.text.toString())

        // A non-pickup bind shows the formatted address and hides both the open state and the
        // details button.
        holder.bind(Branch(name = "East", formatted = Branch.Formatted("1 Main St")), false, words)
        assertEquals("1 Main St", b.tvTime.text.toString())
        assertEquals(View.GONE, b.tvIsOpen.visibility)
        assertEquals(View.GONE, b.btnDetails.visibility)
        b.btnOptions.performClick()
        // Each tap reports the branch bound at that moment, so the earlier details tap names
        // North.
        assertEquals(listOf("details:North", "options:East"), tapped)

        // A pickup rebind shows the open state again.
        holder.bind(Branch(name = "West", isOpen = true), true, words)
        assertEquals(View.VISIBLE, b.tvIsOpen.visibility)
    }

    @Test
    fun emptyBranchCardHasDashedSelectionBorder() {
        val b = EmptyBranchViewHolder(EmptyBranchItemBinding.inflate(inflater)).binding
        val border = shadowOf(b.root.background as GradientDrawable)
        // The dashed border is 3 px wide with 15 px dashes, in the primary colour like the
        // empty-card text.
        assertEquals(3, border.strokeWidth)
        assertEquals(15f, border.strokeDashWidth)
        assertEquals(ViewUtils.primaryColor(), border.strokeColor)
        assertEquals(ViewUtils.primaryColor(), b.tvEmpty.currentTextColor)
    }
}
