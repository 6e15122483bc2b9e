package unnamed;

/**
 * Two-state toggle: on / off.
 */
public enum ToggleState {
    /**
     * Ordinal 0 is disabled and 1 is enabled; reordering changes both.
     */
    disabled,
    enabled,
}
