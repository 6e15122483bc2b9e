package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** What one camera offers, read from its characteristics. */
public final class CameraProps {
    public final CameraCharacteristics characteristics;

    public CameraProps(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The capture request keys the camera takes, as CameraKeys. */
    public Set getSupportedKeys() {
        Set keys = new LinkedHashSet();
        for (Object key : characteristics.getAvailableCaptureRequestKeys()) {
            keys.add(new CameraKey(((android.hardware.camera2.CaptureRequest.Key) key).getName()));
        }
        return keys;
    }

    /** The output sizes for an image format, such as ImageFormat.PRIVATE for previews and encoders. */
    public List getFormats(int format) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Object sizes = map == null ? null : map.getOutputSizes(format);
        return sizes == null ? Collections.emptyList() : Arrays.asList((Object[]) sizes);
    }
}
