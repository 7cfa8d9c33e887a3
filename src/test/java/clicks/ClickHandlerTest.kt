/*
 * Runs ClickHandler against real fragments, views and activities. Each handler pairs a target with
 * an integer kind, and each test asserts the effect that pair has: a sheet opens or closes, an
 * activity starts, a list scrolls, or a callback runs. The HostTestApp tests serve JSON through
 * StoreApiServer and poll the main looper with waitUntil, because loads and fragment transactions
 * finish asynchronously.
 */
package clicks

import android.app.Activity
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import android.widget.TextView
import androidx.core.os.bundleOf
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderProductOptionsSheetFragment
import com.elmerio.features.store.pageInfo.PageInfoFragment
import com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import com.elmerio.features.store.wallet.subControllers.GiftCardRedeemSuccessSheetFragment
import kotlinx.coroutines.runBlocking
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import androidx.recyclerview.widget.LinearLayoutManager
import placeholder.PlaceholderAdapter
import com.elmerio.features.hostStoreFragment.HostTestApp
import com.elmerio.models.OrderProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {

    @Test
    fun pageCommentsOpenTheCommentsSheetWhoseCloseGoesBack() = HostTestApp(mapOf("settings" to HostTestApp.settings(HostTestApp.tabBar("")), "words" to """{"blocks": {"comments": {"title": "Reviews"}}}""")).use { app ->
        val navHost = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        // The sheet title is read from LanguageWords, so the test waits for the words load to fill
        // blocks.comments before opening anything.
        app.waitUntil { AppGraph.of(app.activity).get(LanguageWords::class.java).blocks.comments["title"] != null }
        val page = PageInfoFragment().apply { arguments = bundleOf("page_id" to 7) }
        // commitNow attaches the page synchronously so that requireView works on the next line.
        navHost.childFragmentManager.beginTransaction().add(page, "page").commitNow()
        page.requireView().findViewById<View>(R.id.comments_button).performClick()
        app.waitUntil { (navHost.childFragmentManager.fragments.last() as? AllCommentsSheetFragment)?.view != null }
        val sheet = navHost.childFragmentManager.fragments.last()
        // The sheet's arguments must carry is_product false, the page id 7 as a Long, and the
        // title from the words. The Int put in the page bundle therefore reaches the sheet as a
        // Long.
        assertEquals(listOf(false, 7L, "Reviews"), sheet.requireArguments().run { listOf(getBoolean("is_product"), getLong("itemId"), getString("arg_title")) })
        assertEquals("Reviews", sheet.requireView().findViewById<TextView>(R.id.sheet_title).text.toString())
        sheet.requireView().findViewById<View>(R.id.close_button).performClick()
        // Closing the sheet must pop back to hostStoreFragment, the navigation graph's start.
        app.waitUntil { navHost.navController.currentDestination?.id == R.id.hostStoreFragment }
        assertEquals(R.id.hostStoreFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun reportSheetSendsTheReportToTheStoreApiAndCloses() = HostTestApp(mapOf("settings" to HostTestApp.settings(HostTestApp.tabBar("")), "comments" to """[{"id": 501}]""")).use { app ->
        val sheet = ReportCommentSheetFragment().apply { arguments = bundleOf("comment_id" to 501L) }
        sheet.show(app.activity.supportFragmentManager, "report")
        app.waitUntil { sheet.view != null }
        // The repository is captured before the click because the sheet is dismissed and may no
        // longer be usable afterwards.
        val repository = sheet.viewModel.commentsRepository
        sheet.requireView().findViewById<View>(R.id.report_button).performClick()
        app.waitUntil { !sheet.isAdded }
        assertEquals(false, sheet.isAdded)
        // A second reportComment call for 501 returns reports 2, which shows the button's click
        // already sent one report to the server.
        assertEquals(2, runBlocking { repository.reportComment(501) }.data!!["reports"].asInt)
    }

    @Test
    fun fileUrlAndAppSettingsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity)
        // Kind 5 with an OrderProduct.Files target starts an activity whose data is the file's
        // URL, recorded on the application because the handler only has a plain View.
        ClickHandler(OrderProduct.Files("https://example.com/file.pdf"), 5).onClick(view)
        assertEquals("https://example.com/file.pdf", shadowOf(activity.application).nextStartedActivity.dataString)
        ClickHandler(activity, 27).onClick(view)
        val settings = shadowOf(activity).nextStartedActivity
        // Kind 27 with the activity as target opens APPLICATION_DETAILS_SETTINGS for this app's
        // package URI.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS" to "package:${activity.packageName}", settings.action to settings.dataString)
    }

    @Test
    fun productImagesResetScrollsTheListBackToTheTop() {
        val activity = app.productdetails.DetailsKit.main()
        val binding = bindings.ProductImageBinding.inflate(activity.layoutInflater, null, false)
        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.adapter = PlaceholderAdapter(8).apply { setItems((1..50).map { "row $it" }) }
        // Measure and layout are run by hand because nothing attaches the binding's root to a
        // window, and RecyclerView only applies scroll positions during layout.
        fun layOut() = binding.root.run { measure(exactly(400), exactly(800)); layout(0, 0, 400, 800) }
        binding.listView.scrollToPosition(40)
        layOut()
        // Kind 20 on the image binding must bring the list, scrolled to row 40 of 50, back to
        // position 0 after the next layout.
        ClickHandler(binding, 20).onClick(binding.root)
        layOut()
        assertEquals(0, (binding.listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun orderAndProductSheetsOpenAndTheirControlsCloseThem() {
        val activity = app.productdetails.DetailsKit.main()
        var cancelled = false
        // Each pair is a kind and the sheet whose own control dismisses it. The cancel sheet also
        // carries a callback to show that cancelling runs it.
        val sheets = listOf(7 to CancelOrderSheetFragment().apply { cancelCallback = { cancelled = true } }, 8 to OrderProductOptionsSheetFragment(),
            19 to ProductDetailsDigitalCardsSheetFragment(), 29 to MoreProductDetailsSheetFragment())
        for ((kind, sheet) in sheets) {
            app.productdetails.DetailsKit.show(activity, sheet)
            ClickHandler(sheet, kind).onClick(sheet.requireView())
            // Dismissal is asynchronous, so each sheet must be fully removed before the next is
            // shown.
            app.productdetails.DetailsKit.waitUntil { !sheet.isAdded }
        }
        assertEquals(true, cancelled)
        var redeemed = false
        val giftSheet = GiftCardRedeemSuccessSheetFragment().apply { redeemCallback = { redeemed = true } }
        app.productdetails.DetailsKit.show(activity, giftSheet)
        ClickHandler(giftSheet, 17).onClick(giftSheet.requireView())
        // Only the callback is checked for the gift card sheet, not its dismissal.
        assertEquals(true, redeemed)
    }

    @Test
    fun sheetHolderCallbacksRun() {
        val calls = ArrayList<Any>()
        val view = View(org.robolectric.RuntimeEnvironment.getApplication())
        // Kinds 21 to 26 each invoke the lambda of the matching holder. For the toggle holder,
        // kind 23 passes true, which is why the list holds true in third place.
        ClickHandler(callbacks.SheetActionHolder { calls.add(21) }, 21).onClick(view)
        ClickHandler(callbacks.ActionSheetHolder { calls.add(22) }, 22).onClick(view)
        ClickHandler(callbacks.ToggleSheetHolder { calls.add(it) }, 23).onClick(view)
        ClickHandler(callbacks.ItemSheetHolder { calls.add(24) }, 24).onClick(view)
        ClickHandler(callbacks.ActionCallbackHolder { calls.add(25) }, 25).onClick(view)
        ClickHandler(callbacks.SecondActionCallbackHolder { calls.add(26) }, 26).onClick(view)
        assertEquals(listOf(21, 22, true, 24, 25, 26), calls)
    }
}
