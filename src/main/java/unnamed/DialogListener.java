package unnamed;

/** A dialog's listener role. */
public interface DialogListener {
}
