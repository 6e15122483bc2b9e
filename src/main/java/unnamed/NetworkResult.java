package unnamed;

/**
 * The engine's request to start the networks server, kept in NetworksService.pendingResult until
 * the service's bind is answered.
 */
public final class NetworkResult {
}
