package unnamed;

/** The pool that decoders reuse bitmaps from. */
public interface eo1 {
}
