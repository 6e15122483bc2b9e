package unnamed;

/** A part that CompositeUtils combines and ObjectList holds. */
public interface Element {
}
