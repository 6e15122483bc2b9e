package unnamed;

import net.ralvelor.weft.WebLoginActivity;

/**
 * A deferred step, picked by kind. 14: the login screen's wait for its required cookies ran out;
 * it finishes with them if they came meanwhile, else with the error "missing_cookies".
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                LoginWebClient.finishIfComplete((WebLoginActivity) target, true);
                return;
            default:
                throw new IllegalStateException("ActionRunnable kind " + kind);
        }
    }
}
