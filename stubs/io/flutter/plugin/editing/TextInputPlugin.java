// Stand-in for io.flutter.plugin.editing.TextInputPlugin, the Flutter embedding's text input (not served as a jar): only what Weft calls.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import io.flutter.embedding.engine.systemchannels.ScribeChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

public class TextInputPlugin {
    /** The keyboard's service. */
    public final InputMethodManager b;
    private boolean destroyed;

    public TextInputPlugin(View view, TextInputChannel textInputChannel, ScribeChannel scribeChannel,
            PlatformViewsController platformViewsController, PlatformViewsController2 platformViewsController2) {
        this.b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** The connection through which the keyboard edits the focused field, or null after d(). */
    public InputConnection createInputConnection(View view, EditorInfo outAttrs) {
        return destroyed ? null : new BaseInputConnection(view, true);
    }

    /** Lets the plugin go: it makes no more connections. */
    public void d() {
        destroyed = true;
    }
}
