/*
 * Immutable holder tying a name and a string value to their owner.
 */
package unnamed;

public final class NamedValue {

    public final ValueOwner owner;
    public final String name;
    public final String value;

    public NamedValue(ValueOwner owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }
}
