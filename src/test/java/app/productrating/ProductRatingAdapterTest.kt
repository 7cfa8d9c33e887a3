/*
 * Drives ProductRatingAdapter by hand through two product rows. It checks the texts each row fills
 * from LanguageWords, the listener events that rating, image removal and image taps raise, and the
 * JSON ratings payload built from the models. Rows are created and bound directly against a
 * RecyclerView parent without layout, so the test controls the binding order. The same adapter is
 * then refilled with a single product to check the form state of a one-product order.
 */
package app.productrating

import android.app.Activity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating.Feedback
import com.elmerio.models.OrderDetailsRating.RatingProductModel
import com.elmerio.models.Product
import orderdetails.ImageClickListener
import orderdetails.ImageRemoveListener
import orderrating.RatingChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductRatingAdapterTest {

    @Test
    fun eachProductIsRatedInItsRowAndThePayloadCarriesTheRatings() {
        val words = LanguageWords().apply {
            pages.rating["write_product_rate"] = "Rate it,"
            common.errors["not_less_than_chars"] = "at least :chars letters"
            // Each message keeps a colon placeholder that the row fills: the expected hint shows
            // :chars as 4, :count as 3, :types as "jpg , jpeg , png" and :size as 263*350, with
            // the image lines joined by newlines.
            common.messages += mapOf("maximum_images" to "Up to :count", "allowed_images" to ":types", "right_size_image" to ":size")
            common.uploader["upload"] = "Upload"
        }
        val tea = RatingProductModel(Product(7, "Tea"), Feedback())
        // Mug arrives already rated with three images, one name wrapped in quotes; the expected
        // payload lists it as plain a.png.
        val mug = RatingProductModel(Product(8, "Mug"), Feedback(4f, "Nice", arrayListOf("\"a.png\"", "b.png", "c.png")))
        val events = mutableListOf<String>()
        val adapter = ProductRatingAdapter().apply {
            imageClickListener = ImageClickListener { events += "add ${it.product?.name}" }
            imageRemoveListener = ImageRemoveListener { model, url -> events += "remove ${model.product?.name} $url" }
            ratingChangeListener = RatingChangeListener { events += "rated ${it.product?.name} ${it.feedback?.rating}" }
            updateItems(words, arrayListOf(tea, mug), true)
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // Each index is used both as view type and as the bound position, so row 0 is Tea and row
        // 1 is Mug.
        val rows = (0..1).map { adapter.onCreateViewHolder(parent, it).also { row -> adapter.onBindViewHolder(row, it) } }
        val teaRow = rows[0].binding
        assertEquals("Tea", teaRow.tvProductName.text.toString())
        assertEquals("Rate it, at least 4 letters", teaRow.tvRateHint.text.toString())
        assertEquals("Up to 3\njpg , jpeg , png\n263*350", teaRow.tvImageHint.text.toString())
        assertTrue(teaRow.uploadBinding.tvSelectFile.isVisible)
        // The upload button shows for Tea, which has no images, and is hidden for Mug, whose three
        // images match the limit of 3 in the hint.
        assertFalse(rows[1].binding.uploadBinding.tvSelectFile.isVisible)

        // A comment typed before the rating is kept.
        teaRow.etComment.setText("Fresh")
        teaRow.ratingBar.rating = 5f
        // Rebinding after the rating must keep both the new rating and the typed comment, as the
        // payload below shows.
        adapter.onBindViewHolder(rows[0], 0)
        val images = rows[1].adapter
        // Binds image position 1 of Mug's own image adapter, so its removal reports b.png.
        val image = images.onCreateViewHolder(rows[1].binding.rvImages, 0).also { images.onBindViewHolder(it, 1) }
        image.binding.ivRemoveImage.performClick()
        image.binding.root.performClick()
        assertEquals(listOf("rated Tea 5.0", "remove Mug b.png", "add Mug"), events)
        // Removal only reaches the listener: b.png is still in Mug's images. Tea gets no images
        // key because it has none.
        assertEquals(
            """[{"rating":5.0,"comment":"Fresh","product_id":7}, {"rating":4.0,"comment":"Nice","product_id":8,"images":["a.png","b.png","c.png"]}]""",
            adapter.buildRatingsPayload().toString()
        )

        tea.feedback = null
        // With one product's feedback cleared, the adapter builds no payload at all.
        assertNull(adapter.buildRatingsPayload())

        // A one-product order has no toggle, and its form is open.
        adapter.updateItems(words, arrayListOf(RatingProductModel(Product(9, "Pen"), Feedback())), false)
        val only = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.binding
        assertEquals(false to true, only.ivCollapse.isVisible to only.layoutProductRating.isVisible)
    }
}
