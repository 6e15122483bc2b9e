package unnamed;

/**
 * Tells the engine, on the share channel, how far copying a share has got. Kind 1 gives the
 * share's total size in bytes, kind 0 the bytes copied so far.
 */
public final class ProgressUpdate implements Runnable {
    public final long bytes;
    public final int kind;

    public ProgressUpdate(long bytes, int kind) {
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChannelBridge channel = FileShareHelper.shareSession;
        if (channel != null) {
            channel.invokeMethod(this.kind == 1 ? "shareTotal" : "shareProgress", Long.valueOf(this.bytes), null);
        }
    }
}
