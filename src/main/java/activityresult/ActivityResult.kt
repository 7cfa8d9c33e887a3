package activityresult

import android.content.Intent

/** What an activity started for a result sent back. */
data class ActivityResultData(val resultCode: Int, val intent: Intent?)

/** Receives the result of a launched activity or picker. */
interface ActivityResultListener {
    fun onResult(data: Any?)
}
