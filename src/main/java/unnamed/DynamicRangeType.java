package unnamed;

/** Standard or 10-bit high dynamic range video. */
public enum DynamicRangeType {
    SDR,
    HDR
}
