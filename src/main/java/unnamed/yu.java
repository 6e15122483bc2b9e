package unnamed;

public enum yu {
    UNKNOWN
}
