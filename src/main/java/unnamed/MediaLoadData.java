package unnamed;

/** What a media load delivered: its kind of data and track type, and the track's format. */
public final class MediaLoadData {
    public final int dataType;
    public final int trackType;
    public final Object trackFormat;

    public MediaLoadData(int dataType, int trackType, Object trackFormat) {
        this.dataType = dataType;
        this.trackType = trackType;
        this.trackFormat = trackFormat;
    }
}
