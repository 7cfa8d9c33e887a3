package utils

import android.view.View
import utils.AppUtils

/** A click listener that drops a second click within a short interval. */
fun View.click(listener: View.OnClickListener) = AppUtils.setSafeClickListener(this, listener)
