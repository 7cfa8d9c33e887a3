// Stand-in for a crash-report internal: its error log.
package io.sentry.android.core

object ErrorLog {
    @JvmStatic fun error(tag: String, message: String) = android.util.Log.e(tag, message)
}
