/*
 * Answers keep-awake channel messages, with kind choosing the action. Kind 0 sets the enabled flag
 * from a ToggleRequest and adds or clears the window's keep-screen-on flag, and any other kind
 * reports the flag. Either way the reply is a list: one element on success, or three strings
 * describing the error.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.util.List;

public final class MethodHandler implements ChannelMessageHandler {
    public final int kind;
    public final KeepAwakeApi owner;

    public MethodHandler(KeepAwakeApi owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onMessage(Object methodCall, Reply result) {
        List response;
        switch (this.kind) {
            case 0:
                // The message is a list whose first element is the request. getClass() runs before
                // the try, so a null first element throws here instead of becoming an error reply.
                List arguments = (List) methodCall;
                Object first = arguments.get(0);
                first.getClass();
                ToggleRequest request = (ToggleRequest) first;
                try {
                    KeepAwake keepAwake = ((KeepAwakePlugin) this.owner).keepAwake;
                    // The flag is stored even when there is no activity or window, so a later
                    // query still reports it.
                    keepAwake.enabled = request.enable;
                    Activity activity = (Activity) keepAwake.activity;
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            if (keepAwake.enabled) {
                                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            } else {
                                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                            }
                        }
                    }
                    response = Lists.single(null);
                } catch (Throwable error) {
                    // The error reply holds the simple class name, then toString(), then the cause
                    // and stack trace joined into one string.
                    response = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(),
                            Strings.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                result.send(response);
                return;

            // Every kind other than 0 lands here and ignores the message.
            default:
                try {
                    KeepAwake keepAwake = ((KeepAwakePlugin) this.owner).keepAwake;
                    keepAwake.getClass();
                    EnabledReply reply = new EnabledReply(keepAwake.enabled);
                    response = Lists.single(reply);
                } catch (Throwable error) {
                    response = Lists.of(new String[]{error.getClass().getSimpleName(), error.toString(),
                            Strings.join("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                }
                result.send(response);
        }
    }
}
