package unnamed;

/** A source that loads a stream piece by piece ahead of where it is played. */
public interface StreamSource {
    /** How far the stream is loaded. */
    long getPosition();

    boolean isEnded();

    /** Loads more, telling sink; answers whether anything was loaded. */
    boolean consume(Sink sink);

    /** Where the next load starts. */
    long getLength();

    void skip(long amount);
}
