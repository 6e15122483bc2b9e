/*
 * Mutable holder for a frame's offset, size and mirroring flag.
 */
package unnamed;

public final class FrameState {
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public boolean mirrored;
}
