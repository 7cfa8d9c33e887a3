/*
 * Shows a time-entry option inside a stepper base view. setData links the inner time view's
 * callback to onSetTime, titles the section and marks it when required, gives the container a
 * rounded, bordered white background, and fills the hint and current value. binding must be
 * assigned before setData, or the call does nothing. languageWords must be initialized when the
 * option has no description.
 */
package app.product.options

import base.BaseStepperView
import databinding.TimeOptionBinding
import utils.DimensionUnit
import utils.DrawableFactory
import utils.addAsterisk
import utils.dpToPx
import utils.toPixels

import android.content.Context

import androidx.core.content.ContextCompat

import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.R

class ProductTimeOptionView(context: Context, defStyleAttr: Int) :
    BaseStepperView(context, defStyleAttr) {
    internal var binding: TimeOptionBinding? = null
    lateinit var languageWords: LanguageWords
    internal var onSetTime: ((time: String, optionId: Long) -> Unit)? = null

    internal fun setData(item: ProductOption) {
        binding?.apply {
            // The lambda reads onSetTime when a time is set, not when setData runs, so assigning
            // onSetTime later still takes effect.
            timeView.onSetTime = { time, optionId ->
                onSetTime?.invoke(time, optionId)
            }
            tvSectionTitle.text = item.name
            if (item.required == true) tvSectionTitle.addAsterisk()

            val backgroundColor = ContextCompat.getColor(context, R.color.app_white)
            val strokeColor = ContextCompat.getColor(context, R.color.stroke_idle)
            // The corner radius of 4 dp and the 1.5 dp stroke are both converted to pixels before
            // the drawable is built.
            val cornerRadius = 4f.toPixels(DimensionUnit.DP)
            val backgroundDrawable = DrawableFactory.createRoundedDrawable(
                1.5f.dpToPx(),
                strokeColor,
                cornerRadius,
                backgroundColor,
            )
            timeContainer.background = backgroundDrawable
            timeView.apply {
                // Without a description the localized "select time" text is shown
                hint =
                    if (!item.description.isNullOrEmpty()) item.description
                    else languageWords.pages.products["select_time"]
                // The option's existing inputField is shown as the current value, and the hint
                // remains visible while it is empty.
                text = item.inputField
            }
        }
    }
}
