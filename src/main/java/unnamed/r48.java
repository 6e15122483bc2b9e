package unnamed;

/** Makes new instances of one type. */
public interface r48 {
    Object a();
}
