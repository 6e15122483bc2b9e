package unnamed;

/** The Java side of a web view client that Dart created; its events go to Dart through holder. */
public final class WebViewHost {
    public final InstanceHolder holder;

    public WebViewHost(InstanceHolder holder) {
        this.holder = holder;
    }
}
