/*
 * Bundles several unrelated entry points into one class. Its instances implement many interfaces,
 * and an int tag chooses their toString text. The media part reads argument maps and builds an
 * edited media item with clipping, rotation, crop, scale and frame-rate effects, then wraps it in
 * a composition with an HDR mode. It hands that composition to runTransformer, which builds the
 * transformer, records it in activeTransformer, and starts either a full export or, for a single
 * clipped item, a separate trim path. Only one export runs at a time: both export methods answer
 * busy while activeTransformer is set. Other helpers convert postview images, probe files for HDR,
 * build a broadcast intent, hash prompt entries into a stable key, decode data URLs, pick
 * reflective object constructors and register encoders.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CaptureResult;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import androidx.camera.core.ImageProcessingUtil;

import com.google.common.base.Preconditions;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import net.ralvelor.weft.CarMotionReceiver;

/**
 * One object serves every listed interface, and most interface methods return fixed values or
 * throw, so each instance is only useful through the interface its caller holds.
 */
public class MediaHelper implements ru3, CameraCaptureResult, nm, dv, k11, o11, BitmapPool, SplitLoader, EncoderConfigurer {

    /**
     * Created lazily by ensureInstance with tag 0, and null until that method has run.
     */
    public static MediaHelper instance;

    // the transformer of the export that is running, if any
    public static MediaTransformer activeTransformer;

    /**
     * Result of the most recent export request, stored just before runTransformer is called so it
     * stays reachable after the request method has returned.
     */
    public static ReplyHandler pendingResult;

    /**
     * Only 18 and 26 give special toString text; every other value falls back to Object.toString.
     */
    public final int tag;

    /**
     * Uses tag 10 and hands a DeferredComponentHandler built around this instance to a
     * ChannelBridge opened on the "flutter/deferredcomponent" channel of the given engine.
     */
    public MediaHelper(Messenger engine) {
        tag = 10;
        DeferredComponentHandler handler = new DeferredComponentHandler(this);
        new ChannelBridge(engine, "flutter/deferredcomponent", StandardCallCodec.INSTANCE).setHandler(handler);
        EngineInjector.instance().getClass();
        new HashMap<>();
    }

    /**
     * Plain constructor used by the shared static instances and ensureInstance; unlike the engine
     * constructor it registers nothing.
     */
    public MediaHelper(int tag) {
        this.tag = tag;
    }

    @Override
    public TagBundle getTagBundle() {
        return TagBundle.EMPTY;
    }

    /**
     * This getter and the three after it report UNKNOWN for every state and read no field.
     */
    @Override
    public AfState getAfState() {
        return AfState.UNKNOWN;
    }

    @Override
    public AeState getAeState() {
        return AeState.UNKNOWN;
    }

    @Override
    public AwbState getAwbState() {
        return AwbState.UNKNOWN;
    }

    @Override
    public FlashState getFlashState() {
        return FlashState.UNKNOWN;
    }

    /**
     * Microseconds from System.nanoTime, a monotonic clock with an arbitrary origin: 2,500,000 ns
     * gives 2500, so only differences between two calls carry meaning.
     */
    @Override
    public long i() {
        return System.nanoTime() / 1000;
    }

    /**
     * Always answers with the same disconnected status built by ConnectionStatus.create, whatever
     * the caller's state.
     */
    @Override
    public ConnectionStatus zza() {
        ComponentName name = u46.MODEL_SERVICE;
        return ConnectionStatus.create(6, null, "AICore service disconnected");
    }

