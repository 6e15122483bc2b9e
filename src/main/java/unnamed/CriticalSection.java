package unnamed;

/** Work done inside one database transaction. */
public interface CriticalSection {
    Object runDatabaseTask();
}
