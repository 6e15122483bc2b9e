package unnamed;

/** How far a model download has got: its total size and the bytes received so far. */
public final class DownloadProgressState {
    public long bytesToDownload;
    public long bytesDownloaded;
}
