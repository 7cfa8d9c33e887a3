/*
 * Draws a three-step indicator for rating an order (store, shipping and products), where each step
 * has a name label and a point icon joined by lines. bindRatingData decides which steps show,
 * hides the others, re-anchors the layout constraints and stores the count of shown steps in
 * remainingSteps. updateSteps styles the steps for the rating flow through applyCompletedStyle and
 * keeps the OrderDetailsRating it receives. showRatedStep styles them for browsing finished
 * ratings through applyPendingStyle. previousRatedStep and nextRatedStep read remainingSteps,
 * currentRatedStep and that stored rating, so those three must be set before either getter is
 * read.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import base.BaseStepperView
import databinding.RatingStepperBinding
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import rating.RatedStep
import rating.StepState
import rating.StepperStatus
import javax.inject.Inject

/**
 * Inflates RatingStepperBinding into itself in init, so every child view is reached through
 * binding and exists once the constructor returns.
 */
class StepperView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : BaseStepperView(context, attributeSet) {


    /**
     * Last status passed to updateSteps; it is written only there and starts at RateStore.
     */
    internal var currentStep = StepperStatus.RateStore
        private set

    /**
     * Last step passed to showRatedStep; while it is null, both navigation getters return null.
     */
    internal var currentRatedStep: RatedStep? = null
        private set

    /**
     * Replaced only by updateSteps when it gets a non-null model. bindRatingData takes its own
     * argument and leaves this field alone, so the getters read the rating last given to
     * updateSteps.
     */
    private var orderDetailsRating: OrderDetailsRating = OrderDetailsRating()
    /**
     * Read in init to set the step titles, so it must hold a value by the time the constructor
     * runs.
     */
    @Inject lateinit var languageWords: LanguageWords
    /**
     * Number of visible steps, from 0 to 3. bindRatingData resets it to 3 and subtracts one per
     * hidden step, and both navigation getters branch on it.
     */
    private var remainingSteps: Int = 3


    var binding: RatingStepperBinding


    init {
        // attachToParent is true, so the inflated layout becomes a child of this view.
        binding = RatingStepperBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.tvFirstName.text = languageWords.pages.rating["store"]
        binding.tvSecondName.text = languageWords.pages.rating["shipping"]
        binding.tvThirdName.text = languageWords.pages.rating["products"]


    }


    /**
     * Walks one step back among the visible steps. With all three shown it is a plain chain. With
     * two shown it uses saved feedback to tell which other step is present. Example:
     * remainingSteps 2 and current RatedProduct give RatedStore when shipping feedback is null and
     * RatedShipping when it exists. RatedStore, a null current step, one step or any other count
     * give null.
     */
    internal val previousRatedStep: RatedStep?
        get() {
            // These flags look only at saved feedback in the stored rating, not at the enable
            // flags or hasServiceTry that bindRatingData also weighs.
            val haveNotStoreData = orderDetailsRating.store?.feedback == null
            val haveNotShippingData =
                orderDetailsRating.shipping?.feedback == null


            var previousStep: RatedStep? = null
            when (remainingSteps) {
                // A single visible step has no neighbour, so previousStep stays null.
                1 -> null
                2 -> previousStep = when (currentRatedStep) {
                    RatedStep.RatedStore -> null
                    // From shipping, the getter goes back to the store only when the store has
                    // feedback.
                    RatedStep.RatedShipping -> if (!haveNotStoreData) RatedStep.RatedStore else null
                    RatedStep.RatedProduct -> if (haveNotShippingData) RatedStep.RatedStore else RatedStep.RatedShipping
                    else -> null
                }
                3 -> previousStep = when (currentRatedStep) {
                    RatedStep.RatedStore -> null
                    RatedStep.RatedShipping -> RatedStep.RatedStore
                    RatedStep.RatedProduct -> RatedStep.RatedShipping
                    else -> null
                }
                else -> null
            }

            return previousStep
        }

    /**
     * Works like previousRatedStep but moves forward. With two shown steps, the product step is
     * chosen whenever the stored product list is non-null and non-empty. Example: remainingSteps 2
     * and current RatedStore give RatedShipping for an empty list and RatedProduct for a list with
     * one product. The last step, a null current step or any other count give null.
     */
    internal val nextRatedStep: RatedStep?
        get() {
            // True for a null or empty list; the feedback of each product is not checked here.
            val haveNotReviews =
                orderDetailsRating.products.isNullOrEmpty()


            var nextStep: RatedStep? = null
            // The counts 0 and 1 match no branch that assigns, so nextStep stays null.
            when (remainingSteps) {
                1 -> null
                2 -> nextStep = when (currentRatedStep) {


                    RatedStep.RatedStore -> if (haveNotReviews) RatedStep.RatedShipping else RatedStep.RatedProduct
                    RatedStep.RatedShipping -> if (!haveNotReviews) RatedStep.RatedProduct else null
                    RatedStep.RatedProduct -> null
                    else -> null
                }
                3 -> nextStep = when (currentRatedStep) {
                    RatedStep.RatedStore -> RatedStep.RatedShipping
                    RatedStep.RatedShipping -> RatedStep.RatedProduct
                    RatedStep.RatedProduct -> null
                    else -> null
                }
            }
            return nextStep
        }

