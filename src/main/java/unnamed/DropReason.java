package unnamed;

/** Why events were dropped before upload. */
public enum DropReason {
    INVALID_PAYLOD
}
