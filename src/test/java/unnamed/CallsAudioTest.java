package unnamed;

import static org.junit.Assert.*;

import android.media.AudioManager;
import com.valsaza.webrtc.audio.AudioSwitchManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsAudioTest {
    @Test
    public void switchesSpeakerAndMute() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        AudioSwitchManager m = new AudioSwitchManager(c);
        new AudioSwitchTask(m, true, 1).run();
        new AudioSwitchTask(m, true, 0).run();
        AudioManager a = c.getSystemService(AudioManager.class);
        assertTrue(a.isSpeakerphoneOn());
        assertTrue(a.isMicrophoneMute());
    }

    @Test
    public void parsesRoomsAndGivesEmptyOnBadJson() {
        RoomList l = RoomParser.parseRooms("{\"total\":5,\"rooms\":[{\"tag\":\"r1\",\"count\":2},7]}");
        assertEquals(5, l.total);
        assertEquals(1, l.rooms.size());
        Room r = (Room) l.rooms.get(0);
        assertEquals("r1", r.tag);
        assertEquals(2, r.count);
        assertSame(RoomList.EMPTY, RoomParser.parseRooms("not json"));
    }
}
