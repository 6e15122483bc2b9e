/*
 * Decides once, at class initialization, which SQL date and time adapters are available. If
 * java.sql.Date can be loaded the list holds three fixed adapters, otherwise it is empty; both
 * outcomes are unmodifiable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class SqlTypeRegistry {
    public static List availableTypes;

    static {
        try {
            Class.forName("java.sql.Date");
            availableTypes =
                    Collections.unmodifiableList(
                            Arrays.asList(
                                    new SqlType[] {
                                        DateAdapters.DEFAULT, DateAdapters.ISO, TimeAdapters.ISO
                                    }));
        } catch (ClassNotFoundException e) {
            availableTypes = Collections.EMPTY_LIST;
        }
    }
}
