package unnamed;

/** Index arithmetic for scaled pictures. */
public final class IndexMath {
    private IndexMath() {
    }

    /** The index in a row starting at rowStart of the column that x of outSize columns maps to, of size. */
    public static int scaledIndex(int x, int size, int outSize, int rowStart) {
        return rowStart + x * size / outSize;
    }
}
