package unnamed;

/** The side of a task that sets its outcome. */
public class CompletionSource {
}
