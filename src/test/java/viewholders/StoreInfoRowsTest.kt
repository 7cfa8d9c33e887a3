/*
 * Checks three store-info views on an activity. ContactAdapter rows show their entries and pass
 * taps to a LambdaDispatcher, StoreAboutItemView shows a text and an icon glyph, and two binding
 * view holders apply their layout defaults.
 */
package viewholders

import bindings.AboutIconBinding
import bindings.FullWidthBinding
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.features.contact.ContactAdapter
import com.elmerio.models.StoreAbout
import customviews.StoreAboutItemView
import lambdas.LambdaDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.categories.CategoriesKit

@RunWith(RobolectricTestRunner::class)
class StoreInfoRowsTest {
    @Test
    fun storeInfoRowsShowTheirEntriesAndPassContactTaps() {
        val activity = CategoriesKit.activity()
        val adapter = ContactAdapter().apply {
            items += listOf(StoreAbout(1, "Call us"), StoreAbout(2, "Email us"))
            // The dispatcher gets a fragment shown in the activity and the value 25, and tapping
            // the second entry is expected to open the app's system details settings.
            clickHandler = LambdaDispatcher(CategoriesKit.show(activity, Fragment()), 25)
        }
        val parent = FrameLayout(activity)
        // Each cell gets its own holder, bound at its position, so cells keeps them in adapter
        // order.
        val cells = (0 until adapter.itemCount).map { adapter.onCreateViewHolder(parent, 0).also { h -> adapter.onBindViewHolder(h, it) }.itemView }
        assertEquals(listOf("Call us", "Email us"), cells.map { (it as ViewGroup).findViewById<TextView>(com.elmerio.R.id.contactName).text.toString() })
        cells[1].performClick()
        // nextStartedActivity is the next intent Robolectric recorded; it is null if nothing was
        // started, so .action would then throw.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)

        val about = StoreAboutItemView(activity)
        about.setData(StoreAbout(3, "About the store"))
        assertEquals("About the store", about.textStart.text)
        // Character.toChars turns the code point into the text that the second child is expected
        // to show.
        assertEquals(String(Character.toChars(60014)), (about.getChildAt(1) as TextView).text)

        val inflater = LayoutInflater.from(activity)
        val icon = AboutIconViewHolder(AboutIconBinding.inflate(inflater, null, false))
        // textSize is in pixels, and dividing by scaledDensity gives sp, so the title is expected
        // at 20sp.
        assertEquals(20f, icon.binding.title.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        assertEquals(View.GONE, icon.binding.icon.visibility)
        val full = FullWidthBindingViewHolder(FullWidthBinding.inflate(inflater, null, false))
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, full.binding.root.layoutParams.width)
    }
}
