package unnamed;

import android.webkit.ValueCallback;

import net.ralvelor.weft.WebLoginActivity;

/**
 * A callback with a value, picked by kind. 1: the login screen's old cookies are gone, so it loads
 * its "url" extra.
 */
public final class IndexedCallback implements ValueCallback<Boolean> {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceiveValue(Boolean value) {
        switch (kind) {
            case 1: {
                WebLoginActivity login = (WebLoginActivity) target;
                String url = login.getIntent().getStringExtra("url");
                if (login.finished || login.web == null) return;
                if (url == null || url.isEmpty()) {
                    login.finishWithError("no_url");
                    return;
                }
                login.web.loadUrl(url);
                return;
            }
            default:
                throw new IllegalStateException("IndexedCallback kind " + kind);
        }
    }
}
