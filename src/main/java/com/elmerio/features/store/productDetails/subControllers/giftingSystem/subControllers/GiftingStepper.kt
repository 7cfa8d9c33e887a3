/*
 * A three-step progress indicator for the gifting flow: it inflates its layout into itself, fills
 * in the three step labels once from the injected language words, and then waits for
 * updateStepViews to style the steps. Each call to updateStepViews records the step and passes
 * every label and icon pair through styleStep, which picks colors, icon text and a rounded
 * background for that pair's state. Because styleStep reads currentStep to choose the digit it
 * shows, the step must be stored before any styling runs.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem.subControllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import bindings.GiftingStepBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import customviews.BaseCustomView
import gifting.GiftingStep
import gifting.StepState
import utils.DimensionUnit
import utils.DrawableUtils
import utils.LayoutSize
import utils.ViewUtils
import javax.inject.Inject

class GiftingStepper(context: Context, attributeSet: AttributeSet) :
    BaseCustomView(context, attributeSet) {

    // Filled by the base view's init, before the labels below read it.
    @Inject
    lateinit var languageWords: LanguageWords
    var binding :GiftingStepBinding
    /**
     * Can be read inside the module but only changes through updateStepViews.
     */
    internal var currentStep = GiftingStep.STEP_1
        private set
    /**
     * Fixed at 2, matching the two cases that updateStepViews handles.
     */
    internal val totalSteps =2

init {
    // Passing true attaches the inflated layout to this view, so its children become this view's
    // children.
    binding = GiftingStepBinding.inflate(LayoutInflater.from(context), this, true)
    layoutParams = ViewUtils.marginLayoutParams(
        width = LayoutSize.FILL,
        height = LayoutSize.WRAP
    )
    // The labels are set only here and stay the same when the step changes; the first two come
    // from the buyAsGift block and the third from the checkout page.
    binding.tvFirstName.text = languageWords.blocks.buyAsGift.get("gift_details")
    binding.tvSecondName.text = languageWords.blocks.buyAsGift.get("receiver_details")
    binding.tvThirdName.text = languageWords.pages.checkout.get("payment_way")

}

    /**
     * Every state uses the same 180dp radius, so the icon changes only in fill, stroke and text.
     */
    private fun styleStep(status: StepState, label: ElmerioTextView, icon: ElmerioIcons) {
        when (status) {
            StepState.OnProgress -> {
                label.setTextColor(ViewUtils.primaryColor())
                icon.apply {
                    setTextColor(ViewUtils.getColor(this@GiftingStepper, R.color.app_white))
                    // The digit comes from currentStep, not from the icon: STEP_1 gives "1" and
                    // any other step gives "2", so updateStepViews(STEP_2) shows "2" on the second
                    // icon.
                    setText("${if (currentStep == GiftingStep.STEP_1) 1 else 2}")
                    background= DrawableUtils.roundedShape(radiusMinPX = ViewUtils.toPx(180F, DimensionUnit.DP), colorStr = ViewUtils.primaryColor())
                }
            }

            // This branch does not set the icon's text color, so the icon keeps the color an
            // earlier call gave it, such as white from OnProgress.
            StepState.Competed -> {
                label.setTextColor(ViewUtils.getColor(this, R.color.text_main))
                icon.apply {
                    // icon-font glyph shown for a completed step
                    setText("\uEB7B")
                    background= DrawableUtils.roundedShape(radiusMinPX = ViewUtils.toPx(180F, DimensionUnit.DP), colorStr = ViewUtils.primaryColor())
                }
            }
            // The icon text is left unchanged here, and the icon is drawn as a white shape with a
            // 1dp outline instead of a primary-color fill.
            StepState.NotCompeted -> {
                label.setTextColor(ViewUtils.getColor(this, R.color.text_secondary))
                icon.apply {
                    setTextColor(ViewUtils.getColor(this@GiftingStepper, R.color.text_secondary))
                    background= DrawableUtils.roundedShape(strokeWithPX = ViewUtils.dpToPx(1F), strokeColor = ViewUtils.getColor(this@GiftingStepper, R.color.stroke_idle),radiusMinPX = ViewUtils.toPx(180F, DimensionUnit.DP), colorStr = ViewUtils.getColor(this@GiftingStepper, R.color.app_white))
                }
            }
        }
    }

    /**
     * Nothing is styled until this runs, since construction only sets the labels; currentStep is
     * stored first because styleStep reads it.
     */
    fun updateStepViews(status: GiftingStep) {
        this.currentStep = status
        when (status) {
            GiftingStep.STEP_1 -> {
                styleStep(StepState.OnProgress, binding.tvFirstName, binding.firstPointView)
                styleStep(StepState.NotCompeted, binding.tvSecondName, binding.secondPointView)
                styleStep(StepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)

            }

            GiftingStep.STEP_2 -> {
                // On STEP_2 the first icon shows the completed glyph, the second shows "2" and the
                // third stays outlined.
                styleStep(StepState.Competed, binding.tvFirstName, binding.firstPointView)
                styleStep(StepState.OnProgress, binding.tvSecondName, binding.secondPointView)
                styleStep(StepState.NotCompeted, binding.tvThirdName, binding.thirdPointView)
            }
        }
    }

}
