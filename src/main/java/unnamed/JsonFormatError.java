package unnamed;

/** Text that is not JSON, or not the JSON expected. */
public final class JsonFormatError extends Exception {
    public JsonFormatError(String message, Throwable cause) {
        super(message, cause);
    }
}
