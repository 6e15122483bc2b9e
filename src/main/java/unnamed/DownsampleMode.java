package unnamed;

/** Whether a downsampled image keeps the exact scale (QUALITY) or takes less memory (MEMORY). */
public enum DownsampleMode {
    MEMORY,
    QUALITY
}
