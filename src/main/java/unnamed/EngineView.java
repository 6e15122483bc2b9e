package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import io.flutter.plugin.editing.TextInputPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The view the engine draws an activity's screen into. Its size goes to the engine as the
 * screen's, and key events go to Dart before the view hierarchy handles them as usual.
 */
public class EngineView extends FrameLayout {
    /** Told each time an engine is attached to or detached from a view. */
    public interface Observer {
        void onEngineAttached(ChannelEngine engine);

        void onEngineDetached();
    }

    public final ArrayList<Observer> observers = new ArrayList<>();
    /** What the engine draws into now, and the image layer kept beside it (null when none). */
    public Object renderSurface;
    public ImageLayerView imageView;

    private ChannelEngine engine;
    /** The keyboard's way into Dart's focused text field while an engine is attached. */
    private TextInputPlugin textInputPlugin;

    public EngineView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public ChannelEngine getAttachedFlutterEngine() {
        return engine;
    }

    public void attachToEngine(ChannelEngine engine) {
        if (this.engine == engine) {
            return;
        }
        if (this.engine != null) {
            detachFromEngine();
        }
        this.engine = engine;
        textInputPlugin = new TextInputPlugin(this, engine.inputChannel, engine.auxChannel, engine.viewsController, engine.auxController);
        sendViewport();
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onEngineAttached(engine);
        }
    }

    public void detachFromEngine() {
        if (engine == null) {
            return;
        }
        engine = null;
        textInputPlugin.d();
        textInputPlugin = null;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onEngineDetached();
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        TextInputPlugin input = textInputPlugin;
        return input == null ? null : input.createInputConnection(this, outAttrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        sendViewport();
    }

    private void sendViewport() {
        ChannelEngine engine = this.engine;
        if (engine != null && !engine.destroyed) {
            engine.jni.setViewportMetrics(getResources().getDisplayMetrics().density, getWidth(), getHeight());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        ChannelEngine engine = this.engine;
        if (engine != null && !engine.destroyed) {
            Map<String, Object> key = new HashMap<>();
            key.put("keyCode", event.getKeyCode());
            key.put("scanCode", event.getScanCode());
            key.put("metaState", event.getMetaState());
            key.put("repeatCount", event.getRepeatCount());
            engine.keyEvents.send(event.getAction() == KeyEvent.ACTION_UP ? "keyup" : "keydown", key, null);
        }
        return super.dispatchKeyEvent(event);
    }
}
