package unnamed;

public final class EnumVerifiers {
    /** GeneratedMessage's status: the numbers 0 to 2 that getStatusValue maps. */
    public static final FieldVerifier STATUS_VERIFIER = FieldVerifier.upTo(2);
}
