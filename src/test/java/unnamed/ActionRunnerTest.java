package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowBiometricPrompt;

@RunWith(RobolectricTestRunner.class)
public class ActionRunnerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        synchronized (AppLog.entries) {
            AppLog.entries.clear();
        }
    }

    private List<Object> log() {
        synchronized (AppLog.entries) {
            return new ArrayList<>(AppLog.entries);
        }
    }

    /** Records the answers a channel call gets. */
    static final class Answers implements MethodResult, ResultSink {
        final List<Object> got = new ArrayList<>();

        @Override
        public void success(Object result) {
            got.add(result);
        }

        @Override
        public void error(String code, String message, Object details) {
            got.add(Arrays.asList(code, message, details));
        }

        @Override
        public void notImplemented() {
            got.add("notImplemented");
        }
    }

    @Test
    public void theCallsAudioOutputSetsTheMicrophoneMute() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        new ActionRunner(4, context, new AudioOutput(true)).invoke();
        assertTrue(audio.isMicrophoneMute());
        new ActionRunner(4, context, new AudioOutput(false)).invoke();
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void earlierProcessEndsAreLoggedOnceNewestFirst() {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setTimestamp(1000L)
                .setProcessName("weft").setPid(12).setReason(4).setImportance(100).setPss(1536L)
                .setDescription("boom").build());
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setTimestamp(2000L)
                .setProcessName("weft").setPid(13).setReason(10).setImportance(400).setDescription(" ")
                .build());
        new ActionRunner(10, context, am).invoke();
        List<Object> lines = log();
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).toString(), lines.get(0).toString().startsWith("I/Exit: weft (pid 13) ended "));
        assertTrue(lines.get(0).toString().endsWith(": the user ended it, status 0, cached, pss 0 MB, rss 0 MB"));
        assertTrue(lines.get(1).toString().startsWith("W/Exit: weft (pid 12)"));
        assertTrue(lines.get(1).toString().endsWith(": crash, status 0, in front, pss 1 MB, rss 0 MB; boom"));
        assertEquals(2000L, context.getSharedPreferences("weft_exits", 0).getLong("seen", 0L));

        new ActionRunner(10, context, am).invoke();
        assertEquals(2, log().size());
    }

    @Test
    public void tracesOfHangsAndNativeCrashesFollowTheLine() {
        ActivityManager am = context.getSystemService(ActivityManager.class);
        byte[] anr = "\"main\" prio=5\n\n  at unnamed.Work.run\n".getBytes(StandardCharsets.UTF_8);
        byte[] tombstone = "abc\0signal 11 (SIGSEGV)\0\u0001libweft.so".getBytes(StandardCharsets.ISO_8859_1);
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setTimestamp(5L).setReason(6)
                .setTraceInputStream(new ByteArrayInputStream(anr)).build());
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setTimestamp(4L).setReason(5)
                .setTraceInputStream(new ByteArrayInputStream(tombstone)).build());
        new ActionRunner(10, context, am).invoke();
        List<Object> lines = log();
        assertTrue(lines.get(0).toString().endsWith("not responding, status 0, importance 0, pss 0 MB, rss 0 MB"
                + "\n    \"main\" prio=5\n      at unnamed.Work.run"));
        assertTrue(lines.get(1).toString().endsWith("native crash, status 0, importance 0, pss 0 MB, rss 0 MB"
                + "\n    signal 11 (SIGSEGV)\n    libweft.so"));
    }

    @Test
    public void theNotificationFinisherRunsOnceAtOnce() {
        Handler handler = new Handler(Looper.getMainLooper());
        AtomicInteger runs = new AtomicInteger();
        Runnable finish = runs::incrementAndGet;
        handler.postDelayed(finish, 8000);
        new ActionRunner(18, handler, finish).invoke();
        assertEquals(1, runs.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(1, runs.get());
    }

    @Test
    public void theLockConfirmationAnswersTheWaitingRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> answer = new AtomicReference<>();
        PermissionPrompt.pending = answer::set;
        new ActionRunner(2, activity, "Unlock").invoke();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, answer.get());
        assertNull(PermissionPrompt.cancellation);

        PermissionPrompt.pending = answer::set;
        new ActionRunner(2, activity, "Unlock").invoke();
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(10, "cancelled");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, answer.get());
    }

    /** Stands for the object a dex plugin builds. */
    public static final class Table {
        final long[] values;

        Table(long... values) {
            this.values = values;
        }

        public long[] table() {
            return values;
        }
    }

    @Test
    public void anInstalledPluginsTableComesBackAsAList() {
        new File(context.getFilesDir(), "plugins/net").mkdirs();
        DexPlugin plugin = new DexPlugin("net", "net.dex", "unnamed.Net");
        plugin.instance = new Table(3L, 4L);
        assertEquals(Arrays.asList(3L, 4L), new ActionRunner(3, plugin, context).invoke());
        plugin.instance = new Table();
        assertSame(EmptyItems.INSTANCE, new ActionRunner(3, plugin, context).invoke());
    }

    @Test
    public void theSaveDialogAsksForAnyTypeWhenNoMimeIsGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.Map<String, Object> args = new java.util.HashMap<>();
        args.put("mime", "");
        args.put("name", "notes.txt");
        new ActionRunner(12, activity, new ArgumentBundle("save", args)).invoke();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.intent.action.CREATE_DOCUMENT", started.getAction());
        assertEquals("*/*", started.getType());
        assertEquals("notes.txt", started.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void cuesKeepSilentInSilentMode() {
        AudioManager audio = context.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        assertNull(new ActionRunner(8, new CueRequest(null, "/ding.ogg", "notification", 1f), context).invoke());
        assertTrue(CueSounds.activePlayers.isEmpty());

        new ActionRunner(9, context, new LoopInfo("/ring.ogg", "ring", 1f)).invoke();
        assertEquals("ring", CueSounds.currentCue.type);
        assertNull(CueSounds.currentCue.player);
        assertFalse(CueSounds.currentCue.vibrating);
        assertTrue(CueSounds.ringerReceiver != null);
        CueSounds.stop(context);
        assertNull(CueSounds.ringerReceiver);
    }

    static final class Muxer implements MediaOutput {
        final List<MetadataEntry> metadata = new ArrayList<>();
        MediaFormat track;

        @Override
        public int addTrack(MediaFormat format) {
            track = format;
            return 2;
        }

        @Override
        public void addMetadata(MetadataEntry entry) {
            metadata.add(entry);
        }
    }

    @Test
    public void aTracksCaptureRateGoesToTheFilesMetadata() {
        Muxer muxer = new Muxer();
        MuxerState state = new MuxerState(muxer);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1280, 720);
        format.setFloat("capture-rate", 30f);
        assertEquals(2, new ActionRunner(14, new TrackWriter(state), format).invoke());
        assertEquals("com.android.capture.fps", muxer.metadata.get(0).key);
        assertArrayEquals(new byte[] {0x41, (byte) 0xF0, 0, 0}, muxer.metadata.get(0).value);
        assertFalse(muxer.track.containsKey("capture-rate"));

        state.released = true;
        try {
            new ActionRunner(14, new TrackWriter(state), format).invoke();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void repliesCarryTheResultOrTheFailure() {
        Answers answers = new Answers();
        ImageRequest request = new ImageRequest(answers);
        new ActionRunner(23, request, new Exception("bad", new IOException("disk"))).invoke();
        new ActionRunner(23, request, new IllegalStateException()).invoke();
        new ActionRunner(27, (ThrowingSupplier) () -> kotlin.Unit.INSTANCE, new ResultForwarder(2, answers)).invoke();
        ReplyingAction action = reply -> reply.invoke("done");
        new ActionRunner(26, action, new ResultForwarder(2, answers)).invoke();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(Arrays.asList("-1", "bad", "java.io.IOException: disk"),
                Arrays.asList("-1", "java.lang.IllegalStateException", null), null, "done"), answers.got);
    }

    @Test
    public void recorderSettingsReachTheEngineOverTheExtras() {
        List<ByteBuffer> sent = new ArrayList<>();
        ChannelBridge bridge = new ChannelBridge(new Messenger() {
            @Override
            public void send(String channel, ByteBuffer message, Reply callback) {
                sent.add(message);
            }

            @Override
            public void setMessageHandler(String channel, Handler handler) {
            }
        }, "weft/recorder");
        LinkedHashMap<String, Object> extras = new LinkedHashMap<>();
        extras.put("encoder", "opus");
        extras.put("bitRate", 1);
        new ActionRunner(28, new RecorderChannel(bridge), new RecorderConfig(48000, 1, 64000, extras)).invoke();
        ArgumentBundle call = bridge.codec.decodeMethodCall(sent.get(0));
        assertEquals("onConfigChanged", call.method);
        java.util.Map<String, Object> expected = new java.util.HashMap<>(extras);
        expected.put("bitRate", 64000);
        expected.put("sampleRate", 48000);
        expected.put("numChannels", 1);
        assertEquals(expected, call.arguments);
    }

    @Test
    public void storesAreFoundByName() {
        File file = (File) new ActionRunner(19, context, new DataStoreSpec("settings")).invoke();
        assertEquals(new File(context.getFilesDir(), "datastore/settings.preferences_pb"), file);
        assertSame(context.getSharedPreferences("weft", 0), new ActionRunner(99, context, "weft").invoke());
    }
}
