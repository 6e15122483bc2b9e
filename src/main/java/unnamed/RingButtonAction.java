package unnamed;

import android.content.Context;

/** Kind 0: the headset button was pressed while a call rang, which answers it. */
public final class RingButtonAction implements Runnable {
    public final Context context;
    public final int kind;

    public RingButtonAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("no button action of kind " + kind);
        }
        AppLog.log(4, "CallTelecom", "the headset button answers the ringing call", null);
        CallTelecomBridge.dispatchEvent(context, AnswerDefaultEvent.INSTANCE);
    }
}
