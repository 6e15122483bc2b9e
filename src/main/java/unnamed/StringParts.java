package unnamed;

/** Builds strings from parts. */
public abstract class StringParts {
    /** A builder holding the parts one after another; null parts appear as "null". */
    public static StringBuilder builder(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
