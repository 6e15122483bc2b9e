package unnamed;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;
import java.util.Map;

import net.ralvelor.weft.WebLoginActivity;

/**
 * Watches the login screen's page loads (kind 0). Once a loaded address matches the screen's
 * pattern, the sign-in is over: the screen finishes with the cookies when every required one is
 * set, and otherwise waits COOKIE_WAIT_MS for them before finishing with "missing_cookies".
 */
public final class LoginWebClient extends WebViewClient {
    public static final long COOKIE_WAIT_MS = 5000;

    public final int kind;
    public final WebLoginActivity activity;

    public LoginWebClient(int kind, WebLoginActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebLoginActivity login = activity;
        UrlPattern pattern = login.pattern;
        if (login.finished || pattern == null || url == null || !pattern.containsMatchIn(url)) return;
        CookieManager.getInstance().flush();
        if (!finishIfComplete(login, false)) {
            login.handler.removeCallbacks(login.timeoutTask);
            login.handler.postDelayed(login.timeoutTask, COOKIE_WAIT_MS);
        }
    }

    /**
     * Finishes with the collected cookies when all required names are present and returns true.
     * Otherwise returns false, or with giveUp finishes with "missing_cookies".
     */
    public static boolean finishIfComplete(WebLoginActivity login, boolean giveUp) {
        if (login.finished || login.web == null) return true;
        Map<String, String> cookies = login.collectCookies();
        List<String> required = login.requiredCookies;
        for (String name : required) {
            if (!cookies.containsKey(name)) {
                if (giveUp) login.finishWithError("missing_cookies");
                return giveUp;
            }
        }
        login.finishWithResult(cookies);
        return true;
    }
}
