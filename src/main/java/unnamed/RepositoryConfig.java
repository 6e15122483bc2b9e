package unnamed;

/** What a CameraRepository is made from; sessionManager gives its SessionManager. */
public final class RepositoryConfig {
    public final Provider sessionManager;

    public RepositoryConfig(Provider sessionManager) {
        this.sessionManager = sessionManager;
    }
}
