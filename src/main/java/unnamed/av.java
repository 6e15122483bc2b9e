package unnamed;

public enum av {
    UNKNOWN
}
