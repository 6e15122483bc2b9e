package unnamed;

/** The outcome of a focus and metering run, once it ends. */
public interface FocusFuture {
}
