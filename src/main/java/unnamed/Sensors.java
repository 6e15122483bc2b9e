package unnamed;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/** The sensor listener the engine registered, and its manager; both go when the window pauses. */
public final class Sensors {
    public static SensorManager sensorManager;
    public static SensorEventListener listener;

    private Sensors() {
    }
}
