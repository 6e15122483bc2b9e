package unnamed;

public enum bv {
    UNKNOWN
}
