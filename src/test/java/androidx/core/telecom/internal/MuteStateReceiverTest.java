/*
 * Checks under Robolectric that MuteStateReceiver reports the microphone's mute state only for the
 * microphone-mute-changed broadcast. With the microphone muted first, a screen-on intent must add
 * nothing, and the mute-changed intent must add exactly one true.
 */
package androidx.core.telecom.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MuteStateReceiverTest {
    @Test
    public void tellsTheSystemMicrophonesMuteWhenItChanges() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> told = new ArrayList<>();
        MuteStateReceiver receiver = new MuteStateReceiver(told::add);
        // Mute is set before any broadcast, so the receiver must read true from AudioManager.
        context.getSystemService(AudioManager.class).setMicrophoneMute(true);

        // This is an unrelated action; if it were reported, told would hold two entries and the
        // assertion would fail.
        receiver.onReceive(context, new Intent("android.intent.action.SCREEN_ON"));
        receiver.onReceive(context, new Intent("android.media.action.MICROPHONE_MUTE_CHANGED"));

        assertEquals(List.of(true), told);
    }
}
