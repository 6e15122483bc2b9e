package unnamed;

/**
 * Scheduling priorities, from most to least urgent.
 */
public enum Priority {
    /**
     * Declaration order is urgency order, so IMMEDIATE has ordinal 0.
     */
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
