/*
 * Wraps a response format so that its schema can be converted, through SchemaConverter, into the
 * OutputSchema the service takes.
 */
package unnamed;

public final class FormatAdapters {
    private FormatAdapters() {
    }

    /** The form in which the service takes a response format. */
    public static Adapted adapt(ResponseFormat format) {
        return new Adapted(format);
    }

    public static final class Adapted {
        public final ResponseFormat format;

        Adapted(ResponseFormat format) {
            this.format = format;
        }

        /**
         * Converts on each call, so every call makes a new OutputSchema.
         */
        public OutputSchema outputSchema() {
            return new OutputSchema(SchemaConverter.convert(format.schema));
        }
    }
}
