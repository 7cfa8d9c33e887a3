package util

import android.view.View
import android.widget.ImageView
import utils.AppUtils
import utils.ImageLoader

/** Shows the image at [url] in this view. */
fun ImageView.loadImage(url: String?) = ImageLoader.loadImage(this, url)

/** A click listener that drops a second click within a short interval. */
fun View.setSafeClickListener(listener: View.OnClickListener) = AppUtils.setSafeClickListener(this, listener)
