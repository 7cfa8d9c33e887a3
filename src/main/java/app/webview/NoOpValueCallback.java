/*
 * Ignores the string result it receives and only copies ElmerioWebView.stable into a local that is
 * never used.
 */
package app.webview;

import android.webkit.ValueCallback;

import com.elmerio.views.ElmerioWebView;

public final class NoOpValueCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String str) {
        int stable = ElmerioWebView.stable;
    }
}
