package unnamed;

/** Shows a camera's preview; listener hears the camera's state as a number. */
public final class PreviewHost {
    public IntListener listener;
}
