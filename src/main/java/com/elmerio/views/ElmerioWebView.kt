package com.elmerio.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * The app's WebView. [fileCallback] keeps the page's pending file-chooser callback until the
 * picked files are handed back.
 */
open class ElmerioWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    var fileCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        /** The stability flag that the Compose compiler gives a class (0: unstable). */
        @JvmField
        val stable: Int = 0
    }
}
