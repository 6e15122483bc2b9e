package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * An activity whose screen is an engine's: its content view (id VIEW_ID) shows the engine, which
 * is attached to the activity from onCreate to onDestroy and told of its lifecycle. Back presses,
 * intents (the starting one's link too), activity results and permission answers go to the engine.
 */
public class BaseActivity extends Activity implements EngineActivity {
    public static final int VIEW_ID = View.generateViewId();

    private static final String STATE_KEY = "engine:restoration";

    public ChannelEngine engine;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        engine = provideEngine();
        if (shouldRestoreAndSaveState()) {
            engine.restoreState(bundle != null ? bundle.getByteArray(STATE_KEY) : null);
        }
        engine.attachToActivity(this);
        EngineView view = new EngineView(this);
        view.setId(VIEW_ID);
        setContentView(view);
        view.attachToEngine(engine);
        view.requestFocus();
        // A recreated activity's intent was handed over when it first started.
        if (bundle == null) {
            engine.pushRouteOf(getIntent());
        }
    }

    /**
     * The engine under getCachedEngineId in the engine cache, or, without an id, the app's engine,
     * started if need be.
     *
     * @throws IllegalStateException when the cache holds no engine under the id
     */
    protected ChannelEngine provideEngine() {
        String id = getCachedEngineId();
        if (id == null) {
            return EngineStarter.startEngine(this, "the window").engine;
        }
        EngineRef cached = EngineCache.getInstance().get(id);
        if (cached == null) {
            throw new IllegalStateException("No engine is cached under " + id);
        }
        return cached.engine;
    }

    public String getCachedEngineId() {
        return getIntent().getStringExtra("cached_engine_id");
    }

    /** An engine from the cache outlives the activity; one made for it goes with it. */
    public boolean shouldDestroyEngine() {
        return getCachedEngineId() == null;
    }

    public boolean shouldRestoreAndSaveState() {
        if (getIntent().hasExtra("enable_state_restoration")) {
            return getIntent().getBooleanExtra("enable_state_restoration", false);
        }
        return getCachedEngineId() == null;
    }

    /** What Dart's request to leave the app's last screen does: the activity finishes. */
    @Override
    public void moveToBackground() {
        finish();
    }

    private boolean showsEngine() {
        return engine != null && engine.getActivity() == this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (engine != null && !engine.host.running) {
            engine.host.run(EntryPoint.defaultEntry(), null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showsEngine()) {
            engine.sendLifecycleState("resumed");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (showsEngine()) {
            engine.sendLifecycleState("inactive");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (showsEngine()) {
            engine.sendLifecycleState("paused");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (engine != null && shouldRestoreAndSaveState() && engine.restorationData != null) {
            outState.putByteArray(STATE_KEY, engine.restorationData);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelEngine engine = this.engine;
        if (engine == null) {
            return;
        }
        EngineView view = findViewById(VIEW_ID);
        if (view != null) {
            view.detachFromEngine();
        }
        engine.detachFromActivity(this);
        if (shouldDestroyEngine()) {
            engine.destroy();
        }
        this.engine = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (engine != null) {
            engine.onNewIntent(intent);
        }
    }

    /** Dart's navigator goes back one screen, or, on its first, asks the activity to go. */
    @Override
    public void onBackPressed() {
        if (engine != null) {
            engine.popRoute();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (engine != null) {
            engine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (engine != null) {
            engine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
