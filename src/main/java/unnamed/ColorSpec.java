package unnamed;

/** The colour space, range and transfer of video frames. */
public interface ColorSpec {
}
