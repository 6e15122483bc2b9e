package unnamed;

/**
 * Takes an error answer: its code, message and details.
 */
public interface ErrorReporter {
    void error(String code, String message, Object details);
}
