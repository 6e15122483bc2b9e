package unnamed;

/** Which metadata entries the file writer can store. */
public final class MetadataSupport {
    private MetadataSupport() {
    }

    /** Only rotation entries are stored; ID3 frames and other entries are not. */
    public static boolean isSupported(EventListener entry) {
        return entry instanceof RotationEntry;
    }
}
