package unnamed;

/** Something attached that can be let go of again. */
public interface DisposableHandle {
    void dispose();
}
