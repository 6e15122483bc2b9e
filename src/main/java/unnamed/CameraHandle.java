package unnamed;

import android.util.Range;

import java.util.Set;

/** An open camera. */
public interface CameraHandle {
    /** What the camera tells about itself. */
    interface Info {
        /** The camera's state as a number, as it changes. */
        LiveValue liveValue();
    }

    Info info();

    /** The camera2 id and characteristics behind this camera. */
    Camera2Details camera2Details();

    /** The frame-rate ranges the camera can hold. */
    Set<Range<Integer>> getSupportedFpsRanges();

    boolean isLowLightSupported();

    /** The listeners told about each capture. */
    CaptureRegistry getCaptureRegistry();

    /** Where the camera's frames go. */
    SinkRegistry getSinkRegistry();
}
