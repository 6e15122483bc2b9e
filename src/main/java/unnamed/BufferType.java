/*
 * Buffer kinds, each carrying a fixed number from 0 to 3, returned by getNumber.
 */
package unnamed;

public enum BufferType implements NumberedEnum {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int number;

    private BufferType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
