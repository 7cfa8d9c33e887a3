/*
 * Exercises the product details helpers on a live activity from DetailsKit. It covers three
 * installment lambdas that each open the installments sheet, TabSelectionHandler switching an item
 * sheet between its details and comments containers, wallet tabs reporting positions, and
 * WebViewLayoutListener clamping a tall description. Fragment work and posted view updates run on
 * the main looper, so the tests wait on it instead of checking at once.
 */
package app.ui.productdetails

import android.view.View
import app.productdetails.DetailsKit
import bindings.*
import com.elmerio.models.*
import com.elmerio.views.ElmerioWebView
import com.google.android.material.tabs.TabLayout
import databinding.WalletTabsBinding
import loyalty.ui.WalletTabsViewHolder
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ProductDetailsSectionsTest {
    private val activity = DetailsKit.main()
    private val inflater = activity.layoutInflater
    /**
     * One description binding is shared by the action and toggle sheet holders in each test.
     */
    private val description = DescriptionSheetHolder.inflate(inflater, null, false)

    @Test
    fun anInstallmentTapShowsTheInstallmentsSheet() {
        val gallery = ItemSheetHolder(GalleryHolder.inflate(inflater, null, false))
        val fm = activity.supportFragmentManager
        for (lambda in listOf(ActionSheetInstallmentsLambda(ActionSheetHolder(description)), ToggleSheetInstallmentsLambda(ToggleSheetHolder(description)), ItemSheetInstallmentsLambda(gallery))) {
            val installment = ProductDetails.ServicesBlocks.Installment()
            lambda(installment)
            // The sheet is found by its tag and must hold the very installment passed in, compared
            // by identity.
            DetailsKit.waitUntil { fm.findFragmentByTag("InstallmentsBottomSheetFragment")?.arguments?.get("installments") === installment }
            // Removing the sheet with commitNow leaves no fragment under that tag before the next
            // lambda runs.
            fm.beginTransaction().remove(fm.findFragmentByTag("InstallmentsBottomSheetFragment")!!).commitNow()
        }
    }

    @Test
    fun detailsTabsShowTheSelectedTabsContainerAndWalletTabsReportTheirPosition() {
        val holder = ItemSheetHolder(GalleryHolder.inflate(inflater, null, false)).apply { detailsTag = "details"; commentsTag = "comments" }
        val tabs = TabLayout(activity)
        // The handler is added before the tabs because adding the first tab selects it, which
        // shows the details container.
        tabs.addOnTabSelectedListener(TabSelectionHandler(holder, tabs, 0))
        tabs.addTab(tabs.newTab().setTag("details"))
        tabs.addTab(tabs.newTab().setTag("comments"))
        fun shown() = listOf(holder.binding.containerDetails.visibility, holder.binding.commentsContainer.visibility)
        assertEquals(listOf(View.VISIBLE, View.GONE), shown())
        tabs.getTabAt(1)!!.select()
        assertEquals(listOf(View.GONE, View.VISIBLE), shown())
        val words = LanguageWords().apply { pages.loyaltyProgram.putAll(mapOf("earn_points" to "Earn", "rewards" to "Rewards")) }
        val wallet = WalletTabsViewHolder(WalletTabsBinding.inflate(inflater, null, false), words)
        val positions = ArrayList<Int>()
        wallet.tabSelectedListener = { positions += it }
        wallet.binding.tabLayout.getTabAt(1)!!.select()
        // Only position 1 is reported, so no selection reached the listener before it was set.
        assertEquals(listOf(1), positions)
    }

    @Test
    fun aTallDescriptionIsClampedWhenExpanded() {
        // The content height is fixed at 800, so the listener works with a content size chosen by
        // the test.
        val webView = object : ElmerioWebView(activity) { override fun getContentHeight() = 800 }
        activity.setContentView(webView)
        // Robolectric's WebView takes no frame from layout(), so its bottom is set directly.
        View::class.java.getDeclaredField("mBottom").apply { isAccessible = true }.setInt(webView, 2000)
        val holder = ActionSheetHolder(description)
        holder.expanded = true
        // Reports a layout whose bottom is 2000 while the holder is expanded. The listener hides
        // the view at once and shows it again later with a clamped height.
        WebViewLayoutListener(webView, holder, description, 0).onLayoutChange(webView, 0, 0, 100, 2000, 0, 0, 0, 0)
        assertEquals(View.GONE, webView.visibility)
        DetailsKit.waitUntil { webView.isShown }
        assertEquals(ViewUtils.toPx(webView, ViewUtils.dp(50f)), webView.layoutParams.height)
    }
}
