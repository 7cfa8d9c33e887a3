/*
 * Forwards web page load progress and file-chooser requests from a WebView to the host. Progress
 * becomes a single loading flag for the Function1 listener. A file request stores the WebView's
 * result callback on the ElmerioWebView, then launches the chooser intent through the activity
 * result launcher, so the result handler can find the callback and complete it.
 */
package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmerio.views.ElmerioWebView;

import kotlin.jvm.functions.Function1;

public final class ElmerioWebChromeClient extends WebChromeClient {
    public final Function1 progressListener;
    public final androidx.activity.result.ActivityResultLauncher<Intent> fileChooserListener;
    public final ElmerioWebView webView;

    public ElmerioWebChromeClient(
            Function1 progressListener,
            ElmerioWebView webView,
            androidx.activity.result.ActivityResultLauncher<Intent> fileChooserListener) {
        this.progressListener = progressListener;
        this.webView = webView;
        this.fileChooserListener = fileChooserListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Function1 listener = progressListener;
        if (listener != null) {
            // The flag is true while loading and false only at exactly 100; for example, 80 gives
            // true and 100 gives false.
            listener.invoke(newProgress != 100);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback is stored before the launch so that it is already in place when the
        // launcher's result arrives.
        this.webView.setFileCallback(filePathCallback);
        androidx.activity.result.ActivityResultLauncher<Intent> listener = fileChooserListener;
        if (listener != null) {
            Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
            listener.launch(intent);
        }
        // Returning true tells the WebView that the file callback will be invoked later, so it
        // shows no chooser of its own.
        return true;
    }
}
