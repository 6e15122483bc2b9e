package unnamed;

/** The sign-in page's web session, while one is open. */
public final class WebLogin {
    public static volatile Object session;

    private WebLogin() {
    }
}
