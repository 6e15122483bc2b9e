package unnamed;

public final class gg5 {
    private gg5() {
    }

    /** A trace section name as it is given; null is refused. */
    public static String c(String name) {
        name.getClass();
        return name;
    }
}
