package utils

import android.view.View
import android.widget.ImageView

/** Shows the image at [url] in this view. */
fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)

/** A click listener that drops a second click within a short interval. */
fun View.setSafeClickListener(listener: View.OnClickListener) = AppUtils.setSafeClickListener(this, listener)
