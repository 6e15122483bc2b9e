package unnamed;

/** A mode named in lower case where it is shown. */
public enum Mode {
}
