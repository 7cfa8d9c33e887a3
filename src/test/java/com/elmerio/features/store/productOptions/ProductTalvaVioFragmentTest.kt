/*
 * Hosts ProductTalvaVioFragment in a plain FragmentActivity with the given ProductOptions and
 * OptionsKit words, reading its rows through OptionsKit.rows. The upload test runs against a local
 * StoreApiServer. A row click records the option id, and an image pick is delivered to
 * ImagePickResultListener. The test checks that the bytes reach the server, that the row switches
 * to its uploaded state, and that remove restores the select label. The second test checks that a
 * colour pick changes selection only within its own option and redraws the swatch overlay.
 */
package com.elmerio.features.store.productOptions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import activityresult.ActivityResultData
import app.productoptions.OptionsKit
import app.productoptions.OptionsKit.rows
import app.productoptions.OptionsKit.value
import app.talvavio.ImagePickResultListener
import bindings.FileUploadItemBinding
import com.elmerio.di.AppGraph
import com.elmerio.models.ProductOption
import databinding.OptionValueItemBinding
import network.StoreApi
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storeapi.StoreApiServer

@RunWith(RobolectricTestRunner::class)
class ProductTalvaVioFragmentTest {
    @get:Rule val folder = TemporaryFolder()

    private fun start(vararg options: ProductOption): ProductTalvaVioFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Options and words are set before the fragment is added, so its view is built from them.
        val fragment = ProductTalvaVioFragment().apply { this.options += options; languageWords = OptionsKit.words() }
        // commitNow runs the transaction synchronously, so the fragment's view exists when start
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * single() fails unless the list has exactly one row, the upload option.
     */
    private fun uploadRow(fragment: ProductTalvaVioFragment) = FileUploadItemBinding.bind(rows(fragment.requireView()).single())

    @Test
    fun aPickedImageIsUploadedToTheStoreApiShownAndRemoved() {
        val server = StoreApiServer(folder.root)
        server.start().use {
            // baseUrl is set before the fragment starts so the upload goes to the test server.
            AppGraph.of(RuntimeEnvironment.getApplication()).get(StoreApi::class.java).baseUrl = server.url()
            val fragment = start(ProductOption(4, "Your photo", type = "upload"))
            var row = uploadRow(fragment)
            assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.tvSelectFile.visibility, row.layoutImageUploaded.visibility))
            assertEquals("Select", row.tvSelectFile.title.toString())
            row.root.performClick()
            // The click stores option id 4, so the later pick result is tied to that option.
            assertEquals(4L, fragment.uploadOptionId)
            val photo = folder.newFile("photo.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            // A synthetic RESULT_OK carrying the file's URI stands in for the system image picker,
            // with request code 0.
            ImagePickResultListener(fragment, 0).onResult(ActivityResultData(Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo))))
            // uploadedImages is keyed by option id and filled once the upload succeeds.
            OptionsKit.waitUntil { fragment.uploadedImages[4L].orEmpty().isNotEmpty() }
            val url = fragment.uploadedImages[4L]!!.single().url!!
            // The server stored exactly the picked bytes under the URL it returned.
            assertArrayEquals(byteArrayOf(1, 2, 3), server.uploads.files[url])
            // The row is bound again because the list redraws its views after the upload.
            row = uploadRow(fragment)
            assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(row.tvSelectFile, row.layoutImageUploaded, row.ivRemoveImage).map { it.visibility })
            row.ivRemoveImage.performClick()
            assertEquals(View.VISIBLE, uploadRow(fragment).tvSelectFile.visibility)
        }
    }

    @Test
    fun aPickUpdatesTheSelectionOfItsOptionAndRedrawsTheList() {
        val red = value(1, "Red", selected = true)
        val blue = value(2, "Blue")
        // Size has S preselected to show that a colour pick leaves other options untouched.
        val size = ProductOption(2, "Size", values = arrayListOf(value(3, "S", selected = true), value(4, "M")))
        val fragment = start(ProductOption(1, "Colour", type = "color", values = arrayListOf(red, blue)), size)
        val swatches = rows(fragment.requireView())
        // Rows follow the colour values in order, so index 1 is Blue.
        swatches[1].performClick()
        assertEquals(blue, fragment.selectedOption[1L])
        assertEquals(listOf(false, true, true), listOf(red.isSelected, blue.isSelected, size.values!![0].isSelected))
        // The rows are read again because the pick redraws the list.
        assertEquals(View.VISIBLE, OptionValueItemBinding.bind(rows(fragment.requireView())[1]).ivSelectedOverlay.visibility)
    }
}
