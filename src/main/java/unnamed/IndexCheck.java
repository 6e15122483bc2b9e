package unnamed;

/** The element index check under the name some lists call it by. */
public abstract class IndexCheck {
    public static int checkIndex(int index, int size) {
        return IndexChecks.checkElementIndex(index, size);
    }
}
