package unnamed;

import android.app.Activity;

/** A part of the engine that keeps the activity the engine shows in, while there is one. */
public abstract class ActivityPlugin implements EnginePlugin {
    public Activity activity;

    @Override
    public void onAttachedToActivity(Activity attached) {
        this.activity = attached;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activity = null;
    }
}
