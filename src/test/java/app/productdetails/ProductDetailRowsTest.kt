/*
 * Checks product detail rows inside MainActivity: related products, the nested list, gallery and
 * image holders, the reviews section, and the order button's success animation. Holders are
 * inflated without a parent and inspected through their bindings. Where a result depends on layout
 * or on posted work, the test measures, lays out or idles the main looper before asserting.
 */
package app.productdetails

import android.graphics.*
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorBlender
import com.elmerio.R
import com.elmerio.models.*
import databinding.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.ViewUtils
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProductDetailRowsTest {
    private val activity = DetailsKit.main()
    private val inflater = activity.layoutInflater

    @Test
    fun relatedProductsNestedListGalleryAndImageRows() {
        val related = HorizontalProductsViewHolder(HorizontalProductsBinding.inflate(inflater, null, false))
        // The related row's height is the product card height plus 80 dp. For example, a 200 px
        // card at density 1 gives 280 px.
        val height = activity.resources.getDimension(R.dimen.product_card_height).toInt() + ViewUtils.dpToPx(80f)
        assertEquals(height, related.binding.root.layoutParams.height)
        assertEquals(ViewUtils.primaryColor(), TextViewCompat.getCompoundDrawableTintList(related.binding.showMore)!!.defaultColor)
        assertSame(related.adapter, related.binding.recommendedRecyclerView.adapter)
        val nested = NestedListBinding.inflate(inflater, null, false)
        assertSame(NestedListViewHolder(nested).nestedAdapter, nested.textRv.adapter)
        assertEquals(RecyclerView.HORIZONTAL, (nested.textRv.layoutManager as LinearLayoutManager).orientation)
        val gallery = ProductGalleryViewHolder(ProductGalleryBinding.inflate(inflater, null, false))
        val image = ProductImageViewHolder(ProductImageBinding.inflate(inflater, null, false))
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so both roots fill the width and wrap their
        // height.
        for (root in listOf(gallery.binding.root, image.binding.root)) assertEquals(listOf(-1, -2), root.layoutParams.let { listOf(it.width, it.height) })
        // Both adapters of the gallery must report stable ids.
        assertTrue(gallery.galleryAdapter.hasStableIds() && gallery.placeholderAdapter.hasStableIds())
    }

    @Test
    fun reviewsSectionShowsTitleMoreAndBreakdown() {
        // Words are set by hand for the comments title and the home display_all key, which become
        // the section title and the show-more label.
        val words = LanguageWords().apply { blocks.comments["title"] = "Reviews"; blocks.home["display_all"] = "Show all" }
        val holder = ReviewsSectionViewHolder(ReviewsSectionBinding.inflate(inflater, null, false))
        var more: Boolean? = null
        holder.moreCallback = { more = it }
        // This bind passes three comments, a summary of 4.5 from 3 reviews, and true for the last
        // two flags. The second bind passes one comment and false for those flags, and then both
        // the show-more label and the breakdown are hidden.
        holder.bind(arrayListOf(Comment(1, "Sara", "Good"), Comment(2, "Omar", "Fine"), Comment(3, "Lina", "Great")), RatingSummary(4.5, 3, mapOf(5 to 2)), false, words, true, null, true, true)
        holder.binding.apply {
            assertEquals(listOf("Reviews", "Show all"), listOf(title.text, showMore.text))
            showMore.performClick()
            // The more callback receives false from this tap.
            assertEquals(false, more)
            // The first child of the breakdown shows the average and the count as "4.5 (3)".
            assertEquals("4.5 (3)", (layoutRatingBreakdown.getChildAt(0) as TextView).text)
            // Comment rows exist only after a measure at a fixed width of 480 px, a layout, and a
            // looper idle.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            root.layout(0, 0, 480, root.measuredHeight)
            shadowOf(Looper.getMainLooper()).idle()
            val row = rvComment.findViewHolderForAdapterPosition(0)!!.itemView
            // The first comment row shows Sara's name and is laid out right to left.
            assertEquals("Sara" to View.LAYOUT_DIRECTION_RTL, row.findViewById<TextView>(R.id.tvName).text.toString() to row.layoutDirection)
        }
        holder.bind(arrayListOf(Comment(1, "Sara")), RatingSummary(4.0), false, words, true, null, false, false)
        assertFalse(holder.binding.showMore.isVisible || holder.binding.layoutRatingBreakdown.isVisible)
    }

    @Test
    fun orderButtonShowsSuccessThenComesBack() {
        val b = OrderButtonBinding.inflate(inflater, activity.requireViewById(android.R.id.content), true)
        // The AnimationRunnable is run directly; drawing the decor view and idling the looper let
        // the success state take effect.
        AnimationRunnable(OrderButtonHolder(b), 0).run()
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        fun background() = (b.cvOrderParent.background as GradientDrawable).color!!.defaultColor
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(b.ivSuccess.visibility, b.tvOrderNow.visibility))
        // During the success state, the icon replaces the label and the background is
        // ColorBlender's blend of the primary colour with black at 0.3.
        assertEquals(ColorBlender.blend(ViewUtils.primaryColor(), 0.3f, Color.BLACK), background())
        // After 1.5 s of looper time, the label returns, the icon is gone, and the background is
        // the plain primary colour again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.ivSuccess.visibility, b.tvOrderNow.visibility))
        assertEquals(ViewUtils.primaryColor(), background())
    }
}
