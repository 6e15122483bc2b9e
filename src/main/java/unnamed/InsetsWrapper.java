package unnamed;

/** Turns window insets into the insets to hand on. */
public interface InsetsWrapper {
    InsetsHolder wrap(InsetsHolder insets);
}
