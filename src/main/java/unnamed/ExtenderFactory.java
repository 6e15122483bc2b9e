package unnamed;

/** Makes the vendor library's extender for an extension mode. */
public interface ExtenderFactory {
    ExtenderInfo create(int mode);
}
