package unnamed;

/** The cameras' open sessions; closed once, under lock. */
public final class CameraRepository {
    public final Object lock = new Object();
    public final RepositoryConfig config;
    public boolean closed;

    public CameraRepository(RepositoryConfig config) {
        this.config = config;
    }
}
