package unnamed;

/**
 * A description of an error answered to a channel call.
 */
public final class ErrorInfo {
}
