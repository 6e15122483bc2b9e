package unnamed;

/** Answers a channel result on the thread it is posted to; kind 3 answers with a ChannelReply's value. */
public final class ReplyPoster implements Runnable {
    public final int kind;
    public final ChannelResult result;
    public final Object reply;

    public ReplyPoster(int kind, ChannelResult result, Object reply) {
        this.kind = kind;
        this.result = result;
        this.reply = reply;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                result.success(((ChannelReply) reply).value);
                return;
            default:
                throw new IllegalStateException("unknown reply kind " + kind);
        }
    }
}