    /**
     * This and the next two methods are unsupported here and throw UnsupportedOperationException
     * on every call, so callers must not route these operations to this object.
     */
    @Override
    public mo3 w(int first, int second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void n() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void y(z23 value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long getTimestamp() {
        return -1;
    }

    /**
     * Shared instances built once in the static block with tags 1, 2, 3, 5 and 24; they differ
     * only in tag.
     */
    public static final MediaHelper typeOne;

    public static final MediaHelper typeTwo;

    public static final MediaHelper typeThree;

    /**
     * Built once as AudioEncoderSettings(0, 0) in the static block, before any static method can
     * read it.
     */
    public static final AudioEncoderSettings defaultAudioSettings;

    @Override
    public void clearMemory() {
    }

    public static final MediaHelper typeFive;

    /**
     * No capture result is ever available from this object; callers always get null.
     */
    @Override
    public CaptureResult getCaptureResult() {
        return null;
    }

    public static final MediaHelper typeTwentyFour;

    /**
     * Each call builds a new hz1, so no two callers share one.
     */
    @Override
    public Object create() {
        return new hz1();
    }

    @Override
    public boolean k() {
        return false;
    }

    /**
     * Microseconds since boot from elapsedRealtimeNanos, which keeps counting through deep sleep,
     * unlike the nanoTime clock used by i(); 3,000,000,000 ns gives 3,000,000.
     */
    @Override
    public long q() {
        return SystemClock.elapsedRealtimeNanos() / 1000;
    }

    /**
     * Returns false directly instead of a suspension marker, so the call completes at once and the
     * continuation is never used.
     */
    @Override
    public Object e(jt value, Continuation continuation) {
        return false;
    }

    /**
     * This method and getDirty both allocate a fresh bitmap on every call and keep no pool, so any
     * reuse has to happen in the caller.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Recycles the bitmap at once; it must not be drawn or read after this call.
     */
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void trimMemory(int value) {
    }

    @Override
    public void addNativeFolders(ClassLoader loader, HashSet set) {
        bm5.a(loader, set, new hj1(22));
    }

    @Override
    public String toString() {
        // Example: tag 26 prints "{}", the text of an empty map, and tag 18 prints the fixed
        // SharingStarted.Eagerly label.
        switch (tag) {
            case 18:
                return "SharingStarted.Eagerly";
            case 26:
                return Collections.EMPTY_MAP.toString();
            default:
                return super.toString();
        }
    }

    public Object convertImageToBitmap(Object input) throws Exception {
        // The argument must be a PostviewRequest, or a ClassCastException follows.
        PostviewRequest request = (PostviewRequest) input;
        int format = request.format;
        Object image = request.image;
        int rotationDegrees = request.rotationDegrees;
        // Declared outside the try so the finally block can close it; it stays null on the JPEG
        // path and for rejected formats.
        SafeCloseImageReader reader = null;
        Bitmap bitmap;
        try {
            if (format == ImageFormat.YUV_420_888) {
                CameraImage yuvImage = (CameraImage) image;
                // A 90 or 270 degree rotation swaps the output dimensions: a 640x480 frame rotated
                // by 90 gives a 480x640 reader, while 0 or 180 keep 640x480.
                boolean rotated = rotationDegrees % 180 != 0;
                int width = rotated ? yuvImage.getHeight() : yuvImage.getWidth();
                int height = rotated ? yuvImage.getWidth() : yuvImage.getHeight();
                reader = new SafeCloseImageReader(ImageReaderSpec.create(width, height, 1, 2));
                // The direct scratch buffer holds 4 bytes per source pixel, so the 640x480 example
                // takes 640*480*4 = 1,228,800 bytes.
                RgbaBitmapImage rgbImage = ImageProcessingUtil.d(yuvImage, reader,
                        ByteBuffer.allocateDirect(yuvImage.getWidth() * yuvImage.getHeight() * 4), rotationDegrees, false);
                // The source is closed before the null check, so it is released whether or not the
                // conversion produced an image.
                yuvImage.close();
                if (rgbImage == null) {
                    throw new ImageCaptureException("Can't covert YUV to RGB", 0, null);
                }
                bitmap = BitmapConverter.toBitmap(rgbImage);
                rgbImage.close();
            } else {
                // Formats other than the three handled ones are rejected before the image is
                // touched, and the finally block then has nothing to close.
                if (format != ImageFormat.JPEG && format != ImageFormat.JPEG_R) {
                    throw new IllegalArgumentException("Invalid postview image format : " + format);
                }
                CameraImage jpegImage = (CameraImage) image;
                Bitmap decoded = BitmapConverter.toBitmap(jpegImage);
                jpegImage.close();
                // Rotation is applied after decoding with a matrix, and createBitmap with filter
                // true smooths the result; for 90 degrees a 4000x3000 decode becomes 3000x4000.
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            }
        } catch (UnsupportedOperationException e) {
            // Only UnsupportedOperationException is translated into ImageCaptureException, labelled
            // YUV or JPEG by format; every other exception passes through unchanged.
            String formatName = format == ImageFormat.YUV_420_888 ? "YUV" : "JPEG";
            throw new ImageCaptureException("Can't convert " + formatName + " to bitmap", 0, e);
        } finally {
            // Runs on every exit, including thrown ones, so the intermediate reader is always
            // closed once it has been created.
            if (reader != null) {
                reader.close();
            }
        }
        return bitmap;
    }

    @Override
    public boolean addCode(ClassLoader classLoader, File file, File otherFile, boolean flag) {
        return yl5.a(classLoader, file, otherFile, flag, new qs0(22), "zip", new g78(21));
    }

    static {
        typeOne = new MediaHelper(1);
        typeTwo = new MediaHelper(2);
        typeThree = new MediaHelper(3);
        // The audio settings default is created in the same block, so it exists before any static
        // method runs.
        defaultAudioSettings = new AudioEncoderSettings(0, 0);
        typeFive = new MediaHelper(5);
        typeTwentyFour = new MediaHelper(24);
    }

    /**
     * Reads the export arguments from bundle and reports refusals through result.error with a
     * short code. Otherwise it builds a clipped, rotated and cropped single-item composition and
     * starts it through runTransformer.
     */
    public static void exportVideo(Context context, ArgumentBundle bundle, ReplyHandler result) {
        // Only one export may run at a time: while activeTransformer is set, the request is
        // refused with code busy before any argument is read.
        if (activeTransformer != null) {
            result.error("busy", "an export is running", null);
            return;
        }
        String input = (String) bundle.argument("input");
        String output = (String) bundle.argument("output");
        // Input and output are the only required keys; every other key may be absent and falls
        // back to a default.
        if (input == null || output == null) {
            result.error("args", "input and output needed", null);
            return;
        }
        Number startNumber = (Number) bundle.argument("startMs");
        // Any Number is accepted for the times and narrowed with longValue, so 1500.9 becomes
        // 1500.
        Long startMs = startNumber != null ? startNumber.longValue() : null;
        Number endNumber = (Number) bundle.argument("endMs");
        Long endMs = endNumber != null ? endNumber.longValue() : null;
        // turns must be an Integer when present, and other number types throw ClassCastException
        // here; absent means no rotation.
        Integer turnsValue = (Integer) bundle.argument("turns");
        int turns = turnsValue != null ? turnsValue : 0;
        List crop = (List) bundle.argument("crop");
        Integer width = (Integer) bundle.argument("width");
        Integer height = (Integer) bundle.argument("height");
        // These are the defaults for an unclipped local item; clipping is replaced only when a
        // start or an end is given.
        ClippingBuilder clipping = new ClippingBuilder();
        DrmConfiguration drmConfiguration = yo1.NO_DRM;
        ImmutableList emptyList = ImmutableList.EMPTY;
        List streamKeys = Collections.EMPTY_LIST;
        ImmutableList subtitles = ImmutableList.EMPTY;
        LiveConfigurationBuilder liveConfiguration = new LiveConfigurationBuilder();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;
        Uri uri = Uri.fromFile(new File(input));
        // The builder is filled only with the bounds that were given, so passing just endMs keeps
        // the default start.
        if (startMs != null || endMs != null) {
            ClippingBuilder builder = new ClippingBuilder();
            if (startMs != null) {
                // The millisecond value is converted by MediaUtil.msToUs, and checkArgument is
                // handed the condition that the result is not negative.
                long clipStart = MediaUtil.msToUs(startMs);
                Preconditions.checkArgument(clipStart >= 0L);
                builder.startPositionUs = clipStart;
            }
            if (endMs != null) {
                long clipEnd = MediaUtil.msToUs(endMs);
                // The end passes the check when it is either non-negative or exactly
                // Long.MIN_VALUE.
                Preconditions.checkArgument(clipEnd == Long.MIN_VALUE || clipEnd >= 0L);
                builder.endPositionUs = clipEnd;
            }
            clipping = new ClippingConfiguration(builder).buildUpon();
        }
        EffectList video = ListUtil.newEffectList();
        // android rotates anticlockwise so a clockwise quarter turn is two seventy degrees
        int clockwise = turns % 4;
        if (clockwise != 0) {
            float degrees = (4 - clockwise) * 90 % 360f;
            if (degrees < 0) degrees += 360f;
            video.add(new RotationEffect(degrees));
        }
        // The crop is applied only when width and height are also present; if any of the three is
        // missing, all three are ignored.
        if (crop != null && width != null && height != null) {
            // Entries may be any Number and are narrowed to float; crop needs at least four
            // entries, in left, top, right, bottom order.
            List<Float> fractions = new ArrayList<>(crop.size());
            for (Object value : crop) {
                fractions.add((float) ((Number) value).doubleValue());
            }
            float left = fractions.get(0);
            float top = fractions.get(1);
            float right = fractions.get(2);
            float bottom = fractions.get(3);
            // the crop comes as fractions of the frame and is converted to normalised device coordinates
            video.add(new CropEffect(left * 2 - 1, right * 2 - 1, 1 - bottom * 2, 1 - 2 * top));
            // The sized effect, built with mode 2, is placed after the crop in the effect list.
            video.add(PresentationEffect.createForWidthAndHeight(width, height, 2));
        }
        EffectList videoEffects = ListUtil.copyEffects(video);
        // Uri.fromFile never returns null, so the local configuration is always built here.
        LocalConfiguration localConfiguration = uri != null
                ? new LocalConfiguration(uri, null, null, streamKeys, subtitles, -9223372036854775807L)
                : null;
        MediaItem item = new MediaItem("", new ClippingProperties(clipping), localConfiguration, new LiveConfiguration(liveConfiguration), MediaMetadata.EMPTY,
                requestMetadata);
        EditedMediaItemBuilder builder = new EditedMediaItemBuilder(item);
        // ju0.NO_AUDIO_EFFECTS fills the audio effects slot that runTransformer later reads back as
        // effects.audioProcessors, and the built list fills the video slot read as
        // effects.videoEffects.
        builder.effects = new Effects(ju0.NO_AUDIO_EFFECTS, videoEffects);
        EditedMediaItem presentation = new EditedMediaItem(builder);
        Boolean optimiseValue = (Boolean) bundle.argument("optimise");
        boolean optimise = optimiseValue != null ? optimiseValue : false;
        Boolean softwareValue = (Boolean) bundle.argument("software");
        boolean software = softwareValue != null ? softwareValue : false;
        // The single edited item becomes the only sequence, and no extra sequences are added.
        Composition composition = new Composition(
                new EditedMediaItemSequence(new SequenceBuilder(new EditedMediaItem[] {presentation})), new EditedMediaItemSequence[0]);
        // the hdr argument picks how an hdr source is handled
        composition.hdrMode = toHdrMode((String) bundle.argument("hdr"));
        // composition.hdrMode has to be set before build() makes the value, since the built
        // composition is what runTransformer receives.
        composition = composition.build();
        pendingResult = result;
        // Optimise and software come straight from the arguments, while all three encoder settings
        // are passed as null, so runTransformer leaves its encoder settings at their defaults.
        runTransformer(context, composition, input, output, result, optimise, software, null, null, null);
    }

    /**
     * Rescales the file to a fixed size and video bit rate, with optional frame rate, audio bit
     * rate and key-frame interval; optimisation is always off on this path.
     */
    public static void exportVideoSized(Context context, ArgumentBundle bundle, ReplyHandler result) {
        if (activeTransformer != null) {
            result.error("busy", "an export is running", null);
            return;
        }
        String input = (String) bundle.argument("input");
        String output = (String) bundle.argument("output");
        Integer width = (Integer) bundle.argument("width");
        Integer height = (Integer) bundle.argument("height");
        Number bitRateNumber = (Number) bundle.argument("videoBitrate");
        // Bit rates may be any Number and are narrowed with intValue, so a value beyond int range
        // wraps: 3,000,000,000 becomes -1,294,967,296.
        Integer bitRate = bitRateNumber != null ? bitRateNumber.intValue() : null;
        Number audioBitRateNumber = (Number) bundle.argument("audioBitrate");
        Integer audioBitRate = audioBitRateNumber != null ? audioBitRateNumber.intValue() : null;
        // audioBitrate, fps, audio, hdr, software and keyFrameSeconds stay optional; these five
        // keys are required.
        if (input == null || output == null || width == null || height == null || bitRate == null) {
            result.error("args", "input, output, size and bit rate needed", null);
            return;
        }
        Number frameRateNumber = (Number) bundle.argument("fps");
        Float frameRate = frameRateNumber != null ? frameRateNumber.floatValue() : null;
        Boolean audioValue = (Boolean) bundle.argument("audio");
        // Audio is kept unless the argument is explicitly false.
        boolean audio = audioValue != null ? audioValue : true;
        EffectList video = ListUtil.newEffectList();
        // The size effect uses mode 0 here, where exportVideo uses 2 after a crop.
        video.add(PresentationEffect.createForWidthAndHeight(width, height, 0));
        // A frame-rate effect is added only when fps is given, and it follows the size effect in
        // the list.
        if (frameRate != null) video.add(new FrameRateEffect(frameRate));
        EffectList videoEffects = ListUtil.copyEffects(video);
        MediaItem item = MediaItem.fromUri(Uri.fromFile(new File(input)));
        EditedMediaItemBuilder builder = new EditedMediaItemBuilder(item);
        builder.effects = new Effects(ju0.NO_AUDIO_EFFECTS, videoEffects);
        // without audio the item's audio track is dropped
        builder.removeAudio = !audio;
        EditedMediaItem presentation = new EditedMediaItem(builder);
        Composition composition = new Composition(
                new EditedMediaItemSequence(new SequenceBuilder(new EditedMediaItem[] {presentation})), new EditedMediaItemSequence[0]);
        composition.hdrMode = toHdrMode((String) bundle.argument("hdr"));
        composition = composition.build();
        pendingResult = result;
        Boolean softwareValue = (Boolean) bundle.argument("software");
        boolean software = softwareValue != null ? softwareValue : false;
        Number keyFrameNumber = (Number) bundle.argument("keyFrameSeconds");
        Float keyFrameInterval = keyFrameNumber != null ? keyFrameNumber.floatValue() : null;
        // The audio bit rate is dropped when audio is off, so runTransformer makes no audio
        // setting for a track that has been removed.
        runTransformer(context, composition, input, output, result, false, software,
                bitRate, audio ? audioBitRate : null, keyFrameInterval);
    }

    /**
     * Maps the hdr argument to the int mode stored in composition.hdrMode. Null, unknown names, and
     * toneMapCodec below API 31 all give 0; for example, "asSdr" gives 3 on every API level.
     */
    public static int toHdrMode(String name) {
        if (name == null) return 0;
        switch (name) {
            case "toneMapCodec":
                // API 31 is Android 12; on older versions zh0.warn is called with the reason, and
                // the default 0 is used instead of failing the export.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return 1;
                zh0.warn("decoder tone mapping needs Android 12");
                return 0;
            case "toneMapGl":
                return 2;
            case "asSdr":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Reports whether any video track declares one of the two listed transfers. A file that cannot
     * be opened or parsed reports false, just like an SDR file.
     */
    public static boolean isHdrVideo(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            // Every track format is read first, so a failure on any track reaches the catch before
            // any check is made.
            ArrayList<MediaFormat> formats = new ArrayList<>(trackCount);
            for (int track = 0; track < trackCount; track++) {
                formats.add(extractor.getTrackFormat(track));
            }
            for (MediaFormat format : formats) {
                String mime = format.getString("mime");
                // Tracks with no mime, not starting with "video/", or without a color-transfer key
                // are skipped; the first matching track returns at once.
                if (mime != null && StringsKt.startsWith(mime, "video/", false) && format.containsKey("color-transfer")) {
                    int transfer = format.getInteger("color-transfer");
                    if (transfer == MediaFormat.COLOR_TRANSFER_ST2084 || transfer == MediaFormat.COLOR_TRANSFER_HLG) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            // The failure is logged through lc2.a with the tag VideoEdit and then swallowed.
            AppLog.log(5, "VideoEdit", "Not read for HDR", e);
            return false;
        } finally {
            // Runs on every path, including the early return true, so the extractor's resources
            // are always freed.
            extractor.release();
        }
    }

    /** Builds a transformer for the composition and starts exporting it from input to output. */
    public static void runTransformer(Context context, Composition composition, String input,
            String output, ReplyHandler result, boolean optimise, boolean software,
            Integer bitRate, Integer audioBitRate, Float keyFrameSeconds) {
        // decoders, encoders and transformerBuilder are builder objects filled field by field;
        // MediaTransformer later copies transformerBuilder's fields, so every setting below must be
        // in place before that constructor runs.
        DecoderFactoryBuilder decoders = new DecoderFactoryBuilder(context, 2);
        decoders.enableFallback = true;
        EncoderFactoryBuilder encoders = new EncoderFactoryBuilder(context);
        encoders.enableFallback = true;
        // The video encoder setting is made only when a bit rate is given, and keyFrameSeconds
        // takes effect only then, defaulting to 1f; exportVideo passes null, so neither is set.
        if (bitRate != null) encoders.videoEncoderSettings = new VideoEncoderSettings(bitRate, 1,
                -1, -1, keyFrameSeconds != null ? keyFrameSeconds : 1f, -1, -1, -1L, -1, -1, -1);
        // The audio bit rate is set separately and does not depend on the video bit rate.
        if (audioBitRate != null) encoders.audioEncoderSettings = new AudioEncoderSettings(audioBitRate);
        // With software set, both codec selectors are replaced with p13 instances; without it, they
        // keep their defaults.
        if (software) {
            decoders.codecSelector = new p13(12);
            encoders.codecSelector = new p13(13);
        }
        TransformerBuilder transformerBuilder = new TransformerBuilder(context);
        // The output video mime is normalised by MimeTypes.normalize, then checkArgument is given
        // whether it is a video type, with a formatted message naming the value.
        String videoMime = MimeTypes.normalize("video/avc");
        Preconditions.checkArgument(MimeTypes.isVideo(videoMime), "Not a video MIME type: %s", videoMime);
        transformerBuilder.videoMimeType = videoMime;
        String audioMime = MimeTypes.normalize("audio/mp4a-latm");
        Preconditions.checkArgument(MimeTypes.isAudio(audioMime), "Not an audio MIME type: %s", audioMime);
        transformerBuilder.audioMimeType = audioMime;
        // Mp4MuxerFactory becomes the muxer factory; its supported mime lists are checked against
        // the chosen sample types below.
        transformerBuilder.o = new Mp4MuxerFactory();
        DecoderFactory decoderFactory = new DecoderFactory(decoders);
        SequenceBuilder sourceContext = new SequenceBuilder(context);
        AssetImageLoader imageLoader = new AssetImageLoader();
        MediaSourceFactory mediaSourceFactory = new MediaSourceFactory(sourceContext, imageLoader);
        AssetTrackSelector trackSelector = new AssetTrackSelector(context);
        // AssetLoaderFactory gathers the application context, the DecoderFactory built on decoders,
        // Clock.SYSTEM, the MediaSourceFactory and the AssetTrackSelector into
        // transformerBuilder.assetLoaderFactory, with x left null.
        AssetLoaderFactory assetLoaderFactory = new AssetLoaderFactory();
        assetLoaderFactory.context = context.getApplicationContext();
        assetLoaderFactory.decoderFactory = decoderFactory;
        assetLoaderFactory.clock = Clock.SYSTEM;
        assetLoaderFactory.mediaSourceFactory = mediaSourceFactory;
        assetLoaderFactory.trackSelector = trackSelector;
        assetLoaderFactory.x = null;
        transformerBuilder.assetLoaderFactory = assetLoaderFactory;
        transformerBuilder.encoderFactory = new EncoderFactoryBuilder(encoders);
        transformerBuilder.trimOptimizationEnabled = optimise;
        // ExportReplyListener receives the result, both paths and both flags, and is registered
        // through transformerBuilder.listeners before MediaTransformer copies them, so it belongs
        // to the transformer started below.
        ExportReplyListener exportListener = new ExportReplyListener(result, output, input, optimise, software);
        transformerBuilder.listeners.a(exportListener);
        TransformationRequest previousFormat = transformerBuilder.transformationRequest;
        TransformationRequestBuilder format;
        // Without an earlier format, a new TransformationRequestBuilder starts with hdrMode = -1;
        // otherwise the previous format is copied with buildUpon(), so its other fields survive.
        if (previousFormat == null) {
            format = new TransformationRequestBuilder(0);
            format.hdrMode = -1;
        } else {
            format = previousFormat.buildUpon();
        }
        // The chosen mimes overwrite whatever the earlier format held; a null mime leaves that
        // field unchanged.
        if (transformerBuilder.audioMimeType != null) {
            format.setAudioMimeType(transformerBuilder.audioMimeType);
        }
        if (transformerBuilder.videoMimeType != null) {
            format.setVideoMimeType(transformerBuilder.videoMimeType);
        }
        // The built format is stored back in transformerBuilder.transformationRequest before the
        // checks, so MediaTransformer receives exactly the value that was validated.
        String audioSampleMime = (transformerBuilder.transformationRequest = format.build()).audioMimeType;
        if (audioSampleMime != null) {
            // checkState is given whether the muxer factory lists this sample mime for its kind of
            // track; the same check follows for the video mime.
            Preconditions.checkState(transformerBuilder.o.getSupportedSampleMimeTypes(MimeTypes.getTrackType(audioSampleMime)).contains(audioSampleMime), "Unsupported sample MIME type %s",
                    audioSampleMime);
        }
        String videoSampleMime = transformerBuilder.transformationRequest.videoMimeType;
        if (videoSampleMime != null) {
            Preconditions.checkState(transformerBuilder.o.getSupportedSampleMimeTypes(MimeTypes.getTrackType(videoSampleMime)).contains(videoSampleMime), "Unsupported sample MIME type %s",
                    videoSampleMime);
        }
        String.format("Muxer.Factory %s does not support writing negative timestamps to an edit list.", transformerBuilder.o);
        // MediaTransformer receives seventeen of transformerBuilder's fields in this order; a new
        // field on TransformerBuilder needs a matching argument here.
        final MediaTransformer transformer = new MediaTransformer(
                transformerBuilder.context, transformerBuilder.transformationRequest,
                transformerBuilder.trimOptimizationEnabled, transformerBuilder.f, transformerBuilder.g,
                transformerBuilder.h, transformerBuilder.i, transformerBuilder.listeners,
                transformerBuilder.assetLoaderFactory, transformerBuilder.l, transformerBuilder.m,
                transformerBuilder.encoderFactory, transformerBuilder.o, transformerBuilder.looper,
                transformerBuilder.looperHandler, transformerBuilder.listenerRelay,
                transformerBuilder.exportResultBuilder);
        // Set before the thread check, so from this point both export methods answer busy.
        activeTransformer = transformer;
        // The transformer must be used on the looper it captured in n; on any other thread
        // zh0.error is called and nothing below runs.
        if (Looper.myLooper() != transformer.n) {
            zh0.error("Transformer is accessed on the wrong thread.");
        } else {
            long maxDurationMs = transformer.f;
            // Long.MIN_VALUE + 1 in f means no limit. Any other value schedules a cancel after
            // that many milliseconds, so 60000 cancels one minute after the start, and the monitor
            // is kept in C.
            if (maxDurationMs != -9223372036854775807L) {
                ExportTimeoutTask cancel = new ExportTimeoutTask(0, transformer);
                ExportWatchdog monitor = new ExportWatchdog(maxDurationMs, cancel);
                transformer.C = monitor;
                monitor.scheduledTask = ((ScheduledExecutorService) monitor.executor).schedule(
                        new y33(16, cancel),
                        maxDurationMs,
                        TimeUnit.MILLISECONDS
                );
            }
            // x keeps the composition as it was given, while w below receives the rebuilt one.
            transformer.x = composition;
            // items with a speed provider get their speed effects attached to both streams
            ArrayList<EditedMediaItemSequence> itemsList = new ArrayList<>();
            // Every sequence is rebuilt: the outer loop walks the sequences and the inner loop
            // walks each sequence's items.
            UnmodifiableListIterator sequences = composition.sequences.listIterator(0);
            while (sequences.hasNext()) {
                EditedMediaItemSequence sequence = (EditedMediaItemSequence) sequences.next();
                ArrayList<EditedMediaItem> streams = new ArrayList<>();
                UnmodifiableListIterator items = sequence.editedMediaItems.listIterator(0);
                while (items.hasNext()) {
                    EditedMediaItem editedItem = (EditedMediaItem) items.next();
                    g78 speedProvider = editedItem.speedProvider;
                    // Items whose speed provider is the g78.NORMAL_SPEED default are copied over
                    // unchanged.
                    if (speedProvider == g78.NORMAL_SPEED) {
                        streams.add(editedItem);
                        continue;
                    }
                    // audioSpeedProcessor and videoSpeedEffect are both built from the same
                    // speedProvider, so the audio and video streams share one speed provider.
                    AudioSpeedChanger audioSpeedProcessor = new AudioSpeedChanger(speedProvider);
                    pl2 audioSpeed = new pl2(29, audioSpeedProcessor);
                    VideoSpeedChanger videoSpeedEffect = new VideoSpeedChanger(audioSpeed, speedProvider);
                    EditedMediaItemBuilder builder = editedItem.buildUpon();
                    Preconditions.checkArgument(audioSpeedProcessor.speedProvider == speedProvider);
                    builder.speedEffectsApplied = true;
                    ImmutableListBuilder audioBuilder = new ImmutableListBuilder(4);
                    // audioSpeedProcessor goes first in the audio list, followed by the item's own
                    // audio effects; videoSpeedEffect likewise leads the video list, so the speed
                    // effects come before the others.
                    audioBuilder.add(audioSpeedProcessor);
                    audioBuilder.addAll(builder.effects.audioProcessors);
                    ImmutableList audio = audioBuilder.build();
                    ImmutableListBuilder videoBuilder = new ImmutableListBuilder(4);
                    videoBuilder.add(videoSpeedEffect);
                    videoBuilder.addAll(builder.effects.videoEffects);
                    ImmutableList video = videoBuilder.build();
                    builder.effects = new Effects(audio, video);
                    streams.add(new EditedMediaItem(builder));
                }
                // checkArgument is given whether the sequence still holds at least one item.
                Preconditions.checkArgument(!streams.isEmpty());
                ImmutableSet scheme = sequence.trackTypes;
                EditedMediaItemSequence timeline;
                // When the track types contain -2, a new set is derived from the streams: item.c
                // decides whether 1 is added through ImmutableSetBuilder or handled through
                // CombinedSet, and item.d does the same for 2. Otherwise the set is kept as it is
                // and the streams are added to its builder.
                if (scheme.contains(-2)) {
                    SequenceBuilder builder = new SequenceBuilder(streams);
                    boolean freezeEnd = sequence.c;
                    Preconditions.checkState(((ImmutableSet) builder.trackTypes).contains(-2));
                    if (freezeEnd) {
                        ImmutableSetBuilder set = new ImmutableSetBuilder(4);
                        set.addAll((ImmutableSet) builder.trackTypes);
                        set.add(1);
                        builder.trackTypes = set.build();
                    } else {
                        ImmutableSet current = (ImmutableSet) builder.trackTypes;
                        int ignored = ImmutableSet.MAX_TABLE_SIZE;
                        SingleTrackTypeSet single = new SingleTrackTypeSet(1);
                        Preconditions.checkNotNull(current, "set1");
                        builder.trackTypes = new CombinedSet(current, single, 1).immutableCopy();
                    }
                    boolean freezeStart = sequence.d;
                    Preconditions.checkState(((ImmutableSet) builder.trackTypes).contains(-2));
                    if (freezeStart) {
                        ImmutableSetBuilder set = new ImmutableSetBuilder(4);
                        set.addAll((ImmutableSet) builder.trackTypes);
                        set.add(2);
                        builder.trackTypes = set.build();
                    } else {
                        ImmutableSet current = (ImmutableSet) builder.trackTypes;
                        int ignored = ImmutableSet.MAX_TABLE_SIZE;
                        SingleTrackTypeSet single = new SingleTrackTypeSet(2);
                        Preconditions.checkNotNull(current, "set1");
                        builder.trackTypes = new CombinedSet(current, single, 1).immutableCopy();
                    }
                    timeline = new EditedMediaItemSequence(builder);
                } else {
                    SequenceBuilder builder = new SequenceBuilder(scheme);
                    ((ImmutableListBuilder) builder.items).addAll(streams);
                    timeline = new EditedMediaItemSequence(builder);
                }
                itemsList.add(timeline);
            }
            // A copy of the composition builder receives the rebuilt sequences, and the built
            // result in w is what gets exported.
            Composition rebuilt = composition.buildUpon();
            rebuilt.setSequences(itemsList);
            transformer.w = rebuilt.build();
            transformer.y = output;
            transformer.s.d();
            // The trim path is considered only when the transformer's c flag is set.
            if (transformer.c) {
                // a single clipped item takes the trim path
                boolean trimOnly;
                // Trim applies only to a single sequence holding a single item whose clipping
                // differs from ClippingConfiguration.NONE; two items, or one unclipped item, go
                // through the full export.
                if (transformer.w.sequences.size() <= 1 && ((EditedMediaItemSequence) transformer.w.sequences.get(0)).editedMediaItems.count <= 1) {
                    trimOnly = !((EditedMediaItem) ((EditedMediaItemSequence) transformer.w.sequences.get(0)).editedMediaItems.get(0)).mediaItem.clippingConfiguration.equals(ClippingConfiguration.NONE);
                } else {
                    trimOnly = false;
                }
                if (trimOnly) {
                    transformer.z = 5;
                    EditedMediaItem only = (EditedMediaItem) ((EditedMediaItemSequence) transformer.w.sequences.get(0)).editedMediaItems.get(0);
                    MediaItem media = only.mediaItem;
                    ClippingConfiguration clipping = media.clippingConfiguration;
                    long clipStart = clipping.startPositionUs;
                    long clipEnd = clipping.endPositionUs;
                    LocalConfiguration local = media.localConfiguration;
                    String path = local.uri.toString();
                    SettableFuture future = new SettableFuture();
                    Context appContext = transformer.a;
                    // KeyFrameFinder is handed the future, the context, the file path and the clip
                    // start, then started on its own thread.
                    Thread thread = new KeyFrameFinder(future, appContext, path, clipStart);
                    com.google.common.util.concurrent.a listenable = future;
                    thread.start();
                    KeyFrameCallback callback = new KeyFrameCallback();
                    callback.transformer = transformer;
                    // The callback carries the transformer, the clip bounds and the item, and a
                    // listener runs it through FutureCallbackTask on a LooperExecutor built from q.
                    callback.clipEndUs = clipEnd;
                    callback.clipStartUs = clipStart;
                    callback.item = only;
                    LooperHandler container = transformer.q;
                    LooperExecutor executor = new LooperExecutor(container, 1);
                    listenable.a(new FutureCallbackTask(0, listenable, callback), executor);
                    // Returning here skips the call to h below, so the full export is not started
                    // on the trim path.
                    return;
                }
            }
            Composition edited = transformer.w;
            String outputPath = transformer.y;
            MuxerFactory muxerFactory = transformer.m;
            ExportListenerRelay transformerListener = transformer.r;
            // The full export writes to output through a MuxerWrapper built from m and r, and h
            // starts it from position 0.
            MuxerWrapper sampleWriter = new MuxerWrapper(outputPath, muxerFactory, transformerListener, 0, null);
            transformer.h(edited, sampleWriter, transformer.r, 0L);
        }
    }

    /**
     * Synchronized so two threads cannot both see null and create two instances.
     */
    public static synchronized void ensureInstance() {
        if (instance == null) instance = new MediaHelper(0);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call return the same broadcast
     * PendingIntent for this receiver, with new extras replacing old ones.
     */
    public static PendingIntent createCarMotionIntent(Context ctx) {
        Intent intent = new Intent(ctx, CarMotionReceiver.class);
        int mutable;
        // From API 31 (S) a PendingIntent must state its mutability; FLAG_MUTABLE lets the sender
        // fill in extras, while older versions take no flag here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) mutable = PendingIntent.FLAG_MUTABLE;
        else mutable = 0;
        return PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | mutable);
    }

    /**
     * Builds a stable key for a list of prompt entries. A lone plain-text entry is returned as it
     * is; otherwise system text, sorted tool declarations and other text are written into a
     * canonical string and hashed with SHA-256.
     */
    public static final String computeSchemaHash(List<PromptEntry> protoEntries) {
        // An empty list returns the empty string without any hashing.
        if (protoEntries.isEmpty()) return "";
        // One entry with role and kind both 0 is returned as its raw text without hashing, and null
        // text becomes empty.
        if (protoEntries.size() == 1 && protoEntries.get(0).role == 0 && protoEntries.get(0).kind == 0) {
            String single = protoEntries.get(0).text;
            return single != null ? single : "";
        }

        List toolDeclarations = new ArrayList<>();
        List<String> systemInstructions = new ArrayList<>();
        List<String> textInstructions = new ArrayList<>();

        for (PromptEntry entry : protoEntries) {
            // Empty text is treated like null, so it is never joined and adds no blank lines.
            String value = (entry.text != null && entry.text.length() > 0) ? entry.text : null;

            // Kind 8 is tested before the role, so such an entry contributes only its tool
            // declarations and its text is ignored.
            if (entry.kind == 8) {
                if (entry.tools != null) toolDeclarations.addAll(entry.tools.declarations);
            } else if (entry.role == 2 && entry.kind == 0) {
                if (value != null) systemInstructions.add(value);
            } else if (entry.role == 0 && entry.kind == 0 && value != null) {
                textInstructions.add(value);
            }
        }
        // Each kind of text is joined with newlines in list order, so "a" then "b" gives "a\nb",
        // and reordering those entries changes the hash.
        String systemText = IterableUtil.joinToString(systemInstructions, "\n", null, null, null, 62);
        String developerText = IterableUtil.joinToString(textInstructions, "\n", null, null, null, 62);

        // Entries that add no text or tools, such as ones with role 1 and kind 0, also give the
        // empty string.
        if (toolDeclarations.isEmpty() && systemText.length() == 0 && developerText.length() == 0) return "";

        StringBuilder canonical = new StringBuilder();
        // Each part is written only when present, always in sys, tools, text order and ending with
        // a newline; system text "Be brief" gives the line sys=8:Be brief.
        if (systemText.length() != 0) {canonical.append("sys=");
            appendLengthPrefixed(canonical, systemText);
            canonical.append('\n');
        }
        if (!toolDeclarations.isEmpty()) {
            // Tools are sorted with the g40(13) comparator, so the order in which they arrived
            // does not change the hash.
            List sorted = IterableUtil.sortedWith(toolDeclarations, new g40(13));
            canonical.append("tools=[");

            int index = 0;
            for (Object obj : sorted) {
                ToolDeclaration tool = (ToolDeclaration) obj;
                // A comma separates tools, and optional tool fields are written only when
                // non-null, in name, desc, params, resp order.
                if (index > 0) canonical.append(',');
                canonical.append("{name=");
                appendLengthPrefixed(canonical, tool.name);
                if (tool.description != null) {
                    canonical.append(",desc=");
                    appendLengthPrefixed(canonical, tool.description);
                }
                if (tool.parameters != null) {
                    canonical.append(",params=");
                    appendSchema(canonical, tool.parameters);
                }
                if (tool.response != null) {
                    canonical.append(",resp=");
                    appendSchema(canonical, tool.response);
                }
                canonical.append('}');
                index++;
            }
                canonical.append("]\n");
        }
        if (developerText.length() > 0) {
            canonical.append("text=");
            appendLengthPrefixed(canonical, developerText);
            canonical.append('\n');
        }
        String finalCanonical = canonical.toString();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this branch is not expected to run;
            // sneakyThrow rethrows without a declaration.
            throw sneakyThrow(e);
        }
        // The text is encoded as UTF-8, and ArrayUtil.joinToString renders the 32-byte digest as
        // hex with no separator before the prefix is added.
        byte[] hash = digest.digest(finalCanonical.getBytes(Charsets.UTF_8));
        String hex = ArrayUtil.joinToString(hash, "", ByteToHex.INSTANCE, 30);

        return "mlkit_static_prefix_v1:" + hex;
    }

    /**
     * Writes a schema as {type=...}, with each optional field in a fixed order and nested schemas
     * written by recursion, so equal schemas always give the same text.
     */
    public static final void appendSchema(StringBuilder sb, Schema schema) {
        sb.append("{type=");
        // type is appended in its own string form, without a length prefix.
        sb.append(schema.type);
        if (schema.description != null) {
            sb.append(",desc=");
            appendLengthPrefixed(sb, schema.description);
        }
        if (schema.format != null) {
            sb.append(",fmt=");
            appendLengthPrefixed(sb, schema.format);
        }
        if (schema.title != null) {
            sb.append(",title=");
            appendLengthPrefixed(sb, schema.title);
        }
        if (schema.nullable != null) {sb.append(",null=");
            // The flag prints as true or false.
            sb.append(schema.nullable.booleanValue());
        }
        wg7 enumValues = schema.enumValues;
        if (enumValues != null && !enumValues.isEmpty()) {
            int count = 0;
            sb.append(",enum=[");
            // Enum values are written in their given order, unlike properties, which are sorted
            // below.
            for (Object obj : enumValues) {
                if (count > 0) {
                    sb.append(',');
                }
                appendLengthPrefixed(sb, (String) obj);
                count++;
            }
            sb.append(']');
        }
        Schema items = schema.items;
        if (items != null) {
            sb.append(",items=");
            appendSchema(sb, items);
        }
        if (schema.minItems != null) {
            // Counts print as plain longs, while min and max print as doubles, so a min of 1
            // appears as 1.0.
            long minItems = schema.minItems.longValue();sb.append(",minItems=");
            sb.append(minItems);
        }
        if (schema.maxItems != null) {
            long maxItems = schema.maxItems.longValue();sb.append(",maxItems=");
            sb.append(maxItems);
        }
        if (schema.minimum != null) {
            double min = schema.minimum.doubleValue();sb.append(",min=");
            sb.append(min);
        }
        if (schema.maximum != null) {
            double max = schema.maximum.doubleValue();sb.append(",max=");
            sb.append(max);
        }
        if (schema.minProperties != null) {
            long minProps = schema.minProperties.longValue();sb.append(",minProps=");
            sb.append(minProps);
        }
        if (schema.maxProperties != null) {
            long maxProps = schema.maxProperties.longValue();sb.append(",maxProps=");
            sb.append(maxProps);
        }
        if (schema.minLength != null) {
            long minLen = schema.minLength.longValue();sb.append(",minLen=");
            sb.append(minLen);
        }
        if (schema.maxLength != null) {
            long maxLen = schema.maxLength.longValue();sb.append(",maxLen=");
            sb.append(maxLen);
        }
        if (schema.pattern != null) {sb.append(",pat=");
            appendLengthPrefixed(sb, schema.pattern);
        }
        Collection requiredKeys = schema.required;
        if (requiredKeys != null && !requiredKeys.isEmpty()) {
            sb.append(",req=[");
            int reqCount = 0;
            // Required keys are written in the order IterableUtil.sorted returns them.
            for (Object obj : IterableUtil.sorted(requiredKeys)) {
                if (reqCount > 0) {
                    sb.append(',');
                }
                appendLengthPrefixed(sb, (String) obj);
                reqCount++;
            }sb.append(']');
        }
        nl7 properties = schema.properties;
        if (properties != null && !properties.isEmpty()) {
            // Properties are sorted with the g40(12) comparator, so map iteration order does not
            // affect the text; each is written as a length-prefixed key, a colon and the nested
            // schema.
            List entries = IterableUtil.sortedWith(properties.entrySet(), new g40(12));
            sb.append(",props={");
            int propCount = 0;
            for (Object entry : entries) {
                if (propCount > 0) {
                    sb.append(',');
                }
                String key = (String) ((Map.Entry) entry).getKey();
                Schema value = (Schema) ((Map.Entry) entry).getValue();
                appendLengthPrefixed(sb, key);
                sb.append(':');
                appendSchema(sb, value);
                propCount++;
            }
            sb.append('}');
        }
        wg7 combos = schema.anyOf;
        // anyOf members keep their order, and each one is written by recursion.
        if (combos != null && !combos.isEmpty()) {
            sb.append(",anyOf=[");
            int idx = 0;
            for (Object obj : combos) {
                if (idx > 0) {
                    sb.append(',');
                }
                Schema combo = (Schema) obj;
                appendSchema(sb, combo);
                idx++;
            }
            sb.append(']');
        }
        // The closing brace ends this schema, so nested output stays balanced.
        sb.append('}');
    }

    /**
     * Writing the length first keeps a value from being confused with the separators around it:
     * "a,b" becomes 3:a,b, so a reader knows where it ends. The length counts UTF-16 chars, so
     * "héllo" gives 5, and a null value throws.
     */
    public static final void appendLengthPrefixed(StringBuilder sb, String value) {
        sb.append(value.length());
        sb.append(':');
        sb.append(value);
    }

    /**
     * From API 29 the platform answers directly; before that, names that start with
     * OMX.google. or c2.android. count as software, and every other name counts as hardware.
     */
    public static final boolean isSoftwareCodec(MediaCodecInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return info.isSoftwareOnly();
        String name = info.getName();
        if (!StringsKt.startsWith(name, "OMX.google.", false) && !StringsKt.startsWith(name, "c2.android.", false)) return false;
        return true;
    }

    /**
     * Maps video mime types to short codec names. dolby-vision is reported as hevc, null gives
     * null, and an unknown mime such as audio/mp4a-latm is returned unchanged.
     */
    public static String mimeToCodecName(String mime) {
        if (mime == null) return null;

        switch (mime) {
            case "video/avc":
                return "h264";
            case "video/hevc":
            case "video/dolby-vision":
                return "hevc";
            case "video/av01":
                return "av1";
            case "video/x-vnd.on2.vp8":
                return "vp8";
            case "video/x-vnd.on2.vp9":
                return "vp9";
            case "video/3gpp":
                return "h263";
            case "video/mp4v-es":
                return "mpeg4";
            default:
                return mime;
        }
    }

    /**
     * Accepts only base64 image data URLs such as data:image/png;base64,...; each rejection calls
     * zh0.warn with the reason and returns null, and a null argument throws.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            zh0.warn("Not a valid image data URL.");
            return null;
        }
        // The first comma ends the metadata, and everything after it is payload.
        int commaIndex = dataUrl.indexOf(',');

        if (commaIndex == -1) {
            zh0.warn("Missing comma in data URL.");
            return null;
        }
        String metadata = dataUrl.substring(0, commaIndex);
        // The metadata must end with ;base64, so data:image/png;base64 passes while
        // data:image/svg+xml;utf8 is rejected.
        if (!metadata.endsWith(";base64")) {
            zh0.warn("Not a base64 image data URL.");
            return null;
        }
        int typeIndex = commaIndex + 1;
        String data = dataUrl.substring(typeIndex);
        // A payload that is not valid base64 makes decode throw IllegalArgumentException instead
        // of returning null.
        byte[] decodedImageData= Base64.decode(data, Base64.DEFAULT);
        return new ByteArrayInputStream(decodedImageData);
    }

    /**
     * Chooses how instances of the token's type are created. It tries, in order, enum collections,
     * a no-args constructor, default collection and map types, and finally unsafe allocation;
     * failures come back as FailingObjectConstructor values carrying a message instead of being
     * thrown.
     */
    public ObjectConstructor createObjectConstructor(c88 typeToken, boolean allowUnsafe) {
        Map emptyMap = Collections.EMPTY_MAP;
        Type type = typeToken.b;
        // Both lookups use an empty map and so return null, which sends every call on to the class
        // checks below.
        if (emptyMap.get(type) != null) {
            vl2.j();
        } else {
            Class cls = typeToken.a;
            if (emptyMap.get(cls) != null) {
                vl2.j();
                return null;
            }
            ObjectConstructor collectionConstructor;
            // EnumSet and EnumMap are matched first, and their creators receive the full type
            // rather than the raw class.
            if (EnumSet.class.isAssignableFrom(cls)) {
                collectionConstructor = new vq3(26, type);
            } else if (cls == EnumMap.class) {
                collectionConstructor = new j28(0, type);
            } else {
                collectionConstructor = null;
            }
            if (collectionConstructor != null) {
                return collectionConstructor;
            } else {
                // ReflectionAccessFilters.getFilterResult is given an empty list and the class. Its
                // result decides the cases below: 1 permits setAccessible, and 4 requires a public
                // constructor.
                int accessor = ReflectionAccessFilters.getFilterResult(Collections.EMPTY_LIST, cls);
                ObjectConstructor noArgsConstructor = null;
                // Abstract classes and interfaces skip the constructor lookup, since neither can
                // be constructed directly.
                if (!Modifier.isAbstract(cls.getModifiers())) {
                    Constructor<?> declaredConstructor = null;
                    try {
                        declaredConstructor = cls.getDeclaredConstructor(new Class[0]);
                    } catch (NoSuchMethodException unused) {
                        // no no-args constructor, the fallbacks below decide
                    }
                    if (declaredConstructor != null) {
                        // If access is not granted outright and either the ReflectionAccessFilter
                        // check fails or mode 4 meets a non-public constructor, the error creator
                        // is chosen, and the collection fallbacks below are never tried.
                        if (accessor != 1 && (!ReflectionAccessFilter.INSTANCE.canAccess(null, declaredConstructor) || (accessor == 4 && !Modifier.isPublic(declaredConstructor.getModifiers())))) {
                            StringBuilder message = new StringBuilder().append("Unable to invoke no-args constructor of ").append(cls).append("; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.");
                            noArgsConstructor = new FailingObjectConstructor(message.toString(), 4, false);
                        } else if (accessor == 1) {
                            ReflectionSupport reflectionSupport = ReflectionHelper.SUPPORT;
                            String exceptionDescription = null;
                            try {
                                // A failure to make the constructor accessible is turned into a
                                // message instead of being thrown, and the error creator is
                                // returned.
                                declaredConstructor.setAccessible(true);
                            } catch (Exception failure) {
                                String constructorName = ReflectionHelper.constructorToString(declaredConstructor);
                                int length = constructorName.length();
                                String errorMsg = failure.getMessage();
                                String exceptionMsg = ReflectionHelper.getInaccessibleTroubleshootingSuffix(failure);
                                int estimatedCapacity = String.valueOf(errorMsg).length();
                                // The capacity is only a size hint made of the fixed text plus the
                                // three variable parts; a wrong estimate just makes the builder
                                // grow.
                                int totalLength = exceptionMsg.length() + estimatedCapacity + length + 145;
                                StringBuilder sb = new StringBuilder(totalLength);
                                nc0.x(sb, "Failed making constructor '", constructorName, "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ", errorMsg);
                                sb.append(exceptionMsg);
                                exceptionDescription = sb.toString();
                            }
                            if (exceptionDescription != null) {
                                noArgsConstructor = new FailingObjectConstructor(exceptionDescription, 4, false);
                            } else {
                                noArgsConstructor = new vq3(25, declaredConstructor);
                            }
                        } else {
                            noArgsConstructor = new vq3(25, declaredConstructor);
                        }
                    }
                }
                if (noArgsConstructor != null) {
                    return noArgsConstructor;
                } else {
                    // The fallbacks require cls to be a supertype of the default: List or
                    // Collection match ArrayList, Set matches LinkedHashSet, SortedSet matches
                    // TreeSet, and Queue or Deque match ArrayDeque.
                    if (Collection.class.isAssignableFrom(cls)) {
                        if (cls.isAssignableFrom(ArrayList.class)) {
                            collectionConstructor = g78.LIST_CONSTRUCTOR;
                        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
                            collectionConstructor = DefaultSetConstructor.INSTANCE;
                        } else if (cls.isAssignableFrom(TreeSet.class)) {
                            collectionConstructor = DefaultSortedSetConstructor.INSTANCE;
                        } else if (cls.isAssignableFrom(ArrayDeque.class)) {
                            collectionConstructor = DefaultQueueConstructor.INSTANCE;
                        }
                    } else if (Map.class.isAssignableFrom(cls)) {
                        // Map matches LinkedHashMap, SortedMap or NavigableMap match TreeMap,
                        // ConcurrentMap matches ConcurrentHashMap, and ConcurrentNavigableMap
                        // matches ConcurrentSkipListMap, tested in that order.
                        if (cls.isAssignableFrom(LinkedHashMap.class)) {
                            collectionConstructor = hj1.MAP_CONSTRUCTOR;
                        } else if (cls.isAssignableFrom(TreeMap.class)) {
                            collectionConstructor = DefaultSortedMapConstructor.INSTANCE;
                        } else if (cls.isAssignableFrom(ConcurrentHashMap.class)) {
                            collectionConstructor = qs0.CONCURRENT_MAP_CONSTRUCTOR;
                        } else if (cls.isAssignableFrom(ConcurrentSkipListMap.class)) {
                            collectionConstructor = DefaultConcurrentNavigableMapConstructor.INSTANCE;
                        }
                    }

                    if (collectionConstructor != null) {
                        return collectionConstructor;
                    } else {
                        // Interfaces and abstract classes get their specific message before the
                        // allowUnsafe and accessor checks are made.
                        String errorMsg = getInstantiationError(cls);
                        if (errorMsg != null) {
                            return new FailingObjectConstructor(errorMsg, 4, false);
                        } else if (!allowUnsafe) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Unable to create instance of ");
                            sb.append(cls);
                            sb.append("; Register an InstanceCreator or a TypeAdapter for this type.");
                            return new FailingObjectConstructor(sb.toString(), 4, false);
                        } else if (accessor != 1) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Unable to create instance of ");
                            sb.append(cls);
                            sb.append("; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.");
                            return new FailingObjectConstructor(sb.toString(), 4, false);
                        } else {
                            // Reached only with allowUnsafe true and accessor 1, after every
                            // constructor and default type has failed; j28 is built in mode 1
                            // here, against mode 0 for EnumMap.
                            return new j28(1, cls);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a concrete class and a message otherwise; the interface test must come
     * first because Modifier.isAbstract is also true for interfaces.
     */
    public static String getInstantiationError(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(cls.getName());
        }
        if (!Modifier.isAbstract(modifiers)) return null;
        String name = cls.getName();
        StringBuilder sb = new StringBuilder(name.length() + 225);
        sb.append("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ")
                .append(name)
                .append("\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class");
        return sb.toString();
    }

    /**
     * Pairs each message class with the a singleton of its encoder class on the builder, so a new
     * message type needs its own line here.
     */
    @Override
    public void configure(EncoderCollector builder) {
        builder.registerEncoder(qg7.class, zd6.a);
        builder.registerEncoder(cy7.class, c37.a);
        builder.registerEncoder(tg7.class, ge6.a);
        builder.registerEncoder(hh7.class, ue6.a);
        builder.registerEncoder(yg7.class, ne6.a);
        builder.registerEncoder(dh7.class, bf6.a);
        builder.registerEncoder(l97.class, y46.a);
        builder.registerEncoder(h97.class, r46.a);
        builder.registerEncoder(ud7.class, ab6.a);
        builder.registerEncoder(zv7.class, fz6.a);
        builder.registerEncoder(e97.class, k46.a);
        builder.registerEncoder(z87.class, d46.a);
        builder.registerEncoder(xm7.class, co6.a);
        builder.registerEncoder(y08.class, b96.a);
        builder.registerEncoder(zc7.class, w96.a);
        builder.registerEncoder(hc7.class, u86.a);
        builder.registerEncoder(bn7.class, jo6.a);
        builder.registerEncoder(mv7.class, my6.a);
        builder.registerEncoder(rv7.class, sy6.a);
        builder.registerEncoder(iv7.class, gy6.a);
        builder.registerEncoder(ai7.class, sg6.a);
        builder.registerEncoder(v08.class, jz5.a);
        builder.registerEncoder(fi7.class, zg6.a);
        builder.registerEncoder(to7.class, oq6.a);
        builder.registerEncoder(np7.class, ir6.a);
        builder.registerEncoder(jp7.class, cr6.a);
        builder.registerEncoder(ep7.class, vq6.a);
        builder.registerEncoder(nr7.class, wt6.a);
        builder.registerEncoder(rr7.class, du6.a);
        builder.registerEncoder(as7.class, nu6.a);
        builder.registerEncoder(vr7.class, iu6.a);
        builder.registerEncoder(vh7.class, mg6.a);
        builder.registerEncoder(fs7.class, uu6.a);
        builder.registerEncoder(js7.class, av6.a);
        builder.registerEncoder(us7.class, iv6.a);
        builder.registerEncoder(it7.class, pv6.a);
        builder.registerEncoder(yt7.class, lw6.a);
        builder.registerEncoder(vt7.class, sw6.a);
        builder.registerEncoder(jr7.class, ss6.a);
        builder.registerEncoder(oe7.class, gc6.a);
        builder.registerEncoder(zq7.class, ft6.a);
        builder.registerEncoder(uq7.class, ys6.a);
        builder.registerEncoder(er7.class, lt6.a);
        builder.registerEncoder(vv7.class, yy6.a);
        builder.registerEncoder(az7.class, j47.a);
        builder.registerEncoder(t67.class, t06.a);
        builder.registerEncoder(c67.class, g06.a);
        builder.registerEncoder(x57.class, yz5.a);
        builder.registerEncoder(o67.class, n06.a);
        builder.registerEncoder(e77.class, n16.a);
        builder.registerEncoder(y67.class, f16.a);
        builder.registerEncoder(k77.class, u16.a);
        builder.registerEncoder(q77.class, b26.a);
        builder.registerEncoder(v77.class, k26.a);
        builder.registerEncoder(b87.class, r26.a);
        builder.registerEncoder(f87.class, z26.a);
        builder.registerEncoder(tl5.class, hy5.a);
        builder.registerEncoder(jm5.class, uy5.a);
        builder.registerEncoder(bm5.class, ny5.a);
        builder.registerEncoder(de7.class, vb6.a);
        builder.registerEncoder(p97.class, f56.a);
        builder.registerEncoder(z95.class, zm5.a);
        builder.registerEncoder(t95.class, in5.a);
        builder.registerEncoder(yb7.class, z76.a);
        builder.registerEncoder(na5.class, qn5.a);
        builder.registerEncoder(fa5.class, ao5.a);
        builder.registerEncoder(td5.class, hr5.a);
        builder.registerEncoder(nd5.class, or5.a);
        builder.registerEncoder(cb5.class, jo5.a);
        builder.registerEncoder(va5.class, qo5.a);
        builder.registerEncoder(tf5.class, bt5.a);
        builder.registerEncoder(lf5.class, kt5.a);
        builder.registerEncoder(vg5.class, nu5.a);
        builder.registerEncoder(ng5.class, tu5.a);
        builder.registerEncoder(fl5.class, sx5.a);
        builder.registerEncoder(xk5.class, zx5.a);
        builder.registerEncoder(lh5.class, zu5.a);
        builder.registerEncoder(eh5.class, fv5.a);
        builder.registerEncoder(bj5.class, nv5.a);
        builder.registerEncoder(mi5.class, uv5.a);
        builder.registerEncoder(d08.class, xz6.a);
        builder.registerEncoder(ez7.class, l56.a);
        builder.registerEncoder(sz7.class, eg6.a);
        builder.registerEncoder(pz7.class, yf6.a);
        builder.registerEncoder(hz7.class, h96.a);
        builder.registerEncoder(zz7.class, sz6.a);
        builder.registerEncoder(wz7.class, mz6.a);
        builder.registerEncoder(g08.class, d07.a);
        builder.registerEncoder(lz7.class, hb6.a);
        builder.registerEncoder(r08.class, w47.a);
        builder.registerEncoder(o08.class, d57.a);
        builder.registerEncoder(k08.class, p47.a);
        builder.registerEncoder(jw7.class, w07.a);
        builder.registerEncoder(yd7.class, pb6.a);
        builder.registerEncoder(te7.class, pc6.a);
        builder.registerEncoder(s57.class, qz5.a);
        builder.registerEncoder(bd7.class, ea6.a);
        builder.registerEncoder(je7.class, bc6.a);
        builder.registerEncoder(bc7.class, g86.a);
        builder.registerEncoder(y97.class, a66.a);
        builder.registerEncoder(da7.class, h66.a);
        builder.registerEncoder(t97.class, r56.a);
        builder.registerEncoder(ia7.class, p66.a);
        builder.registerEncoder(qh7.class, nf6.a);
        builder.registerEncoder(lh7.class, if6.a);
        builder.registerEncoder(o95.class, qm5.a);
        builder.registerEncoder(ny7.class, r37.a);
        builder.registerEncoder(xy7.class, d47.a);
        builder.registerEncoder(vy7.class, w37.a);
        builder.registerEncoder(n57.class, cz5.a);
        builder.registerEncoder(v87.class, v36.a);
        builder.registerEncoder(q87.class, o36.a);
        builder.registerEncoder(k87.class, h36.a);
        builder.registerEncoder(lm7.class, fn6.a);
        builder.registerEncoder(tm7.class, tn6.a);
        builder.registerEncoder(pm7.class, nn6.a);
        builder.registerEncoder(fd5.class, qq5.a);
        builder.registerEncoder(ad5.class, yq5.a);
        builder.registerEncoder(gn7.class, qo6.a);
        builder.registerEncoder(un7.class, lp6.a);
        builder.registerEncoder(ln7.class, wo6.a);
        builder.registerEncoder(qn7.class, fp6.a);
        builder.registerEncoder(qe5.class, vr5.a);
        builder.registerEncoder(le5.class, ds5.a);
        builder.registerEncoder(gx7.class, x17.a);
        builder.registerEncoder(bx7.class, s17.a);
        builder.registerEncoder(gy7.class, h37.a);
        builder.registerEncoder(ky7.class, n37.a);
        builder.registerEncoder(aq7.class, qr6.a);
        builder.registerEncoder(pq7.class, ms6.a);
        builder.registerEncoder(fq7.class, yr6.a);
        builder.registerEncoder(kq7.class, fs6.a);
        builder.registerEncoder(id7.class, ua6.a);
        builder.registerEncoder(fg5.class, wt5.a);
        builder.registerEncoder(zf5.class, fu5.a);
        builder.registerEncoder(fd7.class, na6.a);
        builder.registerEncoder(lc7.class, o96.a);
        builder.registerEncoder(zn7.class, rp6.a);
        builder.registerEncoder(io7.class, gq6.a);
        builder.registerEncoder(eo7.class, yp6.a);
        builder.registerEncoder(df5.class, ks5.a);
        builder.registerEncoder(we5.class, ts5.a);
        builder.registerEncoder(sk7.class, nk6.a);
        builder.registerEncoder(wk7.class, tk6.a);
        builder.registerEncoder(bl7.class, zk6.a);
        builder.registerEncoder(hc5.class, lp5.a);
        builder.registerEncoder(yb5.class, tp5.a);
        builder.registerEncoder(yj7.class, tj6.a);
        builder.registerEncoder(ck7.class, ak6.a);
        builder.registerEncoder(gk7.class, gk6.a);
        builder.registerEncoder(qb5.class, wo5.a);
        builder.registerEncoder(jb5.class, ep5.a);
        builder.registerEncoder(fl7.class, fl6.a);
        builder.registerEncoder(kl7.class, kl6.a);
        builder.registerEncoder(ol7.class, ql6.a);
        builder.registerEncoder(tl7.class, wl6.a);
        builder.registerEncoder(tc5.class, bq5.a);
        builder.registerEncoder(oc5.class, iq5.a);
        builder.registerEncoder(rw7.class, c17.a);
        builder.registerEncoder(nw7.class, i17.a);
        builder.registerEncoder(ye7.class, wc6.a);
        builder.registerEncoder(gf7.class, kd6.a);
        builder.registerEncoder(cf7.class, ed6.a);
        builder.registerEncoder(kf7.class, rd6.a);
        builder.registerEncoder(cu7.class, zw6.a);
        builder.registerEncoder(tu7.class, hx6.a);
        builder.registerEncoder(bk5.class, pw5.a);
        builder.registerEncoder(vj5.class, ww5.a);
        builder.registerEncoder(kx7.class, d27.a);
        builder.registerEncoder(mt7.class, xv6.a);
        builder.registerEncoder(qt7.class, dw6.a);
        builder.registerEncoder(qj5.class, bw5.a);
        builder.registerEncoder(kj5.class, hw5.a);
        builder.registerEncoder(ww7.class, n17.a);
        builder.registerEncoder(uj7.class, lh6.a);
        builder.registerEncoder(rj7.class, oj6.a);
        builder.registerEncoder(ej7.class, ti6.a);
        builder.registerEncoder(aj7.class, mi6.a);
        builder.registerEncoder(jj7.class, aj6.a);
        builder.registerEncoder(mj7.class, gj6.a);
        builder.registerEncoder(xi7.class, fi6.a);
        builder.registerEncoder(ji7.class, fh6.a);
        builder.registerEncoder(si7.class, zh6.a);
        builder.registerEncoder(ni7.class, rh6.a);
        builder.registerEncoder(cm7.class, sm6.a);
        builder.registerEncoder(xa7.class, l76.a);
        builder.registerEncoder(yl7.class, dm6.a);
        builder.registerEncoder(hm7.class, ym6.a);
        builder.registerEncoder(ta7.class, d76.a);
        builder.registerEncoder(ab7.class, s76.a);
        builder.registerEncoder(ew7.class, q07.a);
        builder.registerEncoder(xu7.class, nx6.a);
        builder.registerEncoder(vx7.class, w27.a);
        builder.registerEncoder(ev7.class, zx6.a);
        builder.registerEncoder(av7.class, tx6.a);
        builder.registerEncoder(ox7.class, k27.a);
        builder.registerEncoder(qk5.class, dx5.a);
        builder.registerEncoder(ik5.class, kx5.a);
        builder.registerEncoder(sx7.class, p27.a);
        builder.registerEncoder(oa7.class, v66.a);
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so a checked
        // exception leaves without a throws clause; callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
