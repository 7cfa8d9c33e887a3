/*
 * Builds home-page cards directly, a testimonial view and two article view holders, and checks
 * sizes against the screen width, bound texts and the drawables their views receive. Expected
 * widths are the screen width minus a fraction of it, rounded.
 */
package app.home

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.elmerio.R
import com.elmerio.models.HomePageModel.*
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.AppUtils
import utils.DimensionUnit
import utils.ViewUtils
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * The width expectations below come from this value; for a width of 1000, the testimonial gets
     * 900 and the home article gets 700.
     */
    private val w = AppUtils.screenWidth()

    @Test
    fun testimonialCard() {
        val card = TestimonialView(ctx, TestimonialDesign.Vertical)
        // An empty customer name is expected to hide the username, and a null last argument to
        // show a rating of 1f.
        card.setData(Testimonial("Great store", Customer("", "Riyadh", null), null))
        // Runs tasks the card posted to the main looper during setData before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((w - w * 0.1f).roundToInt(), card.layoutParams.width)
        assertEquals("Great store", card.findViewById<TextView>(R.id.tv_testimonial_message).text.toString())
        assertEquals("Riyadh", card.findViewById<TextView>(R.id.tv_city).text.toString())
        assertEquals(View.GONE, card.findViewById<View>(R.id.tv_username).visibility)
        assertEquals(1f, card.findViewById<SimpleRatingBar>(R.id.rating_bar).rating)
        val icon = card.findViewById<TextView>(R.id.tv_start_icon)
        // In the vertical design, the start icon is expected to be visible.
        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals("\uec52", icon.text.toString())

        // A card without a design still binds (it gets the horizontal layout).
        val plain = TestimonialView(ctx, null)
        plain.setData(Testimonial("Fine", Customer("Sara", "Jeddah", null), 4))
        // Passing 4 as the testimonial's last argument is expected to set the rating bar to 4f.
        assertEquals(4f, plain.findViewById<SimpleRatingBar>(R.id.rating_bar).rating)
        assertEquals(View.VISIBLE, plain.findViewById<View>(R.id.tv_username).visibility)
    }

    @Test
    fun articleCards() {
        val inflater = LayoutInflater.from(ctx)
        val home = ArticleViewHolder(databinding.ArticleBinding.inflate(inflater, null, false))
        assertEquals((w - w * 0.3f).roundToInt(), home.binding.root.layoutParams.width)
        val gradient = home.binding.viewGradient.background as GradientDrawable
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gradient.orientation)
        assertEquals(android.graphics.Color.WHITE, (home.binding.tv1.background as GradientDrawable).color!!.defaultColor)
        // Masking keeps only the horizontal relative bits, so vertical gravity on the author name
        // cannot affect the END check.
        assertEquals(Gravity.END, home.binding.tvAuthorName.gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)

        // A second ArticleViewHolder, from app.article with a different binding, is expected to
        // round its card background by 8dp converted to pixels.
        val article = app.article.ArticleViewHolder(bindings.ArticleBinding.inflate(inflater, null, false))
        val radius = ViewUtils.toPx(8f, DimensionUnit.DP)
        assertEquals(radius, (article.binding.cardContainer.background as GradientDrawable).cornerRadius)
    }
}
