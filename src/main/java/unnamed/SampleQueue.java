package unnamed;

/** The queue of a media track's samples, such as a video's captions, waiting to be read. */
public final class SampleQueue {
}
