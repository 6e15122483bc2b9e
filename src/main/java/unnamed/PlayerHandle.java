package unnamed;

/** A player as its analytics listeners see it. */
public interface PlayerHandle {
}
