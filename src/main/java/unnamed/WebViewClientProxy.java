package unnamed;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web view client that hands its events to the Dart side through api, on the main thread. */
public final class WebViewClientProxy extends WebViewClient {
    /** Read where a callback to Dart fails for want of a registered instance; nothing sets it. */
    public static int resultCode;
    public final ClientApi api;

    public WebViewClientProxy(ClientApi api) {
        this.api = api;
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        MainThread.runOnMainThread(new ThreadTask(this, view, dontResend, resend, 14));
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        MainThread.runOnMainThread(new ThreadTask(this, view, handler, error, 15));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        MainThread.runOnMainThread(new ThreadTask(this, view, request, error, 16));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        MainThread.runOnMainThread(new ThreadTask(this, view, request, response, 17));
    }
}
