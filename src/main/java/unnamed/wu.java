package unnamed;

public enum wu {
    UNKNOWN
}
