// Stand-in for an obfuscated crash-report internal: its error log.
package io.sentry.android.core

object t_2 {
    @JvmStatic fun c(tag: String, message: String) = android.util.Log.e(tag, message)
}
