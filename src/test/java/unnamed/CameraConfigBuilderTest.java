/*
 * Checks that CameraConfigBuilder.create copies the template type, the video stabilization mode
 * and a capture request option such as tonemap mode from UseCaseOptions into the built capture
 * settings, and that it returns null for an empty options map.
 */
package unnamed;

import static org.junit.Assert.*;

import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigBuilderTest {
    @Test
    public void sessionConfigComesFromUseCaseOptions() {
        // optionFor turns a CaptureRequest key into an option key string, so it can sit in the
        // same options map as the other keys.
        String tonemap = CaptureRequestOptions.optionFor(CaptureRequest.TONEMAP_MODE);
        HashMap options = new HashMap();
        options.put(UseCaseOptions.OPTION_UNPACKER, new ConfigUnpacker() {});
        options.put(CameraRequestOptions.TEMPLATE_TYPE, 3);
        options.put(UseCaseOptions.VIDEO_STABILIZATION_MODE, 2);
        options.put(tonemap, 1);
        CaptureSettings settings = CameraConfigBuilder.create(new UseCaseOptions(options), new Size(640, 480)).build().captureConfig;
        assertEquals(3, settings.templateType);
        assertEquals(2, settings.options.retrieveOption(UseCaseOptions.VIDEO_STABILIZATION_MODE, null));
        assertEquals(1, settings.options.retrieveOption(tonemap, null));
        // The empty map has no unpacker or other options, and create gives null instead of a
        // builder.
        assertNull(CameraConfigBuilder.create(new UseCaseOptions(new HashMap()), new Size(640, 480)));
    }
}
