/*
 * Exercises two product-details bottom sheets, each shown through DetailsKit over one shared
 * activity. sizeGuide shows the size guide sheet, waits until its first details page has loaded
 * HTML into its WebView, and returns the visible tab titles with that HTML. The size guide test
 * checks that the guide body is wrapped with dir="ltr", or dir="rtl" under an Arabic default
 * locale, and that a single guide shows no tabs. The custom fields test checks the date, link and
 * file rows, and that tapping them opens the URL or queues a download.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.app.DownloadManager
import android.net.Uri
import android.widget.*
import androidx.core.os.bundleOf
import app.productdetails.DetailsKit
import com.elmerio.features.store.productDetails.subControllers.customFields.CustomFieldsSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.*
import com.elmerio.models.CustomField
import com.elmerio.models.CustomField.Field
import com.elmerio.models.ProductDetails.SizeGuides
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import utils.DateUtils
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProductSheetsTest {
    private val activity = DetailsKit.main()

    /** Shows the size guide sheet with [guides]; gives its tab titles and the first page's HTML. */
    private fun sizeGuide(vararg guides: SizeGuides): Pair<List<CharSequence?>, String> {
        val sheet = DetailsKit.show(activity, SizeGuideSheetFragment().apply { arguments = bundleOf("data" to arrayListOf(*guides)) })
        // The HTML is read from the data last passed to loadDataWithBaseURL, and stays null until
        // the page fragment and its binding exist.
        fun html() = sheet.childFragmentManager.fragments.filterIsInstance<SizeGuideDetailsFragment>().firstOrNull()
            ?.binding?.let { shadowOf(it.sizeGuideWebView).lastLoadDataWithBaseURL?.data }
        DetailsKit.waitUntil { html() != null }
        val tabs = sheet.binding!!.tabs
        // Titles are kept only while the tab strip is shown, so a single guide whose tabs are
        // hidden yields an empty list.
        return (0 until tabs.tabCount).filter { tabs.isShown }.map { tabs.getTabAt(it)!!.text } to html()!!
    }

    @Test
    fun sizeGuideSheetHasATabPerGuideAndLoadsTheGuidesHtml() {
        // Only the first guide's HTML is loaded into the first page.
        assertEquals(listOf("Shirts", "Shoes") to "<html dir=\"ltr\"><body><p>S M L</p></body></html>",
            sizeGuide(SizeGuides("Shirts", "<p>S M L</p>"), SizeGuides("Shoes", "<p>40</p>")))
        // The Arabic locale is set only for this call, and finally restores Locale.US so later
        // tests run in the usual locale.
        Locale.setDefault(Locale("ar"))
        try {
            assertEquals(listOf<String>() to "<html dir=\"rtl\"><body><p>S</p></body></html>", sizeGuide(SizeGuides("Shirts", "<p>S</p>")))
        } finally {
            Locale.setDefault(Locale.US)
        }
    }

    @Test
    fun customFieldsSheetListsFieldsWithLinkAndDownloadRows() {
        DetailsKit.words().apply { common.elements["browse"] = "Browse"; pages.thankYou["download"] = "Download" }
        val field = CustomField("Specs", listOf(Field("Made", "2024-01-05", CustomField.Type.Date),
            Field("Site", "https://shop.example", CustomField.Type.Url), Field("Manual", "https://shop.example/m.pdf", CustomField.Type.File)))
        val sheet = DetailsKit.show(activity, CustomFieldsSheetFragment().apply { arguments = bundleOf("customField" to field) })
        val table = sheet.binding!!.tableLayout
        fun cell(row: Int, column: Int) = (table.getChildAt(row) as TableRow).getChildAt(column) as TextView
        assertEquals("Specs", sheet.binding!!.titleView.text)
        // Column 2 holds each value: the date goes through DateUtils.formatDate, the URL row shows
        // the "browse" word and the file row shows the "download" word.
        assertEquals(listOf("Made", DateUtils.formatDate("2024-01-05"), "Browse", "Download"),
            listOf(cell(0, 0).text, cell(0, 2).text, cell(1, 2).text, cell(2, 2).text))
        cell(1, 2).performClick()
        // Tapping the link row starts an activity for that URI.
        assertEquals(Uri.parse("https://shop.example"), shadowOf(getApplication()).nextStartedActivity.data)
        cell(2, 2).performClick()
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Tapping the file row enqueues a DownloadManager request for the file's URL.
        assertEquals(Uri.parse("https://shop.example/m.pdf"), shadowOf(downloads.getRequest(0)).uri)
    }
}
