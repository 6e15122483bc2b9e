package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a keyboard's picture into the app's files and hands it to the editor, as SixSlotTask's
 * kind 1 does; onDone runs when the editor does not get it.
 */
public final class PictureCopyTask implements ThrowingSupplier {
    public final SixSlotTask copy;

    public PictureCopyTask(Context context, Uri uri, List<String> pictureTypes, List<String> accepted,
            ThrowingSupplier onDone, PasteInputConnection editor, int kind) {
        copy = new SixSlotTask(context, uri, new ArrayList<>(accepted), pictureTypes, onDone, editor, kind);
    }

    @Override
    public Object invoke() {
        return copy.invoke();
    }
}
