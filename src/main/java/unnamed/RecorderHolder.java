package unnamed;

/** A recorder's listener side: the player shows its level, errorConsumer takes its source errors. */
public final class RecorderHolder {
    public final PlayerHolder player;
    public final ErrorConsumer errorConsumer;

    public RecorderHolder(PlayerHolder player, ErrorConsumer errorConsumer) {
        this.player = player;
        this.errorConsumer = errorConsumer;
    }
}
