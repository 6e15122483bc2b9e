/*
 * Shared UTF-8 Charset constant taken from StandardCharsets, so callers need no lookup.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Utf8Charset {
    public static final Charset utf8 = StandardCharsets.UTF_8;
}
