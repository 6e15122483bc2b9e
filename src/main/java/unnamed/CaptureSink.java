package unnamed;

/** Takes a camera's frames; registered with the camera's SinkRegistry. */
public interface CaptureSink {
}
