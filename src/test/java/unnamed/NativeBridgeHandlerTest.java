/*
 * Drives a NativeBridgeHandler of the camera kind with method calls and records each outcome as a
 * string in call order. It checks that a volumeKeys call turns the activity's static capture flag
 * on and then off, and that a method the handler lacks is answered as not implemented. The flag
 * and the camera callback are static, so both are reset after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ralvelor.weft.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeBridgeHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();

    @After
    public void reset() {
        // Static state outlives the test; without this reset a later test would start with the
        // keys still captured or a leftover callback.
        MainActivity.volumeKeysCaptured = false;
        CameraEvents.callback = null;
    }

    /**
     * A fresh handler is built for every call, so nothing carries between calls except the static
     * fields.
     */
    private void call(int kind, String method, Object arguments) {
        new NativeBridgeHandler(context, kind).invoke(new ArgumentBundle(method, arguments), new MethodResult() {
            @Override
            public void success(Object result) {
                answers.add("success " + result);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        });
    }

    @Test
    public void theCameraTakesTheVolumeKeysUntilItCloses() {
        CameraEvents.callback = new Action(16);
        call(NativeBridgeHandler.CAMERA, "volumeKeys", Collections.singletonMap("on", true));
        assertTrue(MainActivity.volumeKeysCaptured);
        call(NativeBridgeHandler.CAMERA, "volumeKeys", Collections.singletonMap("on", false));
        assertFalse(MainActivity.volumeKeysCaptured);
        call(NativeBridgeHandler.CAMERA, "zoom", null);
        // Index 2 is the zoom answer only because each volumeKeys call before it added exactly one
        // entry.
        assertEquals("not implemented", answers.get(2));
    }
}
