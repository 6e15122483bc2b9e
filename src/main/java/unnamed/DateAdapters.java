/*
 * Two SqlType constants, each pairing a java.sql date class with a format pattern.
 */
package unnamed;

public final class DateAdapters {
    public static final SqlType DEFAULT = new SqlType(java.sql.Date.class, "MMM d, yyyy");
    public static final SqlType ISO = new SqlType(java.sql.Timestamp.class, "yyyy-MM-dd'T'HH:mm:ss.SSS");
}
