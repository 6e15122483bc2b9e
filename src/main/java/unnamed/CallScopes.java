/*
 * Wraps a context in a new CallScope on each call; the scope starts active.
 */
package unnamed;

/** Makes CallScopes. */
public final class CallScopes {
    private CallScopes() {
    }

    public static CallScope create(CallContext context) {
        return new CallScope(context);
    }
}
