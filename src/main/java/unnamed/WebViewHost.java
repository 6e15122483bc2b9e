package unnamed;

/** The Java side of a web view client that Dart created; its events go to Dart through holder. */
public final class WebViewHost {
    public final ClientApi holder;

    public WebViewHost(ClientApi holder) {
        this.holder = holder;
    }
}
