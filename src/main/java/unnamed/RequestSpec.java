/*
 * Holds a request's parts in a raw, mutable List that starts null.
 */
package unnamed;

import java.util.List;

public final class RequestSpec {
    public List parts;
}
