package unnamed;

/** What happened to an entry. */
public enum EntryEvent {
    STOP
}
