package unnamed;

/** The bit depth a camera stream is encoded with; 10 bits is high dynamic range. */
public final class DynamicRange {
    public final int bitDepth;

    public DynamicRange(int bitDepth) {
        this.bitDepth = bitDepth;
    }

    public boolean isHighBitDepth() {
        return bitDepth > 8;
    }
}
