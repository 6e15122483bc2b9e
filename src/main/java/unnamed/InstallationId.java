package unnamed;

/** The id of this app's installation. */
public final class InstallationId {
    public final String id;

    public InstallationId(String id) {
        this.id = id;
    }
}