    /**
     * Styles the points for viewing a rating: the chosen step gets the OnProgress look and the
     * other two get NotCompleted. It leaves visibility unchanged, so steps hidden by
     * bindRatingData stay hidden.
     */
    internal fun showRatedStep(status: RatedStep) {
        // Stored first so that previousRatedStep and nextRatedStep answer relative to this step,
        // even though the styling below does not read it.
        currentRatedStep = status

        when (status) {

            RatedStep.RatedStore -> {
                applyPendingStyle(
                    StepState.OnProgress,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
            RatedStep.RatedShipping -> {
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyPendingStyle(
                    StepState.OnProgress,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
            RatedStep.RatedProduct -> {
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyPendingStyle(
                    StepState.NotCompleted,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyPendingStyle(
                    StepState.OnProgress,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
        }


    }

    /**
     * Styles the steps for the rating flow. Steps before the current one become Completed and the
     * current one becomes OnProgress. Later steps become Completed only if their feedback already
     * exists. A null model keeps the rating stored earlier.
     */
    internal fun updateSteps(status: StepperStatus, model: OrderDetailsRating?) {
        model?.let {
            orderDetailsRating = it
        }


        // Only saved shipping feedback counts here; the shipping company and the enable flags are
        // not checked.
        val hasShipping = orderDetailsRating.shipping?.feedback != null
        // all on an empty list is true, so an empty product list counts as rated and shows
        // Completed; only a null list gives false.
        val hasProducts =
            orderDetailsRating.products?.all { it.feedback != null } ?: false

        // Kept for callers in the module; this class does not read it back.
        currentStep = status
        when (status) {

            StepperStatus.RateStore -> {
                applyCompletedStyle(
                    StepState.OnProgress,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyCompletedStyle(
                    if (!hasShipping) StepState.NotCompleted else StepState.Completed,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyCompletedStyle(
                    if (!hasProducts) StepState.NotCompleted else StepState.Completed,
                    binding.tvThirdName,
                    binding.thirdPointView
                )

            }

            StepperStatus.RateShipping -> {
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyCompletedStyle(
                    StepState.OnProgress,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyCompletedStyle(
                    if (!hasProducts) StepState.NotCompleted else StepState.Completed,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
            StepperStatus.RateProduct -> {
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyCompletedStyle(
                    StepState.OnProgress,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }

            StepperStatus.Complete -> {
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvFirstName,
                    binding.firstPointView
                )
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvSecondName,
                    binding.secondPointView
                )
                applyCompletedStyle(
                    StepState.Completed,
                    binding.tvThirdName,
                    binding.thirdPointView
                )
            }
        }


    }


    /**
     * Looks used by updateSteps. NotCompleted uses secondary text, an idle-coloured ring and a
     * normal-weight label. OnProgress uses the primary colour for label, ring and point text.
     * Completed draws a green ring with the glyph below and the main text colour. Every state
     * draws a 1.5dp ring over a white fill.
     */
    private fun applyCompletedStyle(
        status: StepState,
        stepName: ElmerioTextView,
        stepPoint: ElmerioIcons
    ) {

        when (status) {
            StepState.NotCompleted -> {
                stepName.setTextColor(ViewUtils.getColor(this, R.color.text_secondary))
                stepPoint.setBackground(
                    DrawableFactory.createShapeDrawable(
                        strokeWidth = ViewUtils.dpToPx(1.5f),
                        strokeColor = ViewUtils.getColor(this, R.color.indicator_idle),
                        cornerRadius = ViewUtils.toPixels(180f, DimensionUnit.DP),
                        solidColor = ViewUtils.getColor(this, R.color.app_white)
                    )
                )
                stepPoint.setTextSize(16f
                )
                stepPoint.setTextColor(ViewUtils.getColor(this, R.color.text_dimmed)
                )
                stepName.setTypeface(DrawableFactory.createTypeface(
                    context,
                    typefaceStyle = FontTypeface.NORMAL
                ))


            }
            StepState.OnProgress -> {
                stepName.setTextColor(ViewUtils.primaryColor())
                stepPoint.setBackground(
                    DrawableFactory.createShapeDrawable(
                        strokeWidth = ViewUtils.dpToPx(1.5f),
                        strokeColor = ViewUtils.primaryColor(),
                        cornerRadius = ViewUtils.toPixels(180f, DimensionUnit.DP),
                        solidColor = ViewUtils.getColor(this, R.color.app_white)
                    )
                )
                stepPoint.setTextSize(16f
                )
                stepPoint.setTextColor(ViewUtils.primaryColor()
                )
                stepName.setTypeface(DrawableFactory.createTypeface(
                    context,
                    typefaceStyle = FontTypeface.MEDIUM
                ))


            }
            StepState.Completed -> {

                stepName.setTextColor(ViewUtils.getColor(this, R.color.text_main))
                stepPoint.setBackground(
                    DrawableFactory.createShapeDrawable(
                        strokeWidth = ViewUtils.dpToPx(1.5f),
                        strokeColor = ViewUtils.getColor(this, R.color.discount_green),
                        cornerRadius = ViewUtils.toPixels(180f, DimensionUnit.DP),
                        solidColor = ViewUtils.getColor(this, R.color.app_white)
                    )
                )
                // Check mark glyph of the icon font
                stepPoint.setText("\ueb80")
                // Larger than the 16 used by the other two states; those states set the size back
                // to 16 when they run.
                stepPoint.setTextSize(26f
                )
                stepPoint.setTextColor(ViewUtils.getColor(this, R.color.discount_green)
                )
                stepName.setTypeface(DrawableFactory.createTypeface(
                    context,
                    typefaceStyle = FontTypeface.MEDIUM
                ))


            }


        }
    }

    /**
     * Looks used by showRatedStep. NotCompleted draws a primary-coloured ring on white with
     * primary text. OnProgress fills the point with the primary colour, adds no stroke and uses
     * white text. Both keep the label in step_text colour at medium weight, so only the point
     * marks the active step.
     */
    private fun applyPendingStyle(
        status: StepState,
        stepName: ElmerioTextView,
        stepPoint: ElmerioIcons
    ) {
        when (status) {
            StepState.NotCompleted -> {
                stepName.setTextColor(ViewUtils.getColor(this, R.color.step_text))
                stepPoint.setBackground(
                    DrawableFactory.createShapeDrawable(
                        strokeWidth = ViewUtils.dpToPx(1.5f),
                        strokeColor = ViewUtils.primaryColor(),
                        cornerRadius = ViewUtils.toPixels(180f, DimensionUnit.DP),
                        solidColor = ViewUtils.getColor(this, R.color.app_white)
                    )
                )
                stepPoint.setTextSize(16f
                )
                stepPoint.setTextColor(ViewUtils.primaryColor()
                )
                stepName.setTypeface(DrawableFactory.createTypeface(
                    context,
                    typefaceStyle = FontTypeface.MEDIUM
                ))
            }
            StepState.OnProgress -> {
                stepName.setTextColor(ViewUtils.getColor(this, R.color.step_text))
                stepPoint.setBackground(
                    DrawableFactory.createShapeDrawable(
                        cornerRadius = ViewUtils.toPixels(180f, DimensionUnit.DP),
                        solidColor = ViewUtils.primaryColor()
                    )
                )
                stepPoint.setTextSize(16f
                )
                stepPoint.setTextColor(ViewUtils.getColor(this, R.color.app_white)
                )
                stepName.setTypeface(DrawableFactory.createTypeface(
                    context,
                    typefaceStyle = FontTypeface.MEDIUM
                ))

            }
            // showRatedStep never passes Completed, so this no-op branch is not reached from the
            // code shown.
            StepState.Completed -> Unit
        }

    }




    /**
     * Decides which steps appear and lays them out. It must run before the navigation getters are
     * read, because they branch on remainingSteps. The argument shadows the stored field and is
     * not kept.
     */
    internal fun bindRatingData(
        orderDetailsRating: OrderDetailsRating,
        hasServiceTry: Boolean = false,
    ) {
        // Reset on each call so that repeated binds start from 3 and don't subtract again from the
        // previous count.
        remainingSteps = 3

        // Each flag tells whether the matching step is hidden
        val haveNotStoreData =
            if (hasServiceTry || !orderDetailsRating.testimonialsEnabled) orderDetailsRating.store?.feedback == null else false


        // Shipping is forced visible when this is not a service try, shipping is enabled and a
        // company is set. Otherwise it shows only if shipping feedback exists. Store and reviews
        // follow a different rule: they are forced visible unless this is a service try or their
        // feature is off, and then they show only with saved data.
        val haveNotShippingData =
            if (!hasServiceTry && orderDetailsRating.shippingEnabled && orderDetailsRating.shipping?.company != null) false
            else orderDetailsRating.shipping?.feedback == null


        val haveNotReviews =
            if (hasServiceTry || !orderDetailsRating.productsEnabled) orderDetailsRating.products.isNullOrEmpty() else false


        // Example: a service try with store feedback, no shipping feedback and an empty product
        // list hides shipping and reviews, which leaves remainingSteps at 1.
        if (haveNotStoreData) remainingSteps--
        if (haveNotShippingData) remainingSteps--
        if (haveNotReviews) remainingSteps--


        if (remainingSteps == 0) {
                 // With no step left to show, the whole stepper collapses.
                 binding.mainView.visibility = View.GONE

            } else binding.mainView.visibility = View.VISIBLE

        // A hidden step loses both its label and its point.
        binding.tvFirstName.visibility = if (haveNotStoreData) View.GONE else View.VISIBLE
        binding.tvSecondName.visibility = if (haveNotShippingData) View.GONE else View.VISIBLE
        binding.tvThirdName.visibility = if (haveNotReviews) View.GONE else View.VISIBLE
        binding.firstPointView.visibility = if (haveNotStoreData) View.GONE else View.VISIBLE
        binding.secondPointView.visibility = if (haveNotShippingData) View.GONE else View.VISIBLE
        binding.thirdPointView.visibility = if (haveNotReviews) View.GONE else View.VISIBLE


        // firstLine shows when the store step and at least one later step are visible. secondLine
        // needs both shipping and reviews, so the store-plus-reviews case relies on firstLine
        // alone.
        binding.firstLine.visibility =
            if (!haveNotStoreData && (!haveNotShippingData || !haveNotReviews)) View.VISIBLE else View.GONE
        binding.secondLine.visibility =
            if (!haveNotShippingData && !haveNotReviews) View.VISIBLE else View.GONE

        // Store and reviews only: firstLine is linked to thirdPointView with an 8dp margin,
        // because secondPointView between them is gone. A lone shipping step, all three steps or
        // no steps match none of the re-anchoring branches here.
        if (haveNotShippingData && !haveNotStoreData && !haveNotReviews) {
            ViewUtils.connect(
                binding.mainView,
                binding.firstLine.id,
                binding.thirdPointView.id,
                ConstraintSet.END,
                ConstraintSet.START,
                ViewUtils.dpToPx(8f)
            )
        }

        // Shipping and reviews only: secondPointView is re-anchored against the parent.
        if (haveNotStoreData && !haveNotShippingData && !haveNotReviews) {
            ViewUtils.connect(
                binding.mainView,
                binding.secondPointView.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                ConstraintSet.START,
                0
            )
        }
        // Store only: firstPointView is anchored to the parent, with END used on both sides.
        if (!haveNotStoreData && haveNotShippingData && haveNotReviews) {
            ViewUtils.connect(
                binding.mainView,
                binding.firstPointView.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                ConstraintSet.END,
                0
            )
        }
        // Reviews only: thirdPointView is anchored to the parent, with START used on both sides.
        if (!haveNotReviews && haveNotShippingData && haveNotStoreData)
            ViewUtils.connect(
                binding.mainView,
                binding.thirdPointView.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ConstraintSet.START,
                0
            )

        // Store and shipping only: secondPointView is re-anchored against the parent.
        if (!haveNotShippingData && !haveNotStoreData && haveNotReviews) {
            ViewUtils.connect(
                binding.mainView,
                binding.secondPointView.id,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                ConstraintSet.END,
                0
            )

        }
        // When all three steps are visible, the third point gets 0.7 and the first gets 0.3. Any
        // other mix gets 0.5 for both.
        if (!haveNotReviews && !haveNotStoreData && !haveNotShippingData) {
            ViewUtils.setWPercent(
                binding.mainView,
                binding.thirdPointView.id,
                0.7f,
                0
            )
            ViewUtils.setWPercent(
                binding.mainView,
                binding.firstPointView.id,
                0.3f,
                0
            )
        } else {
            ViewUtils.setWPercent(
                binding.mainView,
                binding.thirdPointView.id,
                0.5f,
                0
            )
            ViewUtils.setWPercent(
                binding.mainView,
                binding.firstPointView.id,
                0.5f,
                0
            )

        }

    }


    companion object StepperState {
        @JvmField
        internal val INITIAL_INDEX = 0
    }

}
