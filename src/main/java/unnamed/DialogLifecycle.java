package unnamed;

/** A dialog's lifecycle role. */
public interface DialogLifecycle {
}
