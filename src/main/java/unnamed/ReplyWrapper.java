package unnamed;

import java.util.List;

/**
 * Turns Dart's decoded reply to an event into the result: no reply is a channel error, a list of
 * more than one element is the error Dart gave (code, message, details), else success.
 */
public final class ReplyWrapper implements MessageChannel.Reply {
    public final int kind;
    public final MethodResult result;

    public ReplyWrapper(int kind, MethodResult result) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            result.error("channel-error", "Unable to establish connection on channel.", "");
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            result.error((String) list.get(0), (String) list.get(1), list.get(2));
        } else {
            result.success(null);
        }
    }
}
