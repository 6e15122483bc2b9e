package unnamed;

/** A preferences store by name; its file is files/datastore/<name>.preferences_pb. */
public final class DataStoreSpec {
    public final String name;

    public DataStoreSpec(String name) {
        this.name = name;
    }
}
