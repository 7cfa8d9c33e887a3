/*
 * Compound view for one loyalty prize. It inflates its layout into itself, keeps two optional
 * callbacks that take a PrizeItem, and sets its margins, bottom padding, clipping and elevation
 * once in init.
 */
package app.ui.loyalty

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.R
import com.elmerio.models.LoyaltyProgram
import databinding.LoyaltyPrizeBinding
import utils.LayoutSize
import utils.ViewUtils
import viewbinding.ViewBindingInflater

class LoyaltyPrizeView(context: Context) : ConstraintLayout(context) {

    var onPrizeClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeActionClicked: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    val binding = ViewBindingInflater.inflate(
        this,
        LayoutInflater.from(context),
        true, R.layout.loyalty_prize
    ) as LoyaltyPrizeBinding

    init {
        layoutParams = ViewUtils.marginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        // Adds 2dp of bottom padding, and with clipToPadding off, children may draw into that
        // padding.
        setPadding(0, 0, 0, ViewUtils.dp(2f))
        clipToPadding = false
        // Elevation is in pixels, so 1f is not scaled by screen density.
        elevation = 1f
    }
}
