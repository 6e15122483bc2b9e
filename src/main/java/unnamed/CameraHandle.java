package unnamed;

/** An open camera. */
public interface CameraHandle {
    /** What the camera tells about itself. */
    interface Info {
        /** The camera's state as a number, as it changes. */
        LiveValue liveValue();
    }

    Info info();
}
