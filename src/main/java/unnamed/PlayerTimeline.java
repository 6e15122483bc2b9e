package unnamed;

/** The media timeline a PlayerMessage was made against. */
public abstract class PlayerTimeline {
}
