package unnamed;

/** A java.sql value type and the text pattern its values are written in. */
public final class SqlType {
    public final Class<?> type;
    public final String pattern;

    public SqlType(Class<?> type, String pattern) {
        this.type = type;
        this.pattern = pattern;
    }
}
