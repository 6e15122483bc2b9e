/*
 * Checks that AudioStateDescriber.describe turns an AudioManager's mode, its microphone mute and
 * the static communicationDevice field into one comma-separated sentence, with a device part shown
 * when that field is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.AudioManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioStateDescriberTest {
    @After
    public void reset() {
        // communicationDevice is static, so it is cleared after each test to keep a set value from
        // reaching other tests.
        AudioStateDescriber.communicationDevice = null;
    }

    @Test
    public void theSoundStateIsToldInWords() {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        assertEquals("mode normal, microphone not muted, Quill's recordings none", AudioStateDescriber.describe(audio));
        // Mode 3 is AudioManager.MODE_IN_COMMUNICATION, which the describer writes as "in
        // communication".
        audio.setMode(3);
        audio.setMicrophoneMute(true);
        AudioStateDescriber.communicationDevice = "speaker";
        assertEquals("mode in communication, microphone muted, communication device speaker, Quill's recordings none",
                AudioStateDescriber.describe(audio));
        // Mode 9 has no name of its own, so it comes out as "mode 9" and the first 11 characters
        // read "mode mode 9".
        audio.setMode(9);
        assertEquals("mode mode 9", AudioStateDescriber.describe(audio).substring(0, 11));
    }
}
