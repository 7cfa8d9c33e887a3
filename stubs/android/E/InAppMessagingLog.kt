// Stand-in for an in-app messaging internal: its info and debug log.
package E

object InAppMessagingLog {
    @JvmStatic fun info(message: String) = android.util.Log.i("FIAM.Headless", message)
    @JvmStatic fun debug(message: String) = android.util.Log.d("FIAM.Headless", message)
}
