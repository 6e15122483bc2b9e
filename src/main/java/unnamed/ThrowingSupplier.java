package unnamed;

/**
 * A block of work that takes nothing and returns a value (or kotlin.Unit). It may throw checked
 * exceptions even though invoke() declares none.
 */
public interface ThrowingSupplier {
    Object invoke();
}
