/*
 * Shared single instance of a provider that adds only a fixed text form.
 */
package unnamed;

public final class NoOpProvider extends BaseProvider {
    public static final NoOpProvider INSTANCE = new NoOpProvider();

    @Override
    public final String toString() {
        return "No-op Provider";
    }
}
