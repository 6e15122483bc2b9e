package unnamed;

/** The second source a MessengerIpcClient can read from. */
public final class SecondarySource {
}
