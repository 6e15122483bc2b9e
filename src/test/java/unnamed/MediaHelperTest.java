/*
 * Exercises MediaHelper under Robolectric: plain and sized video export, HDR probing,
 * YUV-to-bitmap conversion with rotation, the car-motion PendingIntent, prompt schema hashing,
 * data-URL decoding, codec naming, object-constructor choice and encoder registration. Channel
 * replies go into an Answer, and await polls it while idling the main looper, because export
 * replies come back later and not inside the call.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaFormat;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.ralvelor.weft.CarMotionReceiver;
import net.ralvelor.weft.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Captures one channel reply: success stores the value, error stores only the code, and
     * notImplemented stores the code none, so a non-null field shows that a reply came.
     */
    static final class Answer implements ChannelResult {
        Object value;
        String code;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            code = errorCode;
        }

        @Override
        public void notImplemented() {
            code = "none";
        }
    }

    private static void await(Answer answer) throws Exception {
        // Polls up to 200 times at 10 ms, about two seconds, and stops as soon as a reply is
        // recorded; if no reply comes the loop just ends and the assertions then fail.
        for (int i = 0; i < 200 && answer.value == null && answer.code == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    @Config(shadows = MainActivityTest.TimedExtractor.class)
    public void clippedSingleItemTakesTheTrimPathAndSizedExportFailsOnUnreadableInput() throws Exception {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        video.setLong(MediaFormat.KEY_DURATION, 8_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/clip.mp4"), video, new byte[64]);
        Map<String, Object> args = new HashMap<>();
        args.put("input", "/clip.mp4");
        args.put("output", new File(context.getCacheDir(), "clip-out.mp4").getPath());
        args.put("startMs", 2100);
        args.put("optimise", true);
        Answer answer = new Answer();
        MediaHelper.exportVideo(context, new ArgumentBundle("export", args), new ReplyHandler(answer, "export"));
        await(answer);
        Map result = (Map) answer.value;
        // An 8,000,000 µs track trimmed from 2,100 ms reports 6,000 ms, not 5,900, so the
        // effective start was 2,000 ms.
        assertEquals(6000L, result.get("durationMs"));
        assertEquals(false, result.get("transcoded"));
        // The optimise request was not applied here, and the latest log entry says so.
        assertTrue(String.valueOf(AppLog.entries.peekLast()).contains("trim optimisation not applied"));

        args.put("input", new File(context.getCacheDir(), "absent.mp4").getPath());
        args.put("width", 320);
        args.put("height", 240);
        args.put("videoBitrate", 1_000_000);
        Answer failed = new Answer();
        // The same args now name a missing file plus a target size and bitrate, so the sized
        // export must fail with the code export.
        MediaHelper.exportVideoSized(context, new ArgumentBundle("export", args), new ReplyHandler(failed, "export"));
        await(failed);
        assertEquals("export", failed.code);
        // A failed export must also clear the active transformer.
        assertNull(MediaHelper.activeTransformer);
    }

    @Test
    public void probesHdrTracksAndMapsHdrModes() {
        MediaFormat pq = MediaFormat.createVideoFormat("video/hevc", 1920, 1080);
        pq.setInteger("color-transfer", 6);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/hdr.mp4"), pq, new byte[0]);
        MediaFormat sdr = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        sdr.setInteger("color-transfer", 3);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/sdr.mp4"), sdr, new byte[0]);
        assertTrue(MediaHelper.isHdrVideo("/hdr.mp4"));
        assertFalse(MediaHelper.isHdrVideo("/sdr.mp4"));
        // A path with no registered track gives false and does not throw.
        assertFalse(MediaHelper.isHdrVideo("/missing.mp4"));
        assertEquals(1, MediaHelper.toHdrMode("toneMapCodec"));
        assertEquals(3, MediaHelper.toHdrMode("asSdr"));
        // Unknown mode names map to 0.
        assertEquals(0, MediaHelper.toHdrMode("bogus"));
    }

    @Test
    public void convertsYuvPostviewTurnedAndRejectsOtherFormats() throws Exception {
        CameraImage yuv = new CameraImage() {
            @Override
            public int getWidth() {
                return 4;
            }

            @Override
            public int getHeight() {
                return 2;
            }

            @Override
            public byte[] getBytes() {
                // A 4 by 2 luma plane of 8 bytes, all 200 except a first byte of 50, followed by 4
                // chroma bytes of 128.
                byte[] planes = new byte[4 * 2 + 2 * 2];
                Arrays.fill(planes, 0, 8, (byte) 200);
                planes[0] = 50;
                Arrays.fill(planes, 8, 12, (byte) 128);
                return planes;
            }

            @Override
            public void close() {
            }
        };
        PostviewRequest request = new PostviewRequest();
        request.image = yuv;
        request.format = 35;
        // Rotating by 90 degrees turns the 4 by 2 frame into 2 by 4.
        request.rotationDegrees = 90;
        Bitmap bitmap = (Bitmap) new MediaHelper(0).convertImageToBitmap(request);
        assertEquals(2, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
        // With neutral chroma each pixel is grey at its luma, 50 giving 0x32 and 200 giving 0xC8;
        // the dark source pixel (0,0) lands at (1,0), which fits a clockwise turn.
        assertEquals(0xFF323232, bitmap.getPixel(1, 0));
        assertEquals(0xFFC8C8C8, bitmap.getPixel(0, 3));
        request.format = 17;
        // Format 17 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new MediaHelper(0).convertImageToBitmap(request));
    }

    @Test
    public void carMotionIntentTargetsItsReceiver() {
        PendingIntent intent = MediaHelper.createCarMotionIntent(context);
        assertTrue(shadowOf(intent).isBroadcast());
        // The intent must be a broadcast aimed at CarMotionReceiver by class name.
        assertEquals(CarMotionReceiver.class.getName(), shadowOf(intent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void schemaHashIsStableAndTextPassesThrough() {
        PromptEntry text = new PromptEntry();
        text.text = "hello";
        // A list holding one plain-text entry comes back as that text, not hashed.
        assertEquals("hello", MediaHelper.computeSchemaHash(List.of(text)));
        PromptEntry system = new PromptEntry();
        system.role = 2;
        system.text = "Be brief";
        ToolDeclaration first = new ToolDeclaration();
        first.name = "alpha";
        ToolDeclaration second = new ToolDeclaration();
        second.name = "beta";
        second.parameters = new Schema();
        second.parameters.type = "OBJECT";
        PromptEntry tools = new PromptEntry();
        tools.kind = 8;
        tools.tools = new PromptEntry.Tools(List.of(second, first));
        String hash = MediaHelper.computeSchemaHash(List.of(system, tools, text));
        // With a system entry and a tools entry, the result is a fixed prefix followed by 64
        // lowercase hex digits.
        assertTrue(hash.matches("mlkit_static_prefix_v1:[0-9a-f]{64}"));
        tools.tools = new PromptEntry.Tools(List.of(first, second));
        // Swapping the order of the tools leaves the hash unchanged.
        assertEquals(hash, MediaHelper.computeSchemaHash(List.of(system, tools, text)));
        // An empty list gives the empty string.
        assertEquals("", MediaHelper.computeSchemaHash(new ArrayList<>()));
    }

    @Test
    public void decodesDataUrlsAndNamesCodecs() throws Exception {
        assertArrayEquals("hi".getBytes(), MediaHelper.decodeDataUrl("data:image/png;base64,aGk=").readAllBytes());
        // A data URL that is not base64 and an ordinary URL both give null.
        assertNull(MediaHelper.decodeDataUrl("data:image/svg+xml;utf8,<svg/>"));
        assertNull(MediaHelper.decodeDataUrl("https://example.org/a.png"));
        // The Dolby Vision mime maps to hevc, while audio/mp4a-latm comes back unchanged.
        assertEquals("hevc", MediaHelper.mimeToCodecName("video/dolby-vision"));
        assertEquals("audio/mp4a-latm", MediaHelper.mimeToCodecName("audio/mp4a-latm"));
        assertTrue(MediaHelper.isSoftwareCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.encoder")
                .setIsEncoder(true).setIsSoftwareOnly(true).build()));
        // The software-only c2.android encoder counts as software, and the vendor encoder built
        // without that flag does not.
        assertFalse(MediaHelper.isSoftwareCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.vendor.avc.encoder")
                .setIsEncoder(true).build()));
    }

    @Test
    public void picksObjectConstructors() {
        MediaHelper helper = new MediaHelper(0);
        // The List interface gets ArrayList, and the concrete HashSet gets a HashSet.
        assertTrue(helper.createObjectConstructor(new c88(List.class, List.class), false).construct() instanceof ArrayList);
        assertTrue(helper.createObjectConstructor(new c88(HashSet.class, HashSet.class), false).construct() instanceof HashSet);
        ObjectConstructor none = helper.createObjectConstructor(new c88(Runnable.class, Runnable.class), true);
        // An interface with no known implementation still yields a constructor, which fails only
        // when construct is called.
        IllegalStateException error = assertThrows(IllegalStateException.class, none::construct);
        assertTrue(error.getMessage().startsWith("Interfaces can't be instantiated!"));
    }

    @Test
    public void registersEveryMessageWithItsOwnEncoder() {
        EncoderCollector builder = new EncoderCollector();
        new MediaHelper(0).configure(builder);
        // configure registers 200 encoders, and since there are also 200 distinct instances, no
        // two message types share one.
        assertEquals(200, builder.encoders.size());
        assertEquals(200, new HashSet<>(builder.encoders.values()).size());
        assertTrue(builder.encoders.get(qg7.class) instanceof zd6);
    }
}
