/*
 * Drives one StepperView through a Robolectric activity. It adds the three step names to the
 * shared rating words, binds a rating with and then without a hidden shipping step, moves the
 * current step and the rated step, and finally measures the layout to check where the dots sit.
 * All calls share one view and one binding, so each assertion depends on the calls before it.
 * bindRatingData comes before updateSteps and showRatedStep, and the last bind adds shipping
 * feedback so that all three dots are laid out.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.app.Activity
import android.view.View
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.OrderDetailsRating.Feedback
import com.elmerio.models.Product
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rating.RatedStep
import rating.StepperStatus
import utils.ViewUtils
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class StepperViewTest {

    @Test
    fun theStepsThatApplyAreShownAndTheRatedStepsFollowEachOther() {
        // The names go into the graph's shared LanguageWords before the view is built, because the
        // test reads them back right after construction with no further call.
        AppGraph.of(RuntimeEnvironment.getApplication()).get(LanguageWords::class.java).pages.rating +=
            mapOf("store" to "Store", "shipping" to "Shipping", "products" to "Products")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stepper = StepperView(activity, Robolectric.buildAttributeSet().build())
        val b = stepper.binding
        assertEquals(listOf("Store", "Shipping", "Products"), listOf(b.tvFirstName, b.tvSecondName, b.tvThirdName).map { it.text.toString() })

        // No shipping feedback and shipping not rateable: its step is hidden.
        val rating = OrderDetailsRating(
            store = OrderDetailsRating.Rated(Feedback(5f)),
            products = arrayListOf(OrderDetailsRating.RatingProductModel(Product(7), Feedback(4f))),
            productsEnabled = true
        )
        stepper.bindRatingData(rating)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(b.firstPointView, b.secondPointView, b.thirdPointView).map { it.visibility })

        // With RateProduct as the status, the test expects the first dot to show the given glyph
        // and the third name to take the primary colour.
        stepper.updateSteps(StepperStatus.RateProduct, rating)
        assertEquals("\ueb80", b.firstPointView.text.toString())
        assertEquals(ViewUtils.primaryColor(), b.tvThirdName.currentTextColor)

        // Rating the store makes the product the next rated step. Rating the product then makes
        // the store the previous one, because with shipping hidden these two steps are adjacent.
        stepper.showRatedStep(RatedStep.RatedStore)
        assertEquals(RatedStep.RatedProduct, stepper.nextRatedStep)
        stepper.showRatedStep(RatedStep.RatedProduct)
        assertEquals(RatedStep.RatedStore, stepper.previousRatedStep)

        // All three steps: round dots at 0.3, 0.5 and 0.7 of the width.
        stepper.bindRatingData(rating.copy(shipping = OrderDetailsRating.Rated(Feedback(3f))))
        // A height spec of 0 has mode UNSPECIFIED, so the view picks its own height while the
        // width is fixed at 600 px.
        b.mainView.run { measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 600, measuredHeight) }
        val dots = listOf(b.firstPointView, b.secondPointView, b.thirdPointView)
        assertEquals(dots.map { it.height }, dots.map { it.width })
        // free is the distance a dot's left edge can travel inside the padding. For example, with
        // no padding and 20 px dots, free is 580, and a dot whose left edge is at 174 gives 174 *
        // 10 / 580 = 3.0, which rounds to 3.
        val free = b.mainView.width - b.mainView.paddingLeft - b.mainView.paddingRight - b.firstPointView.width
        assertEquals(listOf(3, 5, 7), dots.map { ((it.left - b.mainView.paddingLeft) * 10f / free).roundToInt() })
    }
}
