package unnamed;

import java.util.List;

/**
 * Dart's reply to a web view event sent on a channel, handed to callback. kind names the channel:
 * 4 onReceivedRequestError, 7 onFormResubmission, 8 onReceivedSslError, 27 onReceivedHttpError.
 * Also holds the failure raised for a required value that is null.
 */
public final class ReplyAdapter implements MessageChannel.Reply {
    public final int kind;
    public final ReplyCallback callback;

    public ReplyAdapter(int kind, ReplyCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /** A list of one is success, of three an error; anything else means no Dart side answered. */
    @Override
    public void reply(Object reply) {
        if (reply instanceof List && ((List) reply).size() > 1) {
            List error = (List) reply;
            callback.error((String) error.get(0), (String) error.get(1), error.get(2));
        } else if (reply instanceof List) {
            callback.success(null);
        } else {
            String event = switch (kind) {
                case 4 -> "onReceivedRequestError";
                case 7 -> "onFormResubmission";
                case 8 -> "onReceivedSslError";
                default -> "onReceivedHttpError";
            };
            callback.error("channel-error", "Unable to establish connection on channel: "
                    + "'dev.flutter.pigeon.webview_flutter_android.WebViewClient." + event + "'.", "");
        }
    }
}
