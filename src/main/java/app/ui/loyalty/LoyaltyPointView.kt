/*
 * Compound view that inflates the loyalty point layout into itself and keeps the typed binding. It
 * also holds a click listener that nothing in this class invokes.
 */
package app.ui.loyalty

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmerio.R
import loyaltyprogram.PointClickListener
import databinding.LoyaltyPointBinding
import utils.LayoutSize
import utils.ViewUtils
import viewbinding.ViewBindingInflater

class LoyaltyPointView(context: Context) : ConstraintLayout(context) {

    var onActionClick: PointClickListener? = null
    /**
     * Inflates with attach set to true, so the layout becomes this view's child; the property
     * initializer runs before init.
     */
    val binding = ViewBindingInflater.inflate(
        this,
        LayoutInflater.from(context),
        true, R.layout.loyalty_point
    ) as LoyaltyPointBinding

    init {
        layoutParams = ViewUtils.marginLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

}
