package analytics

import android.util.Log
import javax.inject.Inject

/** The app's analytics events: screen views are written to the log. */
class AnalyticsEvents @Inject constructor() {

    fun logScreenView(screenClass: String, screenName: String) {
        Log.i("AnalyticsEvents", "screen_view $screenClass $screenName")
    }
}
