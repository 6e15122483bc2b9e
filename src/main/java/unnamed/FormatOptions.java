package unnamed;

/** Options of text formatting. */
public final class FormatOptions {
}
