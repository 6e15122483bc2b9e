/*
 * Checks several ThreadTask kinds and related dispatchers. One shared list, got, records every
 * sink answer (errors as their code only) and every message sent through the registrar's
 * messenger, as the channel name followed by the decoded message. The initializer installs the
 * messenger after reg exists, because send decodes with reg.codec().
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.*;
import android.webkit.WebView;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.webrtc.audio.JavaAudioDeviceModule;

@RunWith(RobolectricTestRunner.class)
public class ThreadTaskTest {
    final List<Object> got = new ArrayList<>();
    final ResultSink sink = new ResultSink() {
        public void success(Object v) { got.add(v); }
        public void error(String c, String m, Object d) { got.add(c); }
    };
    final ApiRegistrar reg = new ApiRegistrar();
    {
        reg.messenger = new Messenger() {
            public void send(String c, ByteBuffer m, Reply r) { got.add(c); got.add(reg.codec().decodeMessage(m)); }
            public void setMessageHandler(String c, Handler h) {}
        };
    }

    @Test public void kind4() {
        // An unfinished future with an empty camera registry answers the error code "failed".
        new ThreadTask(new ResultReplier(sink), new PendingFuture(), new CameraRegistry(null), "0").run();
        assertEquals(List.of("failed"), got);
    }

    @Test public void kinds5and7and13() {
        ResultProxy p = new ResultProxy(sink);
        // The direct error lands at once. Kind 13 forwards its error through the same proxy.
        p.error("e5", "m", null);
        new ThreadTask(p, "e13", "m", null, 13).run();
        HandlerOwner main = new HandlerOwner(new Handler(Looper.getMainLooper()));
        // Kind 7 posts true for a module and false for null to the main handler. Both appear only
        // after the main looper idles, after e5 and e13.
        new ThreadTask(new JavaAudioDeviceModule(), null, main, p, 7).run();
        new ThreadTask(null, null, main, p, 7).run();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("e5", "e13", true, false), got);
    }

    @Test public void kind6() {
        MessageChannel channel = new MessageChannel(reg.messenger, "c", reg.codec(), null);
        // Dispatching sends a list holding the supplied 5 on channel "c".
        new CallbackDispatcher(() -> 5).dispatch(new TaskExecutor(0), Runnable::run, channel);
        assertEquals(List.of("c", List.of(5)), got);
    }

    @Test public void kind14() {
        WebViewClientProxy client = new WebViewClientProxy(new ClientApi(reg));
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // Before the registrar identifies the client, nothing is sent.
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        assertTrue(got.isEmpty());
        reg.identify(client);
        client.onFormResubmission(view, Message.obtain(), Message.obtain());
        // Once identified, the call goes out on a channel ending in onFormResubmission, with four
        // arguments.
        assertTrue(got.get(0).toString().endsWith("onFormResubmission"));
        assertEquals(4, ((List) got.get(1)).size());
    }

    @Test public void kind9() {
        org.webrtc.MediaStream s = new org.webrtc.MediaStream();
        s.audioTracks.add(new org.webrtc.AudioTrack("a"));
        s.videoTracks.add(new org.webrtc.VideoTrack("v"));
        ArrayList<Object> tracks = new ArrayList<>(), audio = new ArrayList<>(), video = new ArrayList<>();
        // Kind 9 adds both tracks to tracks and one id/kind map per track to the matching list.
        new ThreadTask(tracks, audio, s, video, 9).run();
        assertEquals(2, tracks.size());
        assertEquals(List.of(Map.of("id", "a", "kind", "audio")), audio);
        assertEquals(List.of(Map.of("id", "v", "kind", "video")), video);
    }
}
