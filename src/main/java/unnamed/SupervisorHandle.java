package unnamed;

/**
 * Marks a scope whose launched work fails alone: a failure goes to the error handler and the
 * scope goes on. A scope without one is cancelled by its first failure.
 */
public final class SupervisorHandle implements CallContext {
}
