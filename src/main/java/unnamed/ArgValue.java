/*
 * Models function arguments as a base class whose readers all throw IllegalStateException naming
 * the kind, with one subclass per value shape that overrides only its own reader.
 */
package unnamed;

/**
 * A function argument in the model service's form. kind() is 1 string, 2 bool, 3 int, 4 double,
 * 5 list, 6 long and 7 map; each reader answers only for its own kind.
 */
public abstract class ArgValue {
    public abstract int kind();

    public String stringValue() {
        throw new IllegalStateException("not a string: kind " + kind());
    }

    public boolean booleanValue() {
        throw new IllegalStateException("not a bool: kind " + kind());
    }

    public int intValue() {
        throw new IllegalStateException("not an int: kind " + kind());
    }

    public double doubleValue() {
        throw new IllegalStateException("not a double: kind " + kind());
    }

    public long longValue() {
        throw new IllegalStateException("not a long: kind " + kind());
    }

    public FrozenList listValue() {
        throw new IllegalStateException("not a list: kind " + kind());
    }

    public FrozenMap mapValue() {
        throw new IllegalStateException("not a map: kind " + kind());
    }
}

/** A string (2), list (0) or map (1) argument. */
final class CompositeArgValue extends ArgValue {
    final int type;
    final Object value;

    CompositeArgValue(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public int kind() {
        // Maps the stored type to the public kind: 2 gives 1 (string), 0 gives 5 (list), and any
        // other type gives 7 (map).
        return type == 2 ? 1 : type == 0 ? 5 : 7;
    }

    public String stringValue() {
        // A reader whose type does not match falls back to the base reader, which throws; for
        // example a type 0 value asked for stringValue throws "not a string: kind 5".
        return type == 2 ? (String) value : super.stringValue();
    }

    public FrozenList listValue() {
        return type == 0 ? (FrozenList) value : super.listValue();
    }

    public FrozenMap mapValue() {
        return type == 1 ? (FrozenMap) value : super.mapValue();
    }

    public boolean equals(Object o) {
        // Equal only to another composite with the same type and an equal value; the value is
        // dereferenced, so it is expected to be non-null.
        return o instanceof CompositeArgValue && ((CompositeArgValue) o).type == type && value.equals(((CompositeArgValue) o).value);
    }

    public int hashCode() {
        // Hashes the value alone, which is consistent with equals because equal composites always
        // hold equal values.
        return value.hashCode();
    }
}

/**
 * Each of these classes holds one primitive and answers kind 2, 3, 4 or 6 through its single
 * matching reader.
 */
final class BoolArgValue extends ArgValue {
    final boolean value;

    BoolArgValue(boolean value) {
        this.value = value;
    }

    public int kind() {
        return 2;
    }

    public boolean booleanValue() {
        return value;
    }
}

final class IntArgValue extends ArgValue {
    final int value;

    IntArgValue(int value) {
        this.value = value;
    }

    public int kind() {
        return 3;
    }

    public int intValue() {
        return value;
    }
}

final class DoubleArgValue extends ArgValue {
    final double value;

    DoubleArgValue(double value) {
        this.value = value;
    }

    public int kind() {
        return 4;
    }

    public double doubleValue() {
        return value;
    }
}

final class LongArgValue extends ArgValue {
    final long value;

    LongArgValue(long value) {
        this.value = value;
    }

    public int kind() {
        return 6;
    }

    public long longValue() {
        return value;
    }
}
