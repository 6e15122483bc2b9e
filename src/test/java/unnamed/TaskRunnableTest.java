/*
 * Exercises TaskRunnable, which takes an integer kind, a target and an argument, across many of
 * its kinds. The groups cover result delivery, camera and audio teardown, provider holders, audio
 * routing, request completion, plain hand-overs, locked captures, audio sessions, logging and
 * reminder broadcasts. Work that the code posts to the main thread only runs after the test idles
 * the Robolectric main looper, which is why several tests idle before asserting. Some assertions
 * read static fields such as SdkBridge.audioState, AlarmScheduler.channel,
 * AlarmScheduler.pendingResults and AppLog.entries, so those tests depend on state held outside
 * the objects they build.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.HandlerThread;
import android.os.Looper;

import com.valsaza.webrtc.audio.AudioSwitchManager;
import com.valsaza.webrtc.utils.AnyThreadResult;
import com.valsaza.webrtc.utils.AnyThreadSink;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import net.ralvelor.weft.ChatAlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * The Robolectric application, shared by the audio routing, system-service and broadcast
     * tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    /** Keeps every answer, and the thread each came on. */
    private static final class Answers implements ResultSink {
        final List<Object> got = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        public void success(Object value) {
            got.add(value);
            threads.add(Thread.currentThread());
        }

        @Override
        public void error(String code, String message, Object details) {
            got.add(code + ": " + message);
        }
    }

    /**
     * The Completer and its SafeFuture point at each other. The future is set before the completer
     * is handed to any task, because assertions later read completer.future.isDone().
     */
    private static Completer completer() {
        Completer completer = new Completer();
        completer.future = new SafeFuture(completer);
        return completer;
    }

    @Test
    public void answersFromAnyThreadReachTheChannelOnTheMainThreadAndScanResultsTheirPendingCall() throws Exception {
        Answers answers = new Answers();
        // Both wrappers are called from a thread other than main, so delivery has to be posted to
        // the main looper.
        Thread worker = new Thread(() -> {
            new AnyThreadResult(answers).success("done");
            new AnyThreadSink(answers).success("event");
        });
        worker.start();
        // Joining first makes sure both answers are posted before the idle call drains them.
        // Without the idle, got would still be empty.
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done", "event"), answers.got);
        // Index 1 is the sink's "event", which must arrive on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), answers.threads.get(1));

        EventHolder scan = new EventHolder();
        // The holder's result is still unset here, and the final list shows this run delivers
        // nothing.
        new TaskRunnable(14, scan, Map.of("code", "42")).run();
        scan.result = answers;
        new TaskRunnable(14, scan, Map.of("code", "42")).run();
        // A kind-15 run reports an error. Answers formats it as "MOBILE_SCANNER_BARCODE_ERROR: no
        // camera", which is the last expected entry.
        new TaskRunnable(15, scan, "no camera").run();
        assertEquals(Arrays.asList("done", "event", Map.of("code", "42"), "MOBILE_SCANNER_BARCODE_ERROR: no camera"), answers.got);
    }

    @Test
    public void stoppingTheCameraStackReleasesEverythingOnceAndCompletes() throws Exception {
        // Builds a full camera stack: a buffer holding one frame, a presence source that is
        // collecting with a pending FutureTask job, and a session manager with one session that
        // records its close.
        FrameBuffer frames = new FrameBuffer();
        frames.frames.add("frame");
        frames.current = "frame";
        PresenceSource presence = new PresenceSource();
        presence.collecting.set(true);
        FutureTask<Object> collection = new FutureTask<>(() -> null);
        presence.collectJob = new CollectionJob(collection);
        SessionManager sessions = new SessionManager();
        List<String> closed = new ArrayList<>();
        sessions.sessions.add(() -> closed.add("session"));
        // The repository is created lazily. getValue forces it to exist so there is something to
        // close, and the later getValue returns that same instance.
        LazyValue repository = new LazyValue(() -> new CameraRepository(new RepositoryConfig(() -> sessions)));
        repository.getValue();
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        // The serial executor wraps a single-thread executor, whose shutdown is asserted
        // afterwards.
        SerialExecutor executor = new SerialExecutor(Executors.newSingleThreadExecutor());
        CameraWorker worker = new CameraWorker(new CameraComponents(frames, presence, repository), thread, executor);
        Completer first = completer();
        Completer second = completer();

        // Stopping twice with two completers: the single "session" entry shows the session closed
        // once, while both completers must still finish.
        new TaskRunnable(25, worker, first).run();
        new TaskRunnable(25, worker, second).run();

        assertTrue(frames.frames.isEmpty());
        assertFalse(frames.active);
        assertTrue(collection.isCancelled());
        assertEquals(List.of("session"), closed);
        assertTrue(((CameraRepository) repository.getValue()).closed);
        assertTrue(executor.delegate.isShutdown());
        // The one-second join only ends early if stopping quit the HandlerThread's looper. The
        // isAlive check confirms that it did.
        thread.join(1000);
        assertFalse(thread.isAlive());
        assertTrue(first.future.isDone() && second.future.isDone());
    }

    @Test
    public void aProviderIsTakenOnceAndProvidersWaitUntilValuesExist() {
        // handed collects each provider that the holder passes to its callback.
        List<Provider> handed = new ArrayList<>();
        ProvidableHolder holder = new ProvidableHolder(handed::add);
        Provider provider = () -> "value";
        // The first kind-28 run stores the provider and hands it on. The second must throw
        // IllegalStateException with the exact message checked below.
        new TaskRunnable(28, holder, provider).run();
        assertSame(provider, holder.provider);
        assertEquals(List.of(provider), handed);
        try {
            new TaskRunnable(28, holder, provider).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("provide() can be called only once.", expected.getMessage());
        }

        PendingHolder set = new PendingHolder();
        // values is still null here, so the provider is parked in pendingProviders instead of
        // being read.
        new TaskRunnable(99, set, provider).run();
        assertEquals(List.of(provider), set.pendingProviders);
        set.values = new ArrayList<>();
        // Once values exists, the provider's result "value" is added to it directly.
        new TaskRunnable(99, set, provider).run();
        assertEquals(List.of("value"), set.values);
    }

    @Test
    public void anAudioSourceIsReleasedOnceAndThenRefusesListenersAndOnlySourceErrorsReachTheRecorder() {
        // A 16 kHz mono 16-bit recorder with a 2048-byte buffer, which the release guard owns.
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, 2048);
        List<Runnable> queued = new ArrayList<>();
        // The guard receives queued::add as its executor, so release work is captured in queued
        // rather than run.
        AudioSource source = new AudioSource(new ReleaseGuard(queued::add, record));
        SourceListener listener = new SourceListener() { };
        new TaskRunnable(6, source, listener).run();
        assertSame(listener, source.listener);
        source.audioLevel = 0.5;
        List<Throwable> errors = new ArrayList<>();
        RecorderHolder recorder = new RecorderHolder(new PlayerHolder(), errors::add);
        // Kind 8 copies the source's audio level, 0.5, onto the recorder's player.
        new TaskRunnable(8, source, recorder).run();
        assertEquals(0.5, recorder.player.audioLevel, 0);

        Completer done = completer();
        // Releasing twice: state ends RELEASED, the listener is cleared, exactly one release task
        // is queued and the first completer is done.
        new TaskRunnable(7, source, done).run();
        new TaskRunnable(7, source, completer()).run();
        assertEquals(AudioSource.State.RELEASED, source.state);
        assertNull(source.listener);
        assertEquals(1, queued.size());
        assertTrue(done.future.isDone());
        try {
            // After release, attaching a listener with kind 6 throws "AudioSource is released".
            new TaskRunnable(6, source, listener).run();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("AudioSource is released", expected.getMessage());
        }

        // Kind 9 forwards only SourceException. The plain RuntimeException is dropped, so errors
        // ends with one entry, "mic lost".
        new TaskRunnable(9, recorder, new RuntimeException("other")).run();
        new TaskRunnable(9, recorder, new SourceException("mic lost", null)).run();
        assertEquals(1, errors.size());
        assertEquals("mic lost", errors.get(0).getMessage());
    }

    @Test
    public void theAudioOutputChoiceAndTheSoundsRouteAreKept() {
        AudioSwitchManager manager = new AudioSwitchManager(context);
        // Kind 10 records the selected output class. Kind 11 records the preferred list, passed as
        // a mutable copy.
        new TaskRunnable(10, manager, String.class).run();
        new TaskRunnable(11, manager, new ArrayList<>(List.of(Integer.class, String.class))).run();
        assertSame(String.class, manager.selectedOutput);
        assertEquals(List.of(Integer.class, String.class), manager.preferredOutputs);

        // Kind 16 with the speaker type takes effect on the main looper. After idling, the static
        // SdkBridge.audioState holds that type.
        new TaskRunnable(16, AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, context).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, ((DeviceState) SdkBridge.audioState).type);
    }

    @Test
    public void requestsEndAsTheirWorkDoes() {
        Answers answers = new Answers();
        PendingFuture work = new PendingFuture();
        // Completing with "x" still answers true, so the reply reports completion and not the
        // value.
        work.complete("x");
        new TaskRunnable(19, new ResultReplier(answers), work).run();
        PendingFuture failed = new PendingFuture();
        failed.completeExceptionally(new RuntimeException("disk full"));
        // A failed future answers an error. Answers turns it into a string starting with "failed:
        // ".
        new TaskRunnable(19, new ResultReplier(answers), failed).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, answers.got.get(0));
        assertTrue(((String) answers.got.get(1)).startsWith("failed: "));

        ChannelHolder channel = new ChannelHolder();
        channel.entries.put(new RequestKey("a"), 1);
        // Both "a" keys and the removal key are separate RequestKey objects. Only 3 survives, so
        // removal matches keys by value.
        channel.entries.put(new RequestKey("a"), 2);
        channel.entries.put(new RequestKey("b"), 3);
        new TaskRunnable(20, channel, Set.of(new RequestKey("a"))).run();
        assertEquals(List.of(3), new ArrayList<>(channel.entries.values()));

        ListenerRegistry open = new ListenerRegistry();
        // The proxy returns 1 for hashCode and null for every other method.
        CameraDeviceInfo camera = (CameraDeviceInfo) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CameraDeviceInfo.class}, (proxy, method, args) -> method.getName().equals("hashCode") ? 1 : null);
        open.devices.add(camera);
        open.releaseCompleter = completer();
        Completer release = open.releaseCompleter;
        // Kind 23 for a device in the registry completes the pending release completer and clears
        // the field.
        new TaskRunnable(23, open, camera).run();
        assertTrue(release.future.isDone());
        assertNull(open.releaseCompleter);
    }

    @Test
    public void handOverKindsPassTheirArgumentOn() {
        List<Object> got = new ArrayList<>();
        ImageReaderWrapper reader = new ImageReaderWrapper(null);
        // Kind 0 passes the reader itself to the listener.
        new TaskRunnable(0, reader, (ImageListener) got::add).run();
        // Kind 4 fills AudioManagerHolder.audioManager before calling the setup callback. The
        // recorded value must equal the system AUDIO_SERVICE.
        new TaskRunnable(4, context, (AudioSetup) () -> got.add(AudioManagerHolder.audioManager)).run();
        ResultValue written = new ResultValue(1);
        // Kinds 24 and 27 pass their argument straight to the write body and the capture callback.
        new TaskRunnable(24, (WriteResultBody) got::add, written).run();
        CameraRequest request = new CameraRequest(null);
        new TaskRunnable(27, new CaptureCallback() {
            public void handleRequest(CameraRequest r) { got.add(r); }
        }, request).run();
        assertEquals(Arrays.asList(reader, context.getSystemService(Context.AUDIO_SERVICE), written, request), got);

        CaptureRegistry captures = new CaptureRegistry();
        SinkRegistry sinks = new SinkRegistry();
        CaptureListener listener = new CaptureListener() { };
        captures.listeners.add(listener);
        // One proxy serves as both camera handle and device info: getCamera returns the proxy
        // itself, getSinkRegistry returns sinks, and every other method returns captures.
        Object camera = java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{CameraHandle.class, CameraDeviceInfo.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getCamera": return proxy;
                        case "getSinkRegistry": return sinks;
                        default: return captures;
                    }
                });
        CaptureSink sink = new CaptureSink() { };
        // Kind 21 adds the sink to the sink registry, and kind 22 removes the listener from the
        // capture registry.
        new TaskRunnable(21, camera, sink).run();
        new TaskRunnable(22, camera, listener).run();
        assertEquals(List.of(sink), sinks.sinks);
        assertTrue(captures.listeners.isEmpty());
    }

    @Test
    public void aCaptureRunsAfterItsPreparationUnderTheLock() {
        List<String> steps = new ArrayList<>();
        Waiter waiter = new Waiter();
        // The waiter is marked ready before the run starts.
        waiter.ready();
        LockHolder lock = new LockHolder(() -> steps.add("prepare"));
        // The action records whether it holds lock.lock's monitor. The expected ["prepare",
        // "locked"] shows preparation runs first and the action then runs under the lock.
        new TaskRunnable(3, new CaptureHolder(waiter, lock), (CaptureAction) () -> steps.add(Thread.holdsLock(lock.lock) ? "locked" : "free")).run();
        assertEquals(List.of("prepare", "locked"), steps);
    }

    @Test
    public void aNewAudioSessionGoesToTheAudioAndVideoRenderersAndListenersOnce() {
        List<String> got = new ArrayList<>();
        PlayerController.Renderer audio = new PlayerController.Renderer() {
            // Track type 1 is the one this renderer reports, and it receives the session message.
            public int trackType() { return 1; }
            public void handleMessage(int type, Object payload) { got.add("audio " + type + " " + payload); }
        };
        PlayerController player = new PlayerController(Looper.getMainLooper(), List.of(audio));
        player.listeners.listeners.add((Applier) id -> got.add("session " + id));
        RecordingHolder session = new RecordingHolder(new ControllerHolder(player), 0);
        // The holder starts at session 0. The first run with 7 sends message type 10 with payload
        // 7 to the renderer and notifies the listener. The repeat with the same id adds nothing.
        new TaskRunnable(13, session, 7).run();
        new TaskRunnable(13, session, 7).run();
        assertEquals(List.of("audio 10 7", "session 7"), got);
    }

    @Test
    public void theRecordingsAreLoggedWithTheSoundsState() {
        // Kind 12 with no recordings and the audio manager appends a line to AppLog. Its prefix
        // names no recordings and the current mode.
        new TaskRunnable(12, new ArrayList<>(), context.getSystemService(Context.AUDIO_SERVICE)).run();
        assertTrue(String.valueOf(AppLog.entries.peekLast()).startsWith("I/Audio: Weft's recordings: none; mode "));
    }

    @Test
    public void aDueReminderIsSentToTheRunningEngineAndTheBroadcastHeldUntilItAnswers() {
        List<Messenger.Reply> replies = new ArrayList<>();
        List<String> methods = new ArrayList<>();
        // The messenger decodes each outgoing call's method name and keeps its reply callback, so
        // the test decides when the call is answered.
        Messenger dart = new Messenger() {
            public void send(String channel, ByteBuffer message, Reply callback) {
                methods.add(StandardCallCodec.INSTANCE.decodeMethodCall(message).method);
                replies.add(callback);
            }

            public void setMessageHandler(String channel, Handler handler) {
            }
        };
        // The static channel must be in place before the broadcast, because the receiver sends
        // through it.
        AlarmScheduler.channel = new ChannelBridge(dart, "weft/alarms");
        // The receiver is registered as not exported. Delivery only happens when the main looper
        // is idled.
        context.registerReceiver(new ChatAlarmReceiver(), new IntentFilter("com.example.weft.REMINDER_DUE"), Context.RECEIVER_NOT_EXPORTED);
        context.sendBroadcast(new Intent("com.example.weft.REMINDER_DUE"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("due"), methods);
        // Until the reply arrives, one pending result is held.
        assertEquals(1, AlarmScheduler.pendingResults.size());
        // Replying with a success envelope around null releases it, which empties pendingResults.
        replies.get(0).reply(StandardCallCodec.INSTANCE.encodeSuccessEnvelope(null));
        assertTrue(AlarmScheduler.pendingResults.isEmpty());
    }
}
