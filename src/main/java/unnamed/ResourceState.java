package unnamed;

/**
 * Declaration order fixes ordinal(): NOT_INITIALIZED is 0 and RELEASED is 4.
 */
public enum ResourceState {
    NOT_INITIALIZED,  // Not initialized
    INITIALIZING,     // Initialization in progress
    PENDING_RELEASE,  // Marked for release
    READY,
    RELEASED          // Already released
}
