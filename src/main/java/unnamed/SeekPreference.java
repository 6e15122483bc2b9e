package unnamed;

/**
 * How the frame extractor seeks. PRESET is its default: to the closest sync frame before the
 * position, then decoding forward to the exact frame.
 */
public enum SeekPreference {
    PRESET
}
