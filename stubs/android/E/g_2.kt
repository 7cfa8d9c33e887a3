// Stand-in for an obfuscated in-app messaging internal: its info and debug log.
package E

object g_2 {
    @JvmStatic fun f0(message: String) = android.util.Log.i("FIAM.Headless", message)
    @JvmStatic fun e0(message: String) = android.util.Log.d("FIAM.Headless", message)
}
