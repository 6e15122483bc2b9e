package unnamed;

/** Sets the outcome of its task. */
public final class TaskSource extends CompletionSource {
}
