package unnamed;

/**
 * A value kept for later answers.
 */
public final class ResultHolder {
}
