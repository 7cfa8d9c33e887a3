package app.productdetails

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import colors.ColorBlender
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingSummary
import databinding.HorizontalProductsBinding
import databinding.NestedListBinding
import databinding.OrderButtonBinding
import databinding.ReviewsSectionBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
    fun relatedProductsAndNestedListRows() {
        val related = HorizontalProductsViewHolder(HorizontalProductsBinding.inflate(inflater, null, false))
        val height = activity.resources.getDimension(R.dimen.item_view_height).toInt() + ViewUtils.dpToPx(80f)
        assertEquals(height, related.binding.root.layoutParams.height)
        assertEquals(ColorStateList.valueOf(ViewUtils.primaryColor()), TextViewCompat.getCompoundDrawableTintList(related.binding.showMore))
        assertSame(related.adapter, related.binding.recommendedRecyclerView.adapter)
        val binding = NestedListBinding.inflate(inflater, null, false)
        val nested = NestedListViewHolder(binding)
        assertSame(nested.nestedAdapter, binding.textRv.adapter)
        assertTrue(nested.nestedAdapter.hasStableIds())
    }

    @Test
    fun reviewsSectionShowsTitleMoreAndBreakdown() {
        val words = LanguageWords().apply { blocks.comments["title"] = "Reviews"; blocks.home["display_all"] = "Show all" }
        val holder = ReviewsSectionViewHolder(ReviewsSectionBinding.inflate(inflater, null, false))
        var more: Boolean? = null
        holder.moreCallback = { more = it }
        holder.bind(arrayListOf("Good", "Fine", "Great"), RatingSummary(4.5, 3, mapOf(5 to 2, 4 to 1)), false, words, true, null, false, true)
        holder.binding.apply {
            assertEquals("Reviews", title.text)
            assertEquals("Show all", showMore.text)
            showMore.performClick()
            assertEquals(false, more)
            assertEquals("4.5 (3)", (layoutRatingBreakdown.getChildAt(0) as TextView).text)
            assertEquals("5 ★  2", (layoutRatingBreakdown.getChildAt(1) as TextView).text)
            assertEquals(3, rvComment.adapter!!.itemCount)
        }
        holder.bind(arrayListOf("Good"), RatingSummary(4.0), false, words, true, null, false, false)
        assertFalse(holder.binding.showMore.isVisible)
        assertFalse(holder.binding.layoutRatingBreakdown.isVisible)
    }

    @Test
    fun orderButtonShowsSuccessThenComesBack() {
        val binding = OrderButtonBinding.inflate(inflater, DetailsKit.content(activity), true)
        AnimationRunnable(OrderButtonHolder(binding), 0).run()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        fun background() = (binding.cvOrderParent.background as GradientDrawable).color!!.defaultColor
        assertTrue(binding.ivSuccess.isVisible)
        assertEquals(View.INVISIBLE, binding.tvOrderNow.visibility)
        assertEquals(ColorBlender.blend(ViewUtils.primaryColor(), 0.3f, Color.BLACK), background())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(binding.ivSuccess.isVisible)
        assertTrue(binding.tvOrderNow.isVisible)
        assertEquals(ViewUtils.primaryColor(), background())
    }
}
