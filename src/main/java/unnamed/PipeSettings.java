package unnamed;

/** Settings for the camera pipe, as the app's camera configuration gives them. */
public interface PipeSettings {
}
