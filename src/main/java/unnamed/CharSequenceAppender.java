/*
 * Appends any object to a StringBuilder. If a transform is given, its result is appended.
 * Otherwise null and character sequences go in directly, a Character goes in as one char, and
 * anything else goes in through toString.
 */
package unnamed;

import java.io.IOException;

public abstract class CharSequenceAppender {
    public static void append(StringBuilder builder, Object o, Invokable transform) throws IOException {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(o));
            return;
        }
        if (o == null || o instanceof CharSequence) {
            builder.append((CharSequence) o);
        } else if (o instanceof Character) {
            builder.append(((Character) o).charValue());
        } else {
            builder.append(o.toString());
        }
    }
}
