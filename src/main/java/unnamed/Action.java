package unnamed;

import kotlin.Unit;

import net.ralvelor.weft.CallService;
import net.ralvelor.weft.MainActivity;
import net.ralvelor.weft.WebLoginActivity;

/**
 * A small job with no arguments, picked by kind, that a channel runs at its own moment: 15 cancels
 * the sign-in in progress, 16 gives the volume keys back, 17 does nothing, 18 frees the backup
 * picker, 19 tells whether a call is live, 20 stops the copy of a share.
 */
public final class Action implements Function0 {
    public final int kind;

    public Action(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 15: {
                WebLoginActivity login = Session.activity;
                if (login != null) {
                    login.finishWithError("cancelled");
                } else {
                    // No page shows: the caller still waiting gets its answer here.
                    ValuePair waiting = (ValuePair) Session.pending.value;
                    Session.pending.value = null;
                    if (waiting != null && waiting.first != null) {
                        ((ResultCallback) waiting.first).error("cancelled", null, null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 16:
                MainActivity.volumeKeysCaptured = false;
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                UriLauncher.busy = false;
                return Unit.INSTANCE;
            case 19:
                return CallService.started;
            case 20:
                FileShareHelper.cancelled = true;
                return Unit.INSTANCE;
            default:
                Log2.unexpected();
                return Unit.INSTANCE;
        }
    }
}
