/*
 * Holds one shared SqlType for java.sql.Time with an hour, minute and second pattern.
 */
package unnamed;

public final class TimeAdapters {
    public static final SqlType ISO = new SqlType(java.sql.Time.class, "HH:mm:ss");
}
