package core

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import utils.AppUtils

/** The store's HTML snippet [html] (a badge title, say) as styled text. */
fun getHtmlSpan(html: String?): CharSequence = AppUtils.toBadgeText(html)

/** A short grow-and-settle pulse that draws the eye to a product cell's action icon. */
fun View.playMaxClickAnimation() {
    animate().scaleX(1.15f).scaleY(1.15f).setDuration(120L).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(120L).start()
    }.start()
}

/** Runs [listener] for a click on [view], dropping a second click within a short interval. */
fun setOnSafeClickListener(view: View, listener: View.OnClickListener) =
    AppUtils.setSafeClickListener(view, listener)

/**
 * Shows the image at [url] as this view's background, leaving the foreground image free.
 * With [keepImage] false, any foreground image is cleared first.
 */
fun ImageView.loadImageAsBackground(url: String?, keepImage: Boolean = false) {
    if (!keepImage) setImageDrawable(null)
    Glide.with(this).load(url).into(object : CustomViewTarget<ImageView, Drawable>(this) {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.background = errorDrawable
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            view.background = placeholder
        }
    })
}
