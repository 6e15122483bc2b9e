package unnamed;

import android.content.Context;
import android.media.ImageReader;
import android.view.View;

/** A view that shows the engine's frames from an image reader while it is attached. */
public final class ImageLayerView extends View {
    public final ImageReader reader;
    public boolean attached = true;

    public ImageLayerView(Context context, ImageReader reader) {
        super(context);
        this.reader = reader;
    }

    public void detach() {
        attached = false;
        invalidate();
    }
}
