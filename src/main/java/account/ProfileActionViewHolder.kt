/*
 * Styles a full-width profile card at construction. It gives the container a white rounded
 * background, the icon a round fill in translucent primary color with a white tint, and the action
 * view a lightened primary background. Every color is computed once from the primary color current
 * at that moment, so a later change is not reflected in an existing holder.
 */
package account

import android.content.res.ColorStateList
import com.elmerio.R
import androidx.recyclerview.widget.RecyclerView
import callbacks.VoidAction
import databinding.ItemProfileActionBinding
import java.util.Locale
import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils

class ProfileActionViewHolder(val binding: ItemProfileActionBinding) : RecyclerView.ViewHolder(binding.root) {

    var onAction: VoidAction? = null

    init {
        binding.root.apply {
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            ViewUtils.setMargins(this, ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), 0)
        }

        binding.cardContainer.background = DrawableFactory.createRounded(
            cornerRadius = ViewUtils.toPx(12f, DimensionUnit.DP),
            color = ViewUtils.getColor(binding.root, R.color.app_white)
        )

        binding.iconView.apply {
            background = DrawableFactory.createRounded(
                cornerRadius = ViewUtils.toPx(180f, DimensionUnit.DP),
                color = AppUtils.withAlpha(
                    alpha = 0.8f, color = ViewUtils.primaryColor()
                )
            )
            setImageTintList(
                ColorStateList.valueOf(
                    ViewUtils.getColor(
                        this, R.color.app_white
                    )
                )
            )
        }

        binding.actionView.apply {
            // The action's fill lightens the primary color by a fraction of 0.9. Its title and
            // icon reuse the same 0.8-alpha primary color as the icon badge.
            background = DrawableFactory.createRounded(
                cornerRadius = ViewUtils.toPx(8f, DimensionUnit.DP),
                color = AppUtils.lightenColor(
                    fraction = 0.9f, color = ViewUtils.primaryColor()
                )
            )
            setTitleColor(AppUtils.withAlpha(alpha = 0.8f, color = ViewUtils.primaryColor()))
            setIconColor(AppUtils.withAlpha(alpha = 0.8f, color = ViewUtils.primaryColor()))

            // An Arabic default locale selects one glyph and any other language selects the other.
            if (Locale.getDefault().language == "ar")
                setIcon(AppUtils.iconGlyph(60004))
            else
                setIcon(AppUtils.iconGlyph(60014))

            // onAction is read at click time, so it may be assigned after construction. While it
            // is null, a click does nothing.
            setOnClickListener { onAction?.invoke() }
        }
    }
}
