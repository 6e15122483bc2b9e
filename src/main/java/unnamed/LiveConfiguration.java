/*
 * Holds one builder reference, set once at construction.
 */
package unnamed;

public final class LiveConfiguration {
    public final LiveConfigurationBuilder a;

    public LiveConfiguration(LiveConfigurationBuilder a) {
        this.a = a;
    }
}
