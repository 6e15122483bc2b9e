/*
 * Holds three separate checks. AudioSwitchTask sets speaker and mute. RoomParser.parseRooms reads
 * a total and room objects from JSON. CallbackTask sends a web login message only once its host is
 * registered in the instance manager.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;
import com.valsaza.webrtc.audio.AudioSwitchManager;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsAudioTest {
    Context c = RuntimeEnvironment.getApplication();

    @Test
    public void switchesSpeakerAndMute() {
        AudioSwitchManager m = new AudioSwitchManager(c);
        // After one run with last argument 1 and one with 0, both speakerphone and microphone mute
        // are expected on.
        new AudioSwitchTask(m, true, 1).run();
        new AudioSwitchTask(m, true, 0).run();
        AudioManager a = c.getSystemService(AudioManager.class);
        assertTrue(a.isSpeakerphoneOn() && a.isMicrophoneMute());
    }

    @Test
    public void parsesRooms() {
        // The bare 7 in the rooms array is not an object, so one room is kept; input that is not
        // JSON gives the shared EMPTY instance.
        RoomList l = RoomParser.parseRooms("{\"total\":5,\"rooms\":[{\"count\":2},7]}");
        assertEquals(5, l.total);
        assertEquals(2, ((Room) l.rooms.get(0)).count);
        assertEquals(1, l.rooms.size());
        assertSame(RoomList.EMPTY, RoomParser.parseRooms("no"));
    }

    @Test
    public void webLoginSentOnlyForKnownHost() {
        ArrayList<String> sent = new ArrayList<>();
        ApiRegistrar r = new ApiRegistrar();
        // The messenger records only channel names, so the count of sends is all the test reads.
        r.messenger = new Messenger() {
            public void send(String n, ByteBuffer m, Reply b) { sent.add(n); }
            public void setMessageHandler(String n, Handler h) {}
        };
        WebViewHost h = new WebViewHost(new ClientApi(r));
        // The first run happens while the host is unknown to the registrar's instance manager and
        // sends nothing; after addInstance the same task sends exactly one message.
        Runnable t = new CallbackTask(h, new WebView(c), "realm", "a", "x", 4);
        t.run();
        assertTrue(sent.isEmpty());
        r.instanceManager.addInstance(h);
        t.run();
        assertEquals(1, sent.size());
    }
}
