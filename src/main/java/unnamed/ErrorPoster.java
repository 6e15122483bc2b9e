package unnamed;

/** Answers a channel result with a failure, on the thread it is posted to. */
public final class ErrorPoster implements Runnable {
    public final Exception error;
    public final ChannelResult result;

    public ErrorPoster(Exception error, ChannelResult result) {
        this.error = error;
        this.result = result;
    }

    @Override
    public void run() {
        result.error("error", error.getMessage(), null);
    }
}
