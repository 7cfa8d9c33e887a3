/*
 * Drives the two halves of the order button's confirmation animation on an OrderButtonHolder. Mode
 * 0 slides the order text out and hands control to ViewAnimationListener, which shows the success
 * icon and posts this runnable back in mode 1 after 1500 ms.
 */
package app.productdetails

import utils.DimensionUnit
import utils.DrawableFactory
import utils.ViewUtils
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import com.elmerio.R

class AnimationRunnable(val target: OrderButtonHolder, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> target.apply {
                val anim: Animation = AnimationUtils.loadAnimation(
                    binding.root.context, R.anim.order_text_out
                )
                binding.tvOrderNow.startAnimation(anim)
                anim.setAnimationListener(ViewAnimationListener(this))
            }
            else -> target.apply {
                val anim = AnimationUtils.loadAnimation(
                    binding.root.context, R.anim.order_text_in
                )
                binding.ivSuccess.isVisible = false
                binding.tvOrderNow.isVisible = true
                binding.tvOrderNow.startAnimation(anim)
                binding.cvOrderParent.background =
                    DrawableFactory.roundedDrawable(
                        corners = ViewUtils.toPixels(8f, DimensionUnit.DP),
                        tintColor = ViewUtils.primaryColor()
                    )
            }
        }
    }
}
