package unnamed;

/**
 * A file-level metadata entry of an MP4 "mdta" box: key, value bytes, locale indicator and type
 * indicator (23 is a big-endian 32-bit float).
 */
public final class MetadataEntry {
    public final String key;
    public final byte[] value;
    public final int localeIndicator;
    public final int typeIndicator;

    public MetadataEntry(String key, byte[] value, int localeIndicator, int typeIndicator) {
        this.key = key;
        this.value = value;
        this.localeIndicator = localeIndicator;
        this.typeIndicator = typeIndicator;
    }
}
