package unnamed;

import net.ralvelor.weft.WebLoginActivity;

/**
 * The web sign-in in progress: the login screen showing, and the caller waiting for its answer (a
 * ValuePair whose first is the ResultCallback). Each answer empties pending, so it is sent once.
 */
public final class Session {
    public static final ValueHolder pending = new ValueHolder();
    public static WebLoginActivity activity;

    private Session() {
    }
}
