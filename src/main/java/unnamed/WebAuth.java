package unnamed;

import net.ralvelor.weft.WebLoginActivity;

/**
 * The engine's side of web sign-in: the channel told when the login screen goes away.
 */
public final class WebAuth {
    public static ChannelBridge channel;

    private WebAuth() {
    }

    /**
     * Closes a login screen left from an earlier sign-in, without answering: the waiting caller is
     * the new one, whose screen is about to open.
     */
    public static void prepare() {
        WebLoginActivity old = Session.activity;
        if (old != null && !old.finished) {
            old.finished = true;
            old.handler.removeCallbacks(old.timeoutTask);
            old.finish();
        }
    }
}
