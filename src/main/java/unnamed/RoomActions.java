package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * What a notification or the widget does to a room (a reply, a mark as read), carried out by the
 * engine on the "weft/notify" channel, started for it when needed.
 */
public final class RoomActions {
    private RoomActions() {
    }

    /** Asks the engine to do action ("reply" with its text, "read") in the room; done runs once it answered. */
    public static void sendAction(Context context, String action, String roomId, String text, ThrowingSupplier done) {
        EngineStarter.startEngine(context.getApplicationContext(), "a room's " + action);
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("room", roomId);
        arguments.put("text", text);
        NotifyBridge.channel.invokeMethod(action, arguments, done == null ? null : new Answered(action, done));
    }

    /** Tells the engine that the room's notification has been seen. */
    public static void markSeen(Context context, String roomId) {
        ChannelBridge channel = NotifyBridge.channel;
        if (channel != null) {
            channel.invokeMethod("seen", roomId, null);
        }
    }

    private static final class Answered implements MethodResult {
        private final String action;
        private final ThrowingSupplier done;

        Answered(String action, ThrowingSupplier done) {
            this.action = action;
            this.done = done;
        }

        @Override
        public void success(Object result) {
            done.invoke();
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            AppLog.log(5, "RoomActions", action + " failed: " + errorCode + " " + errorMessage, null);
            done.invoke();
        }

        @Override
        public void notImplemented() {
            AppLog.log(5, "RoomActions", "the engine has no " + action, null);
            done.invoke();
        }
    }
}
