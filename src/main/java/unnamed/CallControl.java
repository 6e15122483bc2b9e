package unnamed;

import net.ralvelor.weft.MainActivity;

/** Ends the running call from the native side, telling the engine's call channel why. */
public final class CallControl {
    private CallControl() {
    }

    public static void end(String reason) {
        ChannelBridge channel = MainActivity.callChannel;
        if (channel != null) {
            channel.invokeMethod("hangUp", reason, null);
        }
    }
}
