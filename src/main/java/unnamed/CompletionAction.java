package unnamed;

/** Work run when something has finished. */
public interface CompletionAction {
    void run();
}
