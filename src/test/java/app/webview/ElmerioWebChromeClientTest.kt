/*
 * Drives ElmerioWebChromeClient with a real ElmerioWebView, a recording loading callback and a
 * fake ActivityResultLauncher. Progress updates must reach the callback as a loading flag. A
 * file-chooser request must be accepted, must store its ValueCallback on the web view for the
 * later result, and must hand the chooser Intent to the launcher.
 */
package app.webview

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.productdetails.DetailsKit
import com.elmerio.views.ElmerioWebView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElmerioWebChromeClientTest {
    @Test
    fun progressIsReportedAndTheChooserIntentHandedOn() {
        val webView = ElmerioWebView(DetailsKit.main())
        val loading = ArrayList<Boolean>()
        val launched = ArrayList<Intent?>()
        val launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent?, options: ActivityOptionsCompat?) { launched += input }
            override fun unregister() = Unit
            override fun getContract() = ActivityResultContracts.StartActivityForResult()
        }
        // The client takes the loading callback, the web view whose fileCallback it fills, and the
        // launcher that starts the chooser.
        val client = ElmerioWebChromeClient({ it: Boolean -> loading += it }, webView, launcher)
        client.onProgressChanged(webView, 40)
        client.onProgressChanged(webView, 100)
        // Progress 40 maps to loading true and 100 to false, so only a finished load clears the
        // flag.
        assertEquals(listOf(true, false), loading)
        val callback = ValueCallback<Array<Uri>> { }
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf<String>()
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // A true return tells WebView the app owns the callback and will answer it once the
        // launched chooser returns.
        assertTrue(client.onShowFileChooser(webView, callback, params))
        assertSame(callback, webView.fileCallback)
        assertEquals(Intent.ACTION_GET_CONTENT, launched.single()!!.action)
        // NoOpValueCallback must accept any value without side effects.
        NoOpValueCallback().onReceiveValue("ignored")
    }
}
