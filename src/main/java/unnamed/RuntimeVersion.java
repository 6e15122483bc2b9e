package unnamed;

/** The Java version the runtime implements: 8 for "1.8", 11 for "11"; 0 when it cannot be read (Android reports "0.9"). */
public final class RuntimeVersion {
    public static final int majorVersion = parse(System.getProperty("java.specification.version", ""));

    private RuntimeVersion() {
    }

    static int parse(String version) {
        String[] parts = version.split("[.\\-+]");
        try {
            int first = Integer.parseInt(parts[0]);
            return first == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : first;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
