/*
 * Binds a date option to a DateItemBinding layout. The option's name becomes the section title,
 * the input sits on a rounded, bordered background, and the nested dateView shows either the
 * stored value or a hint. When a date is picked, dateView calls a local callback that forwards the
 * date string together with the option's id through onSetDate, so the listener knows which option
 * changed. binding and languageWords must be set before setData: a null binding turns setData into
 * a no-op, and an unset languageWords throws only once the hint fallback is reached.
 */
package app.product.options

import android.content.Context
import base.BaseStepperView
import colors.ColorHelper
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import databinding.DateItemBinding
import utils.DimensionUnit
import utils.createRoundedDrawable
import utils.markRequired
import utils.toPixels
import utils.toPx

class DateOptionView(
    context: Context, defStyleAttr: Int
) :  BaseStepperView(context, defStyleAttr)  {
    lateinit var languageWords: LanguageWords
    var binding: DateItemBinding? = null
    internal var onSetDate: ((String,Long) -> Unit)? = null

    internal fun setData(item: ProductOption) {
        binding?.apply {
            val callback: (String) -> Unit = { date ->
                onSetDate?.invoke(date, item.id)
            }
            dateView.apply {
                // Inside dateView.apply this assigns dateView's own String-only onSetDate, not
                // this view's two-argument one. The view's callback is reached through callback.
                onSetDate = callback
                setData(item)
            }
            val titleString = item.name
            tvSectionTitle.apply {
                text = titleString
                // required is nullable, and only true adds the required mark.
                if (item.required == true)
                    markRequired()
            }
            inputContainer.apply {
                val backColor = ColorHelper.getColor(this@DateOptionView.context, R.color.slBackgroundSurface)
                val borderColor = ColorHelper.getColor(this@DateOptionView.context, R.color.slBorderSecondary)
                // The corner radius is 4 dp and the border width is 1.5 run through toPx. The
                // border uses the secondary border color and the fill uses the surface color.
                val cornerRadiusPx = 4f.toPixels(DimensionUnit.DP)
                val borderWidthPx = 1.5f.toPx()

                val border = createRoundedDrawable(
                    borderWidthPx,
                    borderColor,
                    cornerRadiusPx,
                    backColor
                )
                background = border
            }
            // A stored inputField takes priority. Otherwise the hint is the description, or the
            // localized "select_date" word when the description is null or empty.
            if (item.inputField.isNotEmpty())
                dateView.text = item.inputField.format()
            else dateView.hint = if (!item.description.isNullOrEmpty()) item.description
                else languageWords.pages.products["select_date"]
        }
    }
}
