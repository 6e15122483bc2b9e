package unnamed;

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
}
