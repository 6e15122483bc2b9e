package unnamed;

/**
 * A bundle of values answered to a channel call.
 */
public final class DataBundle {
}
