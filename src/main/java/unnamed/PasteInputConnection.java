package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The focused field's input connection. A picture a keyboard commits is first copied into the
 * app's own files off the main thread, then handed to the field under the app's own content URI
 * (PastedImageHelper); when that cannot be done, the field gets the keyboard's picture as it came.
 */
public final class PasteInputConnection extends InputConnectionWrapper {
    public final Context context;
    /** The MIME types the field takes, as the field declared them. */
    public final ArrayList<String> fieldTypes;

    public PasteInputConnection(InputConnection target, Context context, EditorInfo field) {
        super(target, false);
        this.context = context;
        this.fieldTypes = new ArrayList<>();
        if (field.contentMimeTypes != null) {
            Collections.addAll(this.fieldTypes, field.contentMimeTypes);
        }
    }

    @Override
    public boolean commitContent(InputContentInfo info, int flags, Bundle opts) {
        Uri uri = info.getContentUri();
        // A picture already in the app's files is the copy made here, and goes on to the field.
        if (Equality.areEqual(uri.getAuthority(), context.getPackageName() + ".files")) {
            return super.commitContent(info, flags, opts);
        }
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                info.requestPermission();
            } catch (Exception e) {
                AppLog.log(5, "KeyboardPaste", "A pasted picture may not be read", e);
                return false;
            }
        }
        ClipDescription description = info.getDescription();
        List<String> contentTypes = new ArrayList<>();
        for (int i = 0; i < description.getMimeTypeCount(); i++) {
            contentTypes.add(description.getMimeType(i));
        }
        ThrowingSupplier keyboardsOwn = () -> {
            super.commitContent(info, flags, opts);
            return Unit.INSTANCE;
        };
        SixSlotTask read = new SixSlotTask(context, uri, fieldTypes, contentTypes, keyboardsOwn, this, 1);
        MainThread.runInBackground("a pasted picture", read::invoke);
        return true;
    }
}
