package unnamed;

/** Reflection support of the running platform. */
public final class ReflectionSupport {
}
