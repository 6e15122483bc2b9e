/*
 * Entry holding one string, whose getType always returns the same fixed type code.
 */
package unnamed;

public final class TypedString implements TypedEntry {
    public final String text;

    public TypedString(String text) {
        this.text = text;
    }

    @Override
    public final int getType() {
        return 1852994675;
    }
}
