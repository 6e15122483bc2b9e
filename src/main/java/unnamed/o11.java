/*
 * Interface o11: k returns a boolean, and e is in Kotlin suspend form, taking a jt.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface o11 {
    boolean k();

    Object e(jt value, Continuation continuation);
}
