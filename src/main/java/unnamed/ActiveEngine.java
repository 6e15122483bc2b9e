package unnamed;

import android.content.Context;

/** The engine the app keeps for its window and its services, one at a time. */
public class ActiveEngine extends EngineRef {
    public ActiveEngine(Context context) {
        super(new ChannelEngine(context));
    }
}
