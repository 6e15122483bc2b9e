package unnamed;

import android.graphics.Bitmap;

/**
 * Scales frames. A width or height of -1 follows from the other and the aspect ratio; with
 * shortSide set, height is the length of the frame's short side, whichever way it is turned.
 * layout 0 scales to fit.
 */
public final class ResizeEffect {
    public final int width;
    public final int height;
    public final int layout;
    public final boolean shortSide;

    public ResizeEffect(int width, int height, int layout, boolean shortSide) {
        this.width = width;
        this.height = height;
        this.layout = layout;
        this.shortSide = shortSide;
    }

    public Bitmap apply(Bitmap frame) {
        boolean turned = shortSide && frame.getWidth() < frame.getHeight();
        int across = turned ? frame.getHeight() : frame.getWidth();
        int down = turned ? frame.getWidth() : frame.getHeight();
        int targetDown = height != -1 ? height : Math.round((float) down * width / across);
        int targetAcross = width != -1 ? width : Math.round((float) across * targetDown / down);
        return Bitmap.createScaledBitmap(frame, turned ? targetDown : targetAcross, turned ? targetAcross : targetDown, true);
    }
}
