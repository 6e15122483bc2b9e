/*
 * Wraps each input connection that Flutter's text plugin makes twice before the editor gets it: a
 * PasteInputConnection over the base connection, then a KeyboardPasteConnection over that.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import io.flutter.embedding.engine.systemchannels.ScribeChannel;
import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.editing.TextInputPlugin;
import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.plugin.platform.PlatformViewsController2;

/**
 * Flutter's text input, with pictures a keyboard inserts or the menu pastes going through a
 * KeyboardPasteConnection over a PasteInputConnection.
 */
public final class PasteTextInputPlugin extends TextInputPlugin {

    public PasteTextInputPlugin(View view, TextInputChannel textInputChannel, ScribeChannel scribeChannel,
            PlatformViewsController platformViewsController, PlatformViewsController2 platformViewsController2) {
        super(view, textInputChannel, scribeChannel, platformViewsController, platformViewsController2);
    }

    @Override
    public InputConnection createInputConnection(View view, EditorInfo outAttrs) {
        InputConnection connection = super.createInputConnection(view, outAttrs);
        // When the base plugin gives no connection the view gets none, so no wrapper is ever built
        // over null.
        if (connection == null) {
            return null;
        }
        // This is built after super has run, so it copies the field's content MIME types from
        // outAttrs as the base plugin left them.
        PasteInputConnection paste = new PasteInputConnection(connection, view.getContext(), outAttrs);
        // The outer wrapper is handed the same fieldTypes list object, so both layers check
        // against one set of accepted types.
        return new KeyboardPasteConnection(paste, view.getContext(), paste.fieldTypes);
    }
}
