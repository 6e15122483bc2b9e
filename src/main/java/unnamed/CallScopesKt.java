package unnamed;

/** Makes CallScopes. */
public final class CallScopesKt {
    private CallScopesKt() {
    }

    public static CallScope create(CallContext context) {
        return new CallScope(context);
    }
}
