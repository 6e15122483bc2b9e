/*
 * Runs cue sounds under Robolectric: a player built for one kind of cue, a ring loop that follows
 * the ringer mode, and the release of a player after an error, which happens on the sound thread.
 * CueSounds.currentCue is static, so each test clears it afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CueSoundsTest {
    private static final String RING = "file:///ring.ogg";
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void media() {
        // Registers RING with the media player shadow as 2000 ms long with no preparation delay,
        // so players built from it can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RING), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void reset() {
        CueSounds.currentCue = null;
    }

    @Test
    public void aCuePlaysWithTheUsageOfItsKind() throws Exception {
        // The true flag shows up in isLooping, and the ring kind picks the ringtone usage.
        MediaPlayer player = CueSounds.createPlayer(RING, "ring", 0.5f, true);
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        ShadowMediaPlayer shadow = Shadow.extract(player);
        assertEquals(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, shadow.getAudioAttributes().getUsage());
    }

    @Test
    public void aRingLoopFollowsTheRingerMode() throws Exception {
        AudioManager audio = context.getSystemService(AudioManager.class);
        CueState cue = new CueState(RING, "ring", 1f);
        CueSounds.currentCue = cue;
        // In silent mode the loop neither plays nor vibrates.
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        CueSounds.updateLoop(context);
        assertNull(cue.player);
        assertFalse(cue.vibrating);
        // Back in normal mode, both the player and the vibration start.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        CueSounds.updateLoop(context);
        assertNotNull(cue.player);
        assertTrue(cue.vibrating);
        // A released player is no longer the cue's.
        CueSounds.releasePlayer(cue.player);
        assertNull(cue.player);
    }

    @Test
    public void aFailedSoundIsReleasedOnTheSoundThread() throws Exception {
        MediaPlayer player = CueSounds.createPlayer(RING, "notification", 1f, false);
        CueSounds.activePlayers.add(player);
        // -1004 is MediaPlayer.MEDIA_ERROR_IO, and onError reports the error as handled.
        assertTrue(new SoundErrorListener(0).onError(player, 1, -1004));
        // The release is posted to the sound executor's looper, so that looper must be idled
        // before the player leaves activePlayers.
        shadowOf(CueSounds.soundExecutor.handler.getLooper()).idle();
        assertFalse(CueSounds.activePlayers.contains(player));
    }
}
