package results

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback that takes the result untyped (a permission request's map of grants). */
typealias ActivityResultListener = ActivityResultCallback<Any?>
