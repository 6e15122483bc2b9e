package unnamed;

/** Takes values one at a time. */
public interface mb0 {
    void accept(Object value);
}
