/*
 * Animation listener whose behaviour depends on mode. In mode 0 it expects an OrderButtonHolder
 * and, when the text-out animation starts, swaps in the success icon with a darker background and
 * schedules AnimationRunnable mode 1 after 1500 ms. Any other mode expects a View and replays
 * order_chain on it each time an animation ends.
 */
package app.productdetails

import colors.ColorBlender
import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.elmerio.R

class ViewAnimationListener(
    val target: Any,
    val mode: Int = 0
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        when (mode) {
            0 -> (target as OrderButtonHolder).apply {
                val anim: Animation = AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.order_icon_in
                )
                binding.ivSuccess.isVisible = true
                // INVISIBLE rather than GONE keeps the text's space, so the button does not resize
                // while the icon shows.
                binding.tvOrderNow.visibility = View.INVISIBLE
                binding.ivSuccess.startAnimation(anim)
                binding.cvOrderParent.background =
                    DrawableFactory.roundedDrawable(
                        corners = ViewUtils.toPixels(8f, DimensionUnit.DP),
                        tintColor = ColorBlender.blend(ViewUtils.primaryColor(), 0.3f, Color.BLACK)
                    )

                // Restores the order button after the success icon has been shown
                Handler(Looper.getMainLooper()).postDelayed(
                    AnimationRunnable(
                        this, 1
                    ), 1500L
                )
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        when (mode) {
            0 -> {
            }
            else -> (target as View).apply {
                val anim: Animation = AnimationUtils
                    .loadAnimation(
                        context,
                        R.anim.order_chain
                    )
                startAnimation(anim)
            }
        }
    }

    /**
     * Does nothing in any mode.
     */
    override fun onAnimationRepeat(animation: Animation?) {
        when (mode) {
            1 -> {
            }
        }
    }

}
