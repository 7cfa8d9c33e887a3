package services

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** The analytics services whose events the menu screen logs. */
class AnalyticsEvents(context: Context) {
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
