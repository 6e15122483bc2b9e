/*
 * Robolectric tests that drive MainActivity and the channels of its engine from end to end. Each
 * test starts the activity through start, which records its controller. It then calls platform
 * channels as Dart would, through ask, reply or Launcher.callAsDart, and checks the answers and
 * the messages the activity sends toward Dart, read through traffic. Launcher.settle runs after
 * each step so that posted work has finished before anything is checked. tearDown destroys every
 * started activity in reverse order and resets static fields that would otherwise carry into the
 * next test, while the two shadow classes take effect only in the tests that name them in @Config.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Process;
import android.provider.DocumentsContract;
import android.speech.tts.TextToSpeech;
import android.telecom.DisconnectCause;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.core.telecom.CallsManager;

import com.google.android.aicore.ModelService;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.valsaza.webrtc.FlutterWebRTCPlugin;
import com.valsaza.webrtc.audio.AudioSwitchManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.webrtc.VideoFrame;
import org.webrtc.VideoTrack;

import unnamed.AlarmScheduler;
import unnamed.AppLog;
import unnamed.ArgumentBundle;
import unnamed.BackgroundProcessor;
import unnamed.BaseActivity;
import unnamed.CallTelecomBridge;
import unnamed.CarTtsHelper;
import unnamed.CueSounds;
import unnamed.EnginePlugin;
import unnamed.EngineStarter;
import unnamed.EngineView;
import unnamed.InternalPart;
import unnamed.LaunchState;
import unnamed.LoginWebClient;
import unnamed.MediaHelper;
import unnamed.PigeonCodec;
import unnamed.RecognitionClient;
import unnamed.ScreenReceiver;
import unnamed.StandardCallCodec;
import unnamed.UpdateBridge;
import unnamed.VideoFrameLoader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds every controller that start built, in start order. tearDown walks it backwards, and a
     * test that closes an activity early removes its controller here so that it is not destroyed a
     * second time.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /**
     * Takes the activity through create, start, resume and visible, then settles so that work
     * those callbacks post has run before the test looks at the engine. The controller is kept for
     * tearDown.
     */
    private MainActivity start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        started.add(controller);
        controller.create().start().resume().visible();
        Launcher.settle();
        return controller.get();
    }

    /**
     * Lines the engine has sent toward Dart, each shaped like "weft/camera key true" (channel,
     * method, then arguments). Tests filter or search this list.
     */
    private static List<String> traffic(MainActivity activity) {
        return Launcher.traffic(activity.engine.jni);
    }

    /** Calls method on channel as Dart would; the id its answer comes under. */
    private static int ask(MainActivity activity, String channel, String method, Object arguments) {
        // The call is encoded with the standard method codec and handed to the engine as if it
        // came from Dart. The returned id is the key its reply is later stored under in
        // jni.replies.
        int id = activity.engine.jni.callFromDart(channel, StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle(method, arguments)));
        Launcher.settle();
        return id;
    }

    /**
     * Settles first, because many channels answer only after a later event such as an activity
     * result. It then decodes the reply stored under id, and an error envelope surfaces as the
     * EnvelopeError that reply catches.
     */
    private static Object answer(MainActivity activity, int id) {
        Launcher.settle();
        return StandardCallCodec.INSTANCE.decodeEnvelope(activity.engine.jni.replies.get(id));
    }

    @After
    public void tearDown() {
        // Destroys in the reverse of start order, pausing and stopping each activity first so that
        // it passes through its normal lifecycle callbacks.
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        // These statics live outside any activity. Without these resets, a flag set by one test,
        // such as captured volume keys or a running download, would change how the next test
        // behaves.
        MainActivity.volumeKeysCaptured = false;
        MainActivity.linkReady = false;
        CarTtsHelper.tts = null;
        CarTtsHelper.ready = false;
        LaunchState.uiAttached = false;
        CallTelecomBridge.callState = null;
        CallTelecomBridge.telecomController = null;
        UpdateBridge.downloading = false;
    }

    @Test
    public void showsTheEnginesView() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // The view under BaseActivity.VIEW_ID must be attached to the very engine the activity
        // holds, and that engine must be running and have been told of the resumed state.
        EngineView view = activity.findViewById(BaseActivity.VIEW_ID);
        assertSame(activity.engine, view.getAttachedFlutterEngine());
        assertTrue(activity.engine.jni.isRunning());
        assertTrue(traffic(activity).contains("flutter/lifecycle AppLifecycleState.resumed"));
    }

    @Test
    public void secureScreenFollowsAppLockAndSecureScreen() {
        MainActivity plain = start(Launcher.intentFor("launch"));
        // Without the appLock preference the FLAG_SECURE bit is clear.
        assertEquals(0, plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
        // The first activity is closed and taken out of started so that tearDown skips it. The
        // flag is then checked on a fresh start that reads the changed preference.
        started.remove(0).pause().stop().destroy();
        // The FlutterSharedPreferences file and the "flutter." key prefix are where Flutter's
        // shared_preferences plugin keeps values, so this is the setting as Dart would have saved
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", 0).edit()
                .putBoolean("flutter.appLock", true).commit();
        MainActivity locked = start(Launcher.intentFor("launch"));
        assertTrue((locked.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void launcherDuplicateOverItsTaskFinishesAtOnce() {
        MainActivity first = start(Launcher.intentFor("launch"));
        ActivityController<MainActivity> duplicate = Robolectric.buildActivity(MainActivity.class, Launcher.intentFor("launch"));
        // This second launcher activity is not the root of its task. It must finish inside
        // onCreate and leave the first activity as currentActivity and as the engine's activity.
        shadowOf(duplicate.get()).setIsTaskRoot(false);
        duplicate.create();
        assertTrue(duplicate.get().isFinishing());
        duplicate.destroy();
        assertSame(first, MainActivity.currentActivity);
        assertSame(first, first.engine.getActivity());
    }

    @Test
    public void capturedVolumeKeysGoOnTheKeyChannelOncePerPress() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Dart turns capture on first. Without this call the volume keys would not be sent on
        // weft/camera.
        Launcher.callAsDart(activity.engine.jni, "weft/camera", "volumeKeys", Collections.singletonMap("on", true));
        // Three events go in: the press, one auto-repeat (repeat count 1 at time 50) and the
        // release. They must give exactly two key messages, true for the press and false for the
        // release; the repeat adds none.
        KeyEvent down = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0);
        // Once the keys are captured, dispatchKeyEvent consumes the press and returns true.
        assertTrue(activity.dispatchKeyEvent(down));
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 50, 1));
        activity.dispatchKeyEvent(new KeyEvent(0, 100, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP, 0));
        List<String> keys = new ArrayList<>();
        for (String line : traffic(activity)) {
            if (line.startsWith("weft/camera key ")) {
                keys.add(line);
            }
        }
        assertEquals(Arrays.asList("weft/camera key true", "weft/camera key false"), keys);
    }

    @Test
    public void orientationLockFollowsTheScreensShortSide() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // On the default test screen a portrait-only request is applied as asked. After the screen
        // becomes 800x1280dp, the same request leaves the orientation unspecified.
        List<String> portrait = Arrays.asList("DeviceOrientation.portraitUp");
        Launcher.callAsDart(activity.engine.jni, "flutter/platform", "SystemChrome.setPreferredOrientations", portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("w800dp-h1280dp");
        Launcher.callAsDart(activity.engine.jni, "flutter/platform", "SystemChrome.setPreferredOrientations", portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    /**
     * Counts lines that contain text anywhere rather than lines equal to it. A line mentioning
     * text twice still counts once.
     */
    private static int mentions(List<String> traffic, String text) {
        int count = 0;
        for (String line : traffic) {
            if (line.contains(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void shareRoomLinkAndOpenRoomReachTheEngine() {
        MainActivity activity = start(Launcher.intentFor("share"));
        // Dart reports ready on weft/window first, and then the text shared from the launcher must
        // appear in the traffic.
        Launcher.callAsDart(activity.engine.jni, "weft/window", "ready", null);
        assertTrue(mentions(traffic(activity), "Shared from the launcher") > 0);
        activity.onNewIntent(Launcher.intentFor("link"));
        // A link intent reaches Dart as one weft/window link message that carries the full room
        // URL.
        assertTrue(traffic(activity).contains("weft/window link https://weft.example/#/room/lobby"));
        // Counts the mentions of lobby before the room intent. The check below then only needs the
        // count to grow, whatever form the room message takes.
        int lobby = mentions(traffic(activity), "lobby");
        activity.onNewIntent(Launcher.intentFor("room"));
        Launcher.settle();
        assertTrue(mentions(traffic(activity), "lobby") > lobby);
    }

    @Test
    public void theLogTakesTheQuietInstallsLine() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        File apk = new File(activity.getCacheDir(), "update.apk");
        // Three bytes are enough here, since the check reads only the log line that the install
        // session writes, fetched back through weft/log take.
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        Launcher.callAsDart(activity.engine.jni, "weft/update", "installQuietly", Collections.singletonMap("path", apk.getPath()));
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/log", "take", null).contains("I/QuietInstall: session "));
    }

    @Test
    public void aTransferShowsItsNotificationUntilItEnds() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        NotificationManager notes = activity.getSystemService(NotificationManager.class);
        Launcher.callAsDart(activity.engine.jni, "weft/files", "transferStart", null);
        // The service intent the activity started is used to build TransferService, so the test
        // runs its onStartCommand itself.
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        ServiceController<TransferService> service = Robolectric.buildService(TransferService.class, started).create().startCommand(0, 1);
        // While the transfer runs, a notification is posted under id 4208.
        assertNotNull(shadowOf(notes).getNotification(4208));
        Launcher.callAsDart(activity.engine.jni, "weft/files", "transferEnd", null);
        // The intent started by transferEnd is delivered to the same service. The service must
        // stop itself, and the notification is gone only once the service is destroyed.
        service.get().onStartCommand(shadowOf(activity.getApplication()).getNextStartedService(), 0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertNull(shadowOf(notes).getNotification(4208));
    }

    @Test
    public void backPressAndResultsGoToTheEngine() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        List<String> got = new ArrayList<>();
        // The added plugin records each permission result and activity result it is given, so the
        // order and the values that reach engine plugins can be compared below.
        activity.engine.plugins.add(new EnginePlugin() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                got.add("result " + requestCode + " " + data.getData());
                return true;
            }

            @Override
            public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                got.add("permission " + requestCode + " " + permissions[0] + " " + grantResults[0]);
                return true;
            }
        });
        // Back goes to Dart as a popRoute message instead of finishing the activity, as the
        // isFinishing check at the end confirms.
        activity.onBackPressed();
        assertTrue(traffic(activity).contains("flutter/navigation popRoute null"));
        // Permission results and activity results are forwarded to the engine's plugins with their
        // request codes and data unchanged.
        activity.onRequestPermissionsResult(4206, new String[] {"android.permission.READ_CONTACTS"}, new int[] {0});
        activity.onActivityResult(4213, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://contacts/1")));
        assertEquals(Arrays.asList("permission 4206 android.permission.READ_CONTACTS 0", "result 4213 content://contacts/1"), got);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSignInOpenedOnTheChannelLoadsItsUrlAndAnswersItsCookies() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        String landing = "https://sign-in.test/welcome";
        // open names the start URL, a pattern that the landing URL is matched against and the
        // cookies to collect. The answer arrives later under id.
        int id = ask(activity, "weft/web_login", "open", Map.of("url", "https://sign-in.test/start", "pattern", "/welcome$",
                "required", List.of("sid")));
        // The WebLoginActivity that the channel asked for is built from the intent the activity
        // started and then set up.
        ActivityController<WebLoginActivity> login =
                Robolectric.buildActivity(WebLoginActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        WebView web = login.get().web;
        assertEquals("https://sign-in.test/start", shadowOf(web).getLastLoadedUrl());
        CookieManager.getInstance().setCookie(landing, "sid=ab");
        web.loadUrl(landing);
        ((LoginWebClient) shadowOf(web).getWebViewClient()).onPageFinished(web, landing);
        // The login activity is torn down before the answer is read.
        login.pause().stop().destroy();
        assertEquals(Map.of("sid", "ab"), answer(activity, id));
        // Returning from the sign-in also sends back on weft/lock, as returning from a file pick
        // does below.
        assertTrue(traffic(activity).contains("weft/lock back null"));
    }

    @Test
    public void aFilePickAnswersEachPickedFileAndACancelledOneNone() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Both picks below use the same arguments, which allow several files of two image types.
        Map<String, Object> args = Map.of("multiple", true, "types", List.of("image/png", "image/jpeg"));
        int id = ask(activity, "weft/files", "pick", args);
        // Both URIs go into one ClipData, in the form a picker that allows several choices returns
        // them.
        ClipData clip = ClipData.newRawUri("", Uri.parse("content://docs/1"));
        clip.addItem(new ClipData.Item(Uri.parse("content://docs/2")));
        Intent two = new Intent();
        two.setClipData(clip);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, two);
        // Each picked file comes back as a JSON string, in pick order. The second string's uri is
        // checked.
        List picked = (List) answer(activity, id);
        assertEquals(2, picked.size());
        assertEquals("content://docs/2", new JSONObject((String) picked.get(1)).getString("uri"));
        assertTrue(traffic(activity).contains("weft/lock back null"));
        id = ask(activity, "weft/files", "pick", args);
        // A cancelled pick answers an empty list rather than null.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(List.of(), answer(activity, id));
    }

    @Test
    public void aSaveWritesTheFileWhereTheUserPicked() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        File file = new File(activity.getFilesDir(), "note.txt");
        Files.write(file.toPath(), "hello".getBytes("UTF-8"));
        int id = ask(activity, "weft/files", "save", Map.of("path", file.getPath(), "name", "note.txt", "mime", "text/plain"));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The save picker is started for a result, with the suggested file name passed in
        // EXTRA_TITLE.
        assertEquals("note.txt", picker.getStringExtra(Intent.EXTRA_TITLE));
        Uri target = Uri.parse("content://docs/note.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Bytes the activity writes to the chosen URI land in written, so the copy can be compared
        // with the source file's text.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(target, written);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(target));
        assertEquals(true, answer(activity, id));
        assertEquals("hello", written.toString("UTF-8"));
    }

    @Test
    public void aSaveIntoAFolderAnswersTheFolderOrNullWhenNoneIsPicked() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        Map<String, Object> args = Map.of("files", List.of());
        int id = ask(activity, "weft/files", "saveAll", args);
        // A tree URI with document id primary:Saved. The answer names the folder as Saved, and
        // written is empty because files was empty.
        Uri tree = DocumentsContract.buildTreeDocumentUri("docs", "primary:Saved");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(tree));
        assertEquals(Map.of("folder", "Saved", "written", List.of()), answer(activity, id));
        id = ask(activity, "weft/files", "saveAll", args);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Unlike pick, a cancelled folder choice answers null.
        assertEquals(null, answer(activity, id));
    }

    @Test
    public void theAppLockConfirmationAnswersWhetherTheUserConfirmed() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        int id = ask(activity, "weft/lock", "confirm", Map.of("title", "Unlock Weft"));
        // Completes the prompt that confirm showed. A successful authentication answers true.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertEquals(true, answer(activity, id));
    }

    @Test
    public void aPermissionDartAsksForIsAnsweredFromTheDialog() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        int id = ask(activity, "weft/notify", "permission", null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // The permissions the activity asked for are granted (0 is
        // PackageManager.PERMISSION_GRANTED) by calling its result callback directly.
        activity.onRequestPermissionsResult(4214, asked.requestedPermissions, new int[] {0});
        assertEquals(true, answer(activity, id));
    }

    /** Samples of 4 bytes, half a second apart, that can be sought. */
    @Implements(MediaExtractor.class)
    public static final class TimedExtractor extends ShadowMediaExtractor {
        /**
         * The base shadow keeps a byte read position for each track in a private field. This
         * method reads that array so time and seeking can be derived from it.
         */
        private int[] read() {
            return ReflectionHelpers.getField(this, "trackSampleReadPositions");
        }

        @Implementation
        protected long getSampleTime() {
            // Each sample is 4 bytes and lasts half a second. A read position of 8 bytes is
            // therefore sample 2, at 8 / 4 × 500 000 = 1 000 000 µs.
            return read()[getSampleTrackIndex()] / 4 * 500_000L;
        }

        @Implementation
        protected void seekTo(long timeUs, int mode) {
            // The inverse of getSampleTime. Seeking to 1 000 000 µs sets the position to (1 000
            // 000 / 500 000) × 4 = 8, and a time between samples rounds down to the earlier
            // sample.
            read()[getSampleTrackIndex()] = (int) (timeUs / 500_000L) * 4;
        }
    }

    /**
     * Registers each format as a track of the file. The track holds six 4-byte samples named from
     * the first three letters of its MIME type, so video/avc gives vid0 to vid5. Under
     * TimedExtractor these samples sit at 0 to 2.5 s of a track whose duration is 3 s.
     */
    private static void video(File file, MediaFormat... tracks) {
        for (MediaFormat format : tracks) {
            // The maximum input size matches the 4-byte samples, so one buffer holds exactly one
            // sample.
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4);
            format.setLong(MediaFormat.KEY_DURATION, 3_000_000L);
            String kind = format.getString(MediaFormat.KEY_MIME).substring(0, 3);
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format,
                    (kind + 0 + kind + 1 + kind + 2 + kind + 3 + kind + 4 + kind + 5).getBytes());
        }
    }

    @Test
    @Config(shadows = TimedExtractor.class)
    public void aVideoClipIsExportedTurnedOneAtATimeAndHdrIsTold() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        File input = new File(activity.getCacheDir(), "two-tracks.mp4");
        File output = new File(activity.getCacheDir(), "clip.mp4");
        video(input, MediaFormat.createVideoFormat("video/avc", 640, 360), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1));
        MediaFormat hlg = MediaFormat.createVideoFormat("video/hevc", 640, 360);
        hlg.setInteger(MediaFormat.KEY_COLOR_TRANSFER, MediaFormat.COLOR_TRANSFER_HLG);
        // A second file whose only track declares HLG colour transfer, used for the isHdr checks.
        video(new File("/hlg.mp4"), hlg);
        HashMap<String, Object> clip = new HashMap<>(Map.of("input", input.getPath(), "output", output.getPath(),
                "startMs", 1000, "endMs", 2000, "turns", 1));
        // Started without settling, so the second export below arrives while this one is still
        // running and is refused as busy.
        int first = activity.engine.jni.callFromDart("weft/video_edit",
                StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle("export", clip)));
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/video_edit", "export", clip).startsWith("error busy"));
        Map written = (Map) StandardCallCodec.INSTANCE.decodeEnvelope(activity.engine.jni.replies.get(first));
        // One turn reports the 640x360 source as 360 wide and 640 high, with rotation 90. The
        // window from 1000 to 2000 ms gives 1000 ms, copied without transcoding.
        assertEquals(Arrays.asList(360, 640, 90, 1000L, false), Arrays.asList(written.get("width"), written.get("height"),
                written.get("rotation"), written.get("durationMs"), written.get("transcoded")));
        // The window from 1.0 s to 2.0 s keeps the samples at 1.0 s and 1.5 s, which are samples 2
        // and 3 of each track. The sample at 2.0 s is left out, and the whole video track is
        // written before the audio track.
        assertEquals("vid2vid3aud2aud3", new String(Files.readAllBytes(output.toPath())));
        // An export with no arguments is refused with the args error code.
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/video_edit", "export", Map.of()).startsWith("error args"));
        assertEquals("success true", Launcher.callAsDart(activity.engine.jni, "weft/video_edit", "isHdr", Map.of("path", "/hlg.mp4")));
        assertEquals("success false", Launcher.callAsDart(activity.engine.jni, "weft/video_edit", "isHdr", Map.of("path", input.getPath())));
    }

    /** Calls as Dart would; the answer decoded, or the error's code and details. */
    private static Object reply(MainActivity activity, String channel, String method, Object arguments) {
        int id = activity.engine.jni.callFromDart(channel, StandardCallCodec.INSTANCE.encodeMethodCall(new ArgumentBundle(method, arguments)));
        Launcher.settle();
        try {
            return StandardCallCodec.INSTANCE.decodeEnvelope(activity.engine.jni.replies.get(id));
        } catch (StandardCallCodec.EnvelopeError error) {
            // For example, the cutout test expects "error no-subject 3": the code is no-subject
            // and the details are the request's token.
            return "error " + error.code + " " + error.details;
        }
    }

    private static Bitmap image(Object png) {
        // Turns the PNG bytes of an answer into a Bitmap. Under AlphaPngFactory the call goes
        // through that shadow's decodeByteArray.
        return BitmapFactory.decodeByteArray((byte[]) png, 0, ((byte[]) png).length);
    }

    @Test
    public void framesOfAVideoComeBackWithTheirTokensAndAClearDropsTheSource() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // retrieverFailed is a static on VideoFrameLoader, so it is cleared before any frames are
        // requested.
        VideoFrameLoader.retrieverFailed = false;
        for (long positionUs : new long[] {1_000_000L, 2_000_000L}) {
            // Frames are registered under the file URI of the path at 1 s and 2 s, while the
            // requests below pass the plain path as source.
            ShadowMediaMetadataRetriever.addFrame(activity, Uri.fromFile(new File("/clips/walk.mp4")), positionUs,
                    Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888));
        }
        Map first = (Map) reply(activity, "weft/video_frames", "frame", Map.of("source", "/clips/walk.mp4", "positionUs", 1_000_000L,
                "shortSide", 160, "token", 1));
        Map second = (Map) reply(activity, "weft/video_frames", "frame", Map.of("source", "/clips/walk.mp4", "positionUs", 2_000_000L,
                "shortSide", 160, "token", 2));
        // Each answer echoes the token and the position it was asked for.
        assertEquals(Arrays.asList(1, 1_000_000L, 2, 2_000_000L), Arrays.asList(first.get("token"), first.get("position"),
                second.get("token"), second.get("position")));
        Bitmap frame = image(second.get("image"));
        // shortSide 160 scales the 640x360 frame so that its short side is 160: 640 × 160 / 360 =
        // 284.4, giving 284x160.
        assertEquals(Arrays.asList(284, 160), Arrays.asList(frame.getWidth(), frame.getHeight()));
        // The loader keeps the last source until clear, which answers null and forgets it.
        assertEquals("/clips/walk.mp4", VideoFrameLoader.currentSource);
        assertEquals(null, reply(activity, "weft/video_frames", "clear", null));
        assertEquals(null, VideoFrameLoader.currentSource);
    }

    /** Decodes as Android does: a PNG with an alpha channel (colour type 6) has alpha, transparent pixel or not. */
    @Implements(BitmapFactory.class)
    public static final class AlphaPngFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeByteArray(byte[] data, int offset, int length) {
            Bitmap bitmap = ShadowBitmapFactory.decodeByteArray(data, offset, length);
            // Byte 25 of a PNG is the IHDR colour type. Before it come 8 signature bytes, a 4-byte
            // length, a 4-byte chunk type, 4 bytes of width, 4 of height and 1 bit-depth byte.
            bitmap.setHasAlpha(data[offset + 25] == 6);
            return bitmap;
        }
    }

    @Test
    @Config(shadows = AlphaPngFactory.class)
    public void aPicturesSubjectIsCutOutAndAPictureWithoutOneIsRefused() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // A 4x4 picture with one red pixel at (1, 2) is encoded once on each background.
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The figure on a transparent background, then on an opaque one.
        for (int background : new int[] {Color.TRANSPARENT, Color.WHITE}) {
            picture.eraseColor(background);
            picture.setPixel(1, 2, Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
            // In both cases the cut image keeps the red pixel and makes the background pixel at
            // (2, 1) transparent.
            Bitmap subject = image(reply(activity, "weft/cutout", "cut", Map.of("image", png.toByteArray(), "token", 3)));
            assertEquals(Arrays.asList(Color.RED, Color.TRANSPARENT), Arrays.asList(subject.getPixel(1, 2), subject.getPixel(2, 1)));
            // png is reused, so it is emptied after each round.
            png.reset();
        }
        // A fully transparent picture has no subject. The error carries the request's token, 3, as
        // its details.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        assertEquals("error no-subject 3", reply(activity, "weft/cutout", "cut", Map.of("image", png.toByteArray(), "token", 3)));
    }

    @Test
    public void cameraFramesGetTheChosenBackgroundUntilItIsTurnedOff() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        File picture = new File(activity.getCacheDir(), "night.png");
        // A black 64x48 PNG is written to the cache and then chosen as the background image.
        Bitmap black = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            black.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Launcher.callAsDart(activity.engine.jni, "weft/background", "set", Map.of("on", true, "image", picture.getPath()));
        // getUserMedia answers a map printed as text. The local track id is taken from its id=
        // entry with the regex below.
        String started = Launcher.callAsDart(activity.engine.jni, "weft/webrtc", "getUserMedia",
                Map.of("width", 64, "height", 48, "frameRate", 10));
        Matcher id = Pattern.compile("id=([^,}]+)").matcher(started);
        assertTrue(started, id.find());
        List<VideoFrame> frames = new ArrayList<>();
        ((VideoTrack) FlutterWebRTCPlugin.sharedSingleton.getLocalTrack(id.group(1)).track).addSink(frames::add);
        // Waits for an empty task on BackgroundProcessor.executor and then idles the main looper
        // for 100 ms, so that frames from the background path have reached the sink before luma is
        // read.
        BackgroundProcessor.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The person stays; the room (30) becomes the black picture (16), not the dark stand-in (40).
        assertEquals(Arrays.asList(200, 16), lumaAtCentreAndCorner(frames));
        // With the background turned off, the corner goes back to the camera's own luma while the
        // centre is unchanged.
        Launcher.callAsDart(activity.engine.jni, "weft/background", "set", Map.of("on", false));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(200, 30), lumaAtCentreAndCorner(frames));
    }

    private static List<Integer> lumaAtCentreAndCorner(List<VideoFrame> frames) {
        // Reads the Y plane of the latest frame. For the 64x48 frame, row 24, column 32 is at
        // index 24 × 64 + 32 = 1568, and the top-left pixel is at index 0. The & 0xff reads each
        // byte unsigned, so 200 is not read as -56.
        ByteBuffer luma = ((VideoFrame.I420Buffer) frames.get(frames.size() - 1).getBuffer()).getDataY();
        return Arrays.asList(luma.get(24 * 64 + 32) & 0xff, luma.get(0) & 0xff);
    }

    @Test
    public void theCameraAspectRatioApiAnswersDart() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        PigeonCodec codec = new PigeonCodec(1);
        String api = "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.";
        // Pigeon messages are lists. This constructor call registers an instance under identifier
        // 7, with 1 and 0 as its arguments, and the next call asks that instance 7.
        activity.engine.jni.callFromDart(api + "pigeon_defaultConstructor", codec.encodeMessage(Arrays.asList(7L, 1L, 0L)));
        int asked = activity.engine.jni.callFromDart(api + "getPreferredAspectRatio", codec.encodeMessage(Arrays.asList(7L)));
        // The reply is a one-element list that holds the answer, 1.
        assertEquals(Arrays.asList(1L), codec.decodeMessage(activity.engine.jni.replies.get(asked)));
    }

    @Test
    public void cueAndRingingLoopPlayFromTheSoundChannel() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Both files get 1000 ms of media info so that ShadowMediaPlayer can prepare and play
        // them.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/cue.ogg"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/ring.ogg"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        Map<String, Object> cue = new HashMap<>();
        cue.put("source", "/cue.ogg");
        cue.put("stream", "media");
        cue.put("volume", 0.5);
        assertEquals("success null", Launcher.callAsDart(activity.engine.jni, "weft/sound", "cue", cue));
        // The cue's player is the one entry in activePlayers. Its stream "media" maps to
        // USAGE_MEDIA, and volume 0.5 sets the left volume to 0.5.
        ShadowMediaPlayer played = shadowOf(CueSounds.activePlayers.iterator().next());
        assertEquals(AudioAttributes.USAGE_MEDIA, played.getAudioAttributes().getUsage());
        assertEquals(0.5f, played.getLeftVolume(), 0f);
        // Finishing the cue by hand clears the way for the loop below.
        played.invokeCompletionListener();
        Map<String, Object> loop = new HashMap<>();
        // loop takes its file under "path", where cue takes it under "source".
        loop.put("path", "/ring.ogg");
        loop.put("stream", "ring");
        assertEquals("success null", Launcher.callAsDart(activity.engine.jni, "weft/sound", "loop", loop));
        MediaPlayer ringing = CueSounds.currentCue.player;
        assertTrue(ringing.isPlaying() && ringing.isLooping());
        // Stream "ring" plays with the ringtone usage, looping.
        assertEquals(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, shadowOf(ringing).getAudioAttributes().getUsage());
        assertEquals("success null", Launcher.callAsDart(activity.engine.jni, "weft/sound", "stop", null));
        // stop clears currentCue, moves the ringing player to END and leaves activePlayers empty.
        assertNull(CueSounds.currentCue);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringing).getState());
        assertTrue(CueSounds.activePlayers.isEmpty());
        // A cue with no source is refused with the noSource error code.
        cue.remove("source");
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/sound", "cue", cue).startsWith("error noSource"));
    }

    @Test
    public void carSpeechGivesTheAudioFocusBackAfterEachUtterance() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));
        Map<String, Object> speak = new HashMap<>();
        speak.put("text", "Links abbiegen");
        speak.put("language", "de-DE");
        Launcher.callAsDart(activity.engine.jni, "weft/car", "speak", speak);
        // The TextToSpeech is created by the first speak, and its init listener is driven by hand
        // with SUCCESS. The test settles before reading the abandoned focus request.
        shadowOf(CarTtsHelper.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        Launcher.settle();
        AudioFocusRequest first = audio.getLastAbandonedAudioFocusRequest();
        assertNotNull(first);
        // Once speaking is done, usageCount is back to 0.
        assertEquals(0, CarTtsHelper.usageCount);
        Launcher.callAsDart(activity.engine.jni, "weft/car", "speak", speak);
        // The second utterance, with the engine already initialised, requests and abandons a new
        // AudioFocusRequest object instead of reusing the first.
        assertNotSame(first, audio.getLastAbandonedAudioFocusRequest());
        assertEquals(0, CarTtsHelper.usageCount);
    }

    @Test
    public void vehicleStateFollowsTheMotionTransitions() throws Exception {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Activity recognition is granted before watch is called with motion on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        Map<String, Object> watch = new HashMap<>();
        watch.put("on", true);
        watch.put("cars", Collections.emptyList());
        watch.put("motion", true);
        Launcher.callAsDart(activity.engine.jni, "weft/car", "watch", watch);
        // RecognitionClient.requests is keyed by the PendingIntent, so the intent built here must
        // match the one that watch registered. That registration holds two transitions.
        PendingIntent motion = MediaHelper.createCarMotionIntent(activity);
        assertEquals(2, RecognitionClient.requests.get(motion).transitions.size());
        // A first send carries no transition result.
        motion.send();
        for (int transition : new int[] {0, 1}) {
            // Each result holds one event with activity type 0 and transition 0, then 1, and is
            // delivered through the same PendingIntent.
            ActivityTransitionEvent event = new ActivityTransitionEvent(0, transition);
            Intent result = new Intent().putExtra(ActivityTransitionResult.EXTRA, new ActivityTransitionResult(Collections.singletonList(event)));
            motion.send(activity, 0, result);
            Launcher.settle();
        }
        watch.put("on", false);
        Launcher.callAsDart(activity.engine.jni, "weft/car", "watch", watch);
        // Turning the watch off removes the motion registration.
        assertTrue(RecognitionClient.requests.isEmpty());
        List<String> vehicle = new ArrayList<>();
        for (String line : traffic(activity)) {
            if (line.startsWith("weft/car vehicle")) {
                vehicle.add(line);
            }
        }
        // Three vehicle lines are expected, in this order.
        assertEquals(Arrays.asList("weft/car vehicle true", "weft/car vehicle false", "weft/car vehicle false"), vehicle);
    }

    @Test
    public void promptsComeBackOnTheStandinModelChannel() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Calls a method on weft/standin_model and returns the answer as text, such as "success
        // 3".
        BiFunction<String, Map<String, Object>, String> model = (method, args) -> Launcher.callAsDart(activity.engine.jni, "weft/standin_model", method, args);
        Map<String, Object> weather = Map.of("weather", new TreeMap<>(Map.of("city", "string", "days", "integer")));
        String asked = "weather for city Oslo days 3";
        // Answers are printed lists of candidate maps, so their spacing and order are part of what
        // is checked.
        assertEquals("success [{finishReason=0, functionCalls=[], text=the sky is blue}, {finishReason=0, functionCalls=[], text=sky is blue the}]",
                model.apply("generate", Map.of("prompt", "blue is sky the", "candidateCount", 2, "temperature", 0.7)));
        // With stream on, the words also go to Dart as chunk messages, which are checked further
        // down.
        assertEquals("success [{finishReason=0, functionCalls=[], text=hello world}]", model.apply("generate", Map.of("prompt", "world hello", "stream", true)));
        assertEquals("success 3", model.apply("countTokens", Map.of("prompt", "one two three")));
        // The tool's parameters are in a TreeMap so that they keep a fixed order, city then days.
        assertEquals("success [{finishReason=0, functionCalls=[{args={city=Oslo, days=3}, name=weather}], text=}]",
                model.apply("generate", Map.of("prompt", asked, "tools", weather)));
        assertEquals("success [{finishReason=0, functionCalls=[], text=weather: sky clear}]", model.apply("generate",
                Map.of("prompt", asked, "tools", weather, "functionResponse", Map.of("name", "weather", "response", Map.of("sky", "clear")))));
        // createCache answers with the cache's name. A generate call that names that cache gets
        // its prefix, please, in the answer.
        assertEquals("success polite", model.apply("createCache", Map.of("name", "polite", "prefix", "please")));
        assertEquals("success [{finishReason=0, functionCalls=[], text=say thanks please}]", model.apply("generate", Map.of("prompt", "thanks say", "cache", "polite")));
        assertTrue(traffic(activity).containsAll(List.of("weft/standin_model chunk hello ", "weft/standin_model chunk world ")));
        assertTrue(AppLog.entries.toString().contains("SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE"));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // maxOutputTokens 2 cuts the answer to two words, and finishReason becomes 1.
        assertEquals("success [{finishReason=1, functionCalls=[], text=you are}]", model.apply("generate", Map.of("prompt", "how are you", "maxOutputTokens", 2,
                "system", "be brief", "turns", List.of(Map.of("role", "user", "text", "hello there"), Map.of("role", "model", "text", "hi")), "image", png.toByteArray())));
        List<String> parts = new ArrayList<>();
        // The last request is read part by part. System text comes first, then the turns, then the
        // prompt, then the image, each with its role number; the 2048x1536 image arrives as
        // 1024x768.
        for (Object part : ModelService.lastRequest.contents) {
            Bitmap image = ((InternalPart) part).image;
            parts.add(((InternalPart) part).role + " " + (image == null ? ((InternalPart) part).text : image.getWidth() + "x" + image.getHeight()));
        }
        assertEquals(List.of("2 be brief", "0 hello there", "1 hi", "0 how are you", "0 1024x768"), parts);
        // A negative maxOutputTokens fails, and a prompt close is the last entry logged.
        assertTrue(model.apply("generate", Map.of("prompt", "go", "maxOutputTokens", -1)).startsWith("error failed"));
        assertEquals("D/Prompt: SAPI_PROMPT_CLOSE", AppLog.entries.peekLast());
    }

    @Test
    public void updateNotificationTapSendsOpenedOnTheUpdateChannel() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // Even with update scheduling turned off, the update intent still reaches Dart as opened.
        Launcher.callAsDart(activity.engine.jni, "weft/update", "schedule", Collections.singletonMap("enabled", false));
        activity.onNewIntent(new Intent("com.example.weft.UPDATE"));
        assertTrue(traffic(activity).contains("weft/update opened null"));
    }

    @Test
    public void theEngineStaysThroughAnUpdateDownloadAndGoesAfterItsEnd() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        // A download in progress (30 of 100) keeps the engine alive after its activity is
        // destroyed, so killIfUnused leaves the process running.
        Launcher.callAsDart(activity.engine.jni, "weft/update", "progress", Map.of("done", 30, "max", 100));
        started.remove(0).pause().stop().destroy();
        assertNotNull(MainActivity.activeEngine);
        // The killed-process record is cleared so that only this call's outcome is checked.
        ShadowProcess.clearKilledProcesses();
        EngineStarter.killIfUnused(activity);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        MainActivity again = start(Launcher.intentFor("launch"));
        // The jni is kept so that its traffic can still be read after the activity is gone.
        var jni = again.engine.jni;
        Launcher.callAsDart(jni, "weft/update", "end", null);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        started.remove(0).pause().stop().destroy();
        assertNull(MainActivity.activeEngine);
        // After the engine has been released, a screen-off broadcast no longer reaches it.
        new ScreenReceiver(0).onReceive(again, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(Launcher.traffic(jni).contains("weft/lock screenOff null"));
        EngineStarter.killIfUnused(activity);
        // With the download ended and no activity left, killIfUnused kills the process. The record
        // is then cleared so that later tests do not see the kill.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void aReminderAfterTheWindowClosedStartsTheEngineAndIsDelivered() {
        start(Launcher.intentFor("launch"));
        started.remove(0).pause().stop().destroy();
        Context app = RuntimeEnvironment.getApplication();
        // The reminder broadcast is sent while no activity exists.
        app.registerReceiver(new ChatAlarmReceiver(), new IntentFilter("com.example.weft.REMINDER_DUE"), Context.RECEIVER_NOT_EXPORTED);
        app.sendBroadcast(new Intent("com.example.weft.REMINDER_DUE"));
        Launcher.settle();
        // The reminder starts an engine without any window.
        assertNotNull(MainActivity.activeEngine);
        Launcher.callAsDart(MainActivity.activeEngine.engine.jni, "weft/alarms", "handled", null);
        // Once Dart reports the reminder handled, no broadcast results are left pending.
        assertTrue(AlarmScheduler.pendingResults.isEmpty());
        start(Launcher.intentFor("launch"));
    }

    @Test
    public void aSecondBackupSaveAnswersBusyUntilThePickReturns() {
        MainActivity activity = start(Launcher.intentFor("launch"));
        Map<String, String> save = Collections.singletonMap("uri", "content://backups/");
        assertEquals("success null", Launcher.callAsDart(activity.engine.jni, "weft/backup", "save", save));
        // While the first save's pick is open, a second save is refused as busy.
        assertTrue(Launcher.callAsDart(activity.engine.jni, "weft/backup", "save", save).startsWith("error busy"));
        // A cancelled result for the pick frees the channel for another save.
        activity.onActivityResult(4230, Activity.RESULT_CANCELED, null);
        assertEquals("success null", Launcher.callAsDart(activity.engine.jni, "weft/backup", "save", save));
    }

    @Test
    public void callsOnTheCallChannelGoThroughTheTelecomSystemAndTheCallService() {
        Application app = RuntimeEnvironment.getApplication();
        // Telecom support and the microphone permission are set before the activity starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELECOM, true);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The instance is cleared so that a non-null value after start shows that starting the
        // activity created it.
        AudioSwitchManager.instance = null;
        CallsManager.live.clear();
        MainActivity activity = start(Launcher.intentFor("launch"));
        assertNotNull(AudioSwitchManager.instance);
        // Cleared so that getNextStartedService below returns the intent the call started.
        shadowOf(app).clearStartedServices();
        for (String id : new String[] {"a", "b"}) {
            call(activity, "incoming", Map.of("id", id, "address", "Ann"));
            // Each incoming call holds exactly one live telecom call.
            assertEquals(1, CallsManager.live.size());
            call(activity, "answer", Map.of("id", id));
            call(activity, "update", Map.of("id", id, "linkedId", id, "number", "Ann", "connected", true, "active", true));
            // The call service is built from the intent that the connected update started. Its
            // foreground notification is titled with the number.
            ServiceController<CallService> service = Robolectric.buildService(CallService.class,
                    shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            assertEquals("Ann", shadowOf(service.get()).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
            // A resume while the service runs with the types the call may hold does not start it again.
            started.get(0).pause().resume();
            assertNull(shadowOf(app).getNextStartedService());

            call(activity, "update", Map.of("id", id, "number", "Ann", "connected", true, "active", true, "muted", true));
            // A muted update mutes the microphone.
            assertTrue(audio.isMicrophoneMute());
            // The system tells of the mute asked of it, then of an unmute made elsewhere.
            Intent muteChanged = new Intent(AudioManager.ACTION_MICROPHONE_MUTE_CHANGED);
            app.sendBroadcast(muteChanged);
            Launcher.settle();
            // The microphone is unmuted outside the app and the change is broadcast again, which
            // reaches Dart as telecomMute with muted false.
            audio.setMicrophoneMute(false);
            app.sendBroadcast(muteChanged);
            call(activity, "hold", Map.of("on", true));
            // Resuming a held call answers true.
            assertEquals("success true", call(activity, "resume", Map.of("id", id)));
            // The system ends the second call before Dart ends it.
            if (id.equals("b")) CallsManager.live.get(0).events.onDisconnect(new DisconnectCause(DisconnectCause.REMOTE));
            call(activity, "end", Map.of("id", id, "reason", "hungUp", "wasActive", true));
            assertTrue(CallsManager.live.isEmpty());
            // Ending the call unregisters the mute receiver, stops the service and leaves no live
            // call.
            assertTrue(shadowOf(app).getReceiversForIntent(muteChanged).isEmpty());
            assertEquals(CallService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            service.destroy();
            assertTrue(traffic(activity).containsAll(List.of("weft/call routes {current=earpiece, available=[earpiece, speaker], id=" + id + "}",
                    "weft/call telecomMute {id=" + id + ", muted=false}")));
        }
        // After both calls, the traffic holds the telecom flag and a hold message whose id is
        // null.
        assertTrue(traffic(activity).containsAll(List.of("weft/call telecom true", "weft/call hold {id=null, on=true}")));
        // Ending a call id that was never started still answers success with null.
        assertEquals("success null", call(activity, "end", Map.of("id", "x", "reason", "hungUp")));
    }

    private static String call(MainActivity activity, String method, Object arguments) {
        // Calls a method on weft/call as Dart would and returns the answer as text.
        return Launcher.callAsDart(activity.engine.jni, "weft/call", method, arguments);
    }
}
