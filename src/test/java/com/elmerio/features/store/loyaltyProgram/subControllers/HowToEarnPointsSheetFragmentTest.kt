/*
 * Shows HowToEarnPointsSheetFragment as a dialog over a bare AppCompatActivity whose AppGraph
 * holds a LanguageWords with the loyalty and common strings the sheet displays. One completed
 * FirstOrder point with two steps and one branch is passed in the arguments. The test checks the
 * header texts, the step rows and their dividers, and that a replaced adapter item redraws with
 * its points. It also checks that a completed point disables the action button, and that tapping
 * the branch address first asks for location permission and opens a MapFragment. Once a maps app
 * can resolve the intent, the same tap launches a geo: view intent instead.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.loyalty.LoyaltyStepsAdapter
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram.*
import com.elmerio.models.MapLocation
import databinding.LoyaltyStepItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HowToEarnPointsSheetFragmentTest {

    @Test
    fun howToEarnSheet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The words are bound before the sheet is shown so its texts come from these entries, e.g.
        // "start" gives "Start".
        AppGraph.of(activity).bind(LanguageWords::class.java, LanguageWords().apply {
            pages.loyaltyProgram.putAll(mapOf("start" to "Start", "step" to "Step", "point" to "point", "completed" to "Completed"))
            common.elements.putAll(mapOf("show" to "Show", "location" to "location"))
        })
        // isCompleted = true drives the "Completed" action text and the disabled button.
        // PointType.FirstOrder makes tvFirstOrderReward visible.
        val point = Point(
            "1", PointType.FirstOrder, "Visit a branch", "60005", isCompleted = true,
            steps = listOf(Step("Visit", ConditionKey.THREE), Step("Pay", null)),
            branches = listOf(Branch("Main", "King Road", Location(24.7, 46.6)))
        )
        val sheet = HowToEarnPointsSheetFragment().apply { arguments = bundleOf("point" to point, "title" to "Visit") }
        sheet.show(activity.supportFragmentManager, "sheet")
        // Idling the main looper runs the dialog's fragment transaction and the RecyclerView
        // layout before the binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        val b = sheet.binding!!

        assertEquals("Start", b.tvStart.text.toString())
        assertEquals("Visit a branch", b.tvName.text.toString())
        assertEquals(View.VISIBLE, b.tvFirstOrderReward.visibility)
        val rows = (0 until b.rvSteps.childCount).map { LoyaltyStepItemBinding.bind(b.rvSteps.getChildAt(it)) }
        // Each step label is the "step" word plus its 1-based position, giving "Step 1" and "Step
        // 2".
        assertEquals(listOf("Step 1", "Step 2"), rows.map { it.tvStep.text.toString() })
        // The divider shows under every row except the last.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows.map { it.divider.visibility })
        assertEquals("\uf264", rows[0].icon.text.toString())
        (b.rvSteps.adapter as LoyaltyStepsAdapter).run { items[0] = CombinedConditionsAndSteps("Spend", null, 20); notifyItemChanged(0) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("20 point", LoyaltyStepItemBinding.bind(b.rvSteps.getChildAt(0)).tvPoints.title.toString())
        assertEquals("Completed", b.tvAction.text.toString())
        assertFalse(b.btnAction.isEnabled)

        // Column 2 of the first branch row holds the address text that acts as the map link.
        val address = (b.tableBranches.getChildAt(0) as TableRow).getChildAt(2) as TextView
        assertEquals("King Road", address.text.toString())
        // With no location grant yet, the tap requests coarse and fine location from the activity.
        address.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // Both results are 0, i.e. PackageManager.PERMISSION_GRANTED. After the grant the sheet
        // adds a MapFragment carrying the branch's coordinates, and its title joins the "show" and
        // "location" words.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val map = activity.supportFragmentManager.findFragmentByTag("MapFragment")!!.requireArguments()
        assertEquals(MapLocation(24.7, 46.6, "", false), map.getParcelable<MapLocation>("location_details"))
        assertEquals("Show location", map.getString("title"))

        // With a maps app, a tap opens the location there.
        val maps = Intent(Intent.ACTION_VIEW, Uri.parse("geo:24.7,46.6")).setPackage("com.google.android.apps.maps")
        // A resolving activity is registered for the maps intent so the package manager reports a
        // handler for it.
        shadowOf(activity.packageManager).addResolveInfoForIntent(maps, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = maps.`package`; name = "Maps" } })
        address.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("geo:24.7,46.6", shadowOf(activity).nextStartedActivity.dataString)
    }
}
