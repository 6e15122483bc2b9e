/*
 * Packs one of several unrelated deferred jobs into a single ThrowingSupplier. kind picks the job,
 * and the four Object slots carry its inputs, cast back to their real types inside invoke. The
 * jobs send error replies, build camera pipeline objects under a trace section, report a camera's
 * capabilities, delete a push registration with its keys, copy a file into the media gallery or
 * commit a pasted image. Every branch runs inside one catch that rethrows whatever was thrown
 * unchanged, so checked exceptions leave invoke undeclared.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.Log;
import android.util.Range;

import androidx.camera.extensions.ExtensionsManager$ExtensionsAvailability;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.Unit;

public final class TaskInvoker implements ThrowingSupplier {
    /**
     * Selects the branch of invoke. Values 0 to 6 have their own branches, and any other value
     * falls to the default branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * General constructor for kinds without a typed one. The meaning of each slot depends on kind.
     * A slot of the wrong type fails only when invoke casts it, with ClassCastException.
     */
    public TaskInvoker(Object primary, Object secondary, Object tertiary, Object quaternary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Kind 3: reports what camera cameraId offers. future must resolve to an ExtensionsState.
     */
    public TaskInvoker(ResultReplier replier, PendingFuture future, CameraRegistry registry, String cameraId) {
        this.kind = 3;
        this.tertiary = registry;
        this.secondary = cameraId;
        this.primary = replier;
        this.quaternary = future;
    }

    /**
     * Kind 4: removes the registration and web push keys of instance.
     */
    public TaskInvoker(String instance, SQLiteDatabase database, WebPushKeyManager keyManager, RegistrationStore store) {
        this.kind = 4;
        this.secondary = instance;
        this.primary = database;
        this.tertiary = keyManager;
        this.quaternary = store;
    }

    /**
     * Kind 5: copies file into the shared gallery with displayName and mimeType.
     */
    public TaskInvoker(Context context, File file, String displayName, String mimeType) {
        this.kind = 5;
        this.primary = context;
        this.quaternary = file;
        this.secondary = displayName;
        this.tertiary = mimeType;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Kind 0 reports an error through the replier's result. It passes secondary
                    // and tertiary as the two strings and quaternary as the accompanying object.
                    ResultReplier replier = (ResultReplier) this.primary;
                    replier.result.error((String) this.secondary, (String) this.tertiary, this.quaternary);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Context context = (Context) this.primary;
                    ThreadConfig threadConfig = (ThreadConfig) this.secondary;
                    CameraFactoryConfig factoryConfig = (CameraFactoryConfig) this.tertiary;
                    PipeComponents components = (PipeComponents) this.quaternary;
                    AdapterComponent component;
                    try {
                        // The finally block ends this trace section even if building throws.
                        Trace.beginSection("CameraFactoryAdapter#appComponent");
                        // Start time for the debug log. elapsedRealtimeNanos keeps counting
                        // through deep sleep, and dividing the difference by 1E06 gives
                        // milliseconds.
                        long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        CameraPipeline cameraPipeline = (CameraPipeline) factoryConfig.lazyCameraPipeline.getValue();
                        AdapterCallbacks callbacks = factoryConfig.callbacks;
                        CameraLimiter limiter = factoryConfig.limiter;
                        // These getClass() calls throw NullPointerException before the builder is
                        // filled if the pipeline, components or callbacks are null.
                        cameraPipeline.getClass();
                        components.getClass();
                        callbacks.getClass();
                        AdapterComponentBuilder builder = new AdapterComponentBuilder();
                        builder.context = context;
                        builder.threadConfig = threadConfig;
                        builder.cameraPipeline = cameraPipeline;
                        builder.components = components;
                        builder.callbacks = callbacks;
                        builder.limiter = limiter;
                        component = new AdapterComponent(builder);
                        // Timing is logged only when the CXCP tag is enabled. A gap of 2,500,000
                        // ns prints Created CameraFactoryAdapter in 2.500 ms. The null locale
                        // means no localization, so the decimal mark is a dot.
                        if (DebugLog.isEnabled("CXCP")) {
                            Log.d("CXCP",
                                    "Created CameraFactoryAdapter in "
                                    .concat(String.format(null, "%.3f ms",
                                    Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - jElapsedRealtimeNanos) / 1E06)}, 1))));
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return component;
                }
                case 2: {
                    CameraPipeProvider provider = (CameraPipeProvider) this.primary;
                    Context context = (Context) this.secondary;
                    ThreadConfig threadConfig = (ThreadConfig) this.tertiary;
                    PipeObserver observer = (PipeObserver) this.quaternary;
                    CameraPipeline cameraPipeline;
                    try {
                        Trace.beginSection("Create CameraPipe");
                        long jElapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // getClass() makes a null context from unwrap fail here with
                        // NullPointerException.
                        Context appContext = ContextUtils.unwrap(context);
                        appContext.getClass();
                        // The executor from threadConfig is wrapped in an ExecutorScope and then
                        // in PipeThreads, which the new pipeline config receives.
                        Executor executor = threadConfig.executor;
                        ExecutorScope scope = new ExecutorScope(executor);
                        PipeThreads threads = new PipeThreads(scope, 119);
                        PipeComponents components = provider.components;
                        PipeSettings settings = components.settings;
                        PipeComponents parent = components.parent;
                        // Options combine the provider's settings and parent components with the
                        // observer from the quaternary slot.
                        PipeOptions options = new PipeOptions(settings, parent, observer);
                        cameraPipeline = CameraPipelines.create(new PipeConfig(appContext, threads, options));
                        if (DebugLog.isEnabled("CXCP")) {
                            Log.d("CXCP",
                                    "Created CameraPipe in "
                                    .concat(String.format(null, "%.3f ms",
                                    Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - jElapsedRealtimeNanos) / 1E06)}, 1))));
                        }
                    } finally {
                        Trace.endSection();
                    }
                    return cameraPipeline;
                }
                case 3: {
                    // Collects what the requested camera offers and replies with it (or null if absent).
                    CameraRegistry registry = (CameraRegistry) this.tertiary;
                    String cameraId = (String) this.secondary;
                    ResultReplier replier = (ResultReplier) this.primary;
                    Future future = (PendingFuture) this.quaternary;
                    // Linear search over the available cameras. The first camera whose Camera2 id
                    // equals cameraId wins; no match leaves found null.
                    ArrayList cameras = registry.provider.availableCameraInfos();
                    int size = cameras.size();
                    Object found = null;
                    for (int i = 0; i < size; i++) {
                        Object candidate = cameras.get(i);
                        if (Objects2.areEqual(Camera2Bridge.from((CameraHandle) candidate).cameraId, cameraId)) {
                            found = candidate;
                            break;
                        }
                    }
                    CameraHandle camera = (CameraHandle) found;
                    Map offers;
                    if (camera != null) {
                        LinkedHashSet filters = new LinkedHashSet<>();
                        filters.add(new CameraMatcher(0, camera));
                        CameraFilterSet filterSet = new CameraFilterSet(filters);
                        // Reached only for a known camera. Future.get() blocks this thread until
                        // the extensions state is ready and reports its failure as
                        // ExecutionException. getClass() then rejects a null result.
                        Object futureResult = future.get();
                        futureResult.getClass();
                        ExtensionsState extensionsState = (ExtensionsState) futureResult;
                        Set qualitySet = VideoCapabilityLookup.QUALITY_SET;
                        CameraDeviceInfo deviceInfo = (CameraDeviceInfo) camera;
                        VideoCapabilities capabilities = VideoCapabilityLookup.forCamera(1, camera);
                        deviceInfo.isTorchOn();
                        capabilities.getClass();
                        // Quality names come from the SDR profiles only. With no SDR profiles the
                        // list is empty, and qualities other than HD, FHD and UHD are dropped.
                        QualityProfiles profiles = capabilities.profilesFor(DynamicRangeType.SDR);
                        Object qualityList;
                        if (profiles != null) {
                            Set profileKeys = profiles.profiles.keySet();
                            qualityList = new ArrayList<>(profileKeys);
                        } else {
                            qualityList = EmptyList.INSTANCE;
                        }
                        ArrayList qualityNames = new ArrayList<>();
                        Iterator iterator = ((Iterable) qualityList).iterator();
                        while (iterator.hasNext()) {
                            VideoQuality quality = (VideoQuality) iterator.next();
                            String name;
                            if (Objects2.areEqual(quality, VideoQuality.HD)) {
                                name = "hd";
                            } else if (Objects2.areEqual(quality, VideoQuality.FHD)) {
                                name = "fhd";
                            } else if (Objects2.areEqual(quality, VideoQuality.UHD)) {
                                name = "uhd";
                            } else {
                                name = null;
                            }
                            if (name != null) {
                                qualityNames.add(name);
                            }
                        }
                        LinkedHashMap modes = ExtensionModes.MODES;
                        LinkedHashMap supportedModes = new LinkedHashMap<>();
                        // Modes keep the iteration order of MODES. A mode value of 0 always counts
                        // as supported. Any other value needs the extensions library to be
                        // available and at least one camera from the allocator's source that
                        // passes both the camera filter and that mode's extension filter.
                        for (Map.Entry entry : (Set<Map.Entry>) modes.entrySet()) {
                            int modeValue = ((Number) entry.getValue()).intValue();
                            boolean supported;
                            if (modeValue == 0) {
                                supported = true;
                            } else if (extensionsState.availability != ExtensionsManager$ExtensionsAvailability.LIBRARY_AVAILABLE) {
                                supported = false;
                            } else {
                                Allocator allocator = extensionsState.helper;
                                allocator.getClass();
                                // A copy of the filter set is extended, so filterSet itself stays
                                // limited to this camera for the next mode.
                                LinkedHashSet extendedFilters = new LinkedHashSet<>(filterSet.filters);
                                String modeName = Allocator.modeName(modeValue);
                                ExtenderInfo extender = allocator.extenderFactory.create(modeValue);
                                extendedFilters.add(new ExtensionFilter(modeName, extender));
                                supported = !new CameraFilterSet(extendedFilters).apply(allocator.cameraSource.cameras()).isEmpty();
                            }
                            if (supported) {
                                supportedModes.put(entry.getKey(), entry.getValue());
                            }
                        }
                        List extensions = CollectionUtils.toList(supportedModes.keySet());
                        ValuePair extensionsEntry = new ValuePair("extensions", extensions);
                        // Qualities are reported in the fixed order hd, fhd, uhd, whatever order
                        // the profiles gave. Profiles UHD and HD yield ["hd", "uhd"].
                        Iterable qualityOrder = (Iterable) Lists.listOf(new String[]{"hd", "fhd", "uhd"});
                        ArrayList qualities = new ArrayList<>();
                        for (Object qualityName : qualityOrder) {
                            if (qualityNames.contains((String) qualityName)) {
                                qualities.add(qualityName);
                            }
                        }
                        ValuePair qualitiesEntry = new ValuePair("qualities", qualities);
                        // hdr is true when the capabilities list the HDR dynamic range,
                        // independent of the SDR profiles used above.
                        Boolean hdr = capabilities.dynamicRanges.contains(DynamicRangeType.HDR);
                        ValuePair hdrEntry = new ValuePair("hdr", hdr);
                        Iterable fpsRanges = camera.getSupportedFpsRanges();
                        fpsRanges.getClass();
                        ArrayList fpsPairs = new ArrayList<>(CollectionSizes.sizeOrDefault(fpsRanges, 10));
                        for (Range range : (Iterable<Range>) fpsRanges) {
                            fpsPairs.add(new ValuePair(range.getLower(), range.getUpper()));
                        }
                        // sixty needs an exact 60 to 60 range; a 30 to 60 range does not count.
                        // The loop stops at the first match.
                        boolean sixty = false;
                        int rangeCount = fpsPairs.size();
                        for (int i = 0; i < rangeCount; i++) {
                            ValuePair fpsPair = (ValuePair) fpsPairs.get(i);
                            if (((Number) fpsPair.first).intValue() == 60 && ((Number) fpsPair.second).intValue() == 60) {
                                sixty = true;
                                break;
                            }
                        }
                        ValuePair sixtyEntry = new ValuePair("sixty", Boolean.valueOf(sixty));
                        ValuePair lowLightEntry = new ValuePair("lowLight", camera.isLowLightSupported());
                        Camera2Details details = Camera2Bridge.from(camera);
                        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
                        key.getClass();
                        // The sensor entry is the active array's width and height, for example
                        // [4000, 3000], or null when the characteristic is missing.
                        Rect rect = details.get(key);
                        List sensorSize = rect != null
                                ? Lists.listOf(new Integer[]{Integer.valueOf(rect.width()), Integer.valueOf(rect.height())})
                                : null;
                        offers = CommandArgs.of(new ValuePair[]{extensionsEntry, qualitiesEntry, hdrEntry, sixtyEntry, lowLightEntry, new ValuePair("sensor", sensorSize)});
                    } else {
                        offers = null;
                    }
                    // An unknown camera still gets a success reply, carrying null rather than an
                    // error.
                    AppLog.log(4, "Camera", "camera " + cameraId + " offers " + offers, null);
                    replier.success(offers);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Kind 4 deletes the instance's registration row first, then its rows in the
                    // key store's keys table. It then returns a fresh snapshot read from the
                    // registrations database after both deletes.
                    SQLiteDatabase database = (SQLiteDatabase) this.primary;
                    WebPushKeyManager keyManager = (WebPushKeyManager) this.tertiary;
                    RegistrationStore store = (RegistrationStore) this.quaternary;
                    String instance = (String) this.secondary;
                    database.delete("registrations", "instance = ?", new String[]{instance});
                    instance.getClass();
                    WebPushKeyStore keyStore = keyManager.store;
                    keyStore.getClass();
                    Log.d("UnifiedPush", "Deleting WebPushKeys");
                    keyStore.helper.getWritableDatabase().delete("keys", "instance = ?", new String[]{instance});
                    store.getClass();
                    return RegistrationStore.snapshot(database);
                }
                case 5: {
                    Context context = (Context) this.primary;
                    File file = (File) this.quaternary;
                    String displayName = (String) this.secondary;
                    String mimeType = (String) this.tertiary;
                    // Mime types starting with video/ go to the movies directory and the video
                    // collection; all others go to pictures. So video/mp4 gives Movies/Weft and
                    // image/png gives Pictures/Weft.
                    boolean isVideo = Strings.startsWith(mimeType, "video/", false);
                    String relativePath = (isVideo ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + "/Weft";
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", displayName);
                    contentValues.put("mime_type", mimeType);
                    contentValues.put("relative_path", relativePath);
                    // An is_pending value of 1 keeps the new entry hidden from other apps until
                    // the copy finishes and the flag is set back to 0.
                    contentValues.put("is_pending", (Integer) 1);
                    // The row is inserted on the external_primary volume. insert returns null when
                    // the provider could not create it.
                    Uri uriInsert = contentResolver.insert(isVideo ? MediaStore.Video.Media.getContentUri("external_primary")
                            : MediaStore.Images.Media.getContentUri("external_primary"), contentValues);
                    // A null uri ends here through Failures.fail. There is nothing to clean up,
                    // since no row exists.
                    if (uriInsert == null) {
                        Failures.fail("No place in the gallery");
                        return null;
                    }
                    OutputStream outputStream;
                    // If the output stream cannot be opened, or is null, the empty pending row is
                    // deleted before the error is rethrown.
                    try {
                        outputStream = contentResolver.openOutputStream(uriInsert);
                        outputStream.getClass();
                    } catch (Exception e) {
                        contentResolver.delete(uriInsert, null, null);
                        throw e;
                    }
                    // Any failure while copying removes the half-written gallery entry.
                    try {
                        // On success the input is closed first, then the output. On failure each
                        // open stream is handed to closeFinally with the error before it is
                        // rethrown.
                        try {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                StreamUtils.copy(fileInputStream, outputStream);
                            } catch (Throwable copyError) {
                                CloseUtils.closeFinally(fileInputStream, copyError);
                                throw copyError;
                            }
                            fileInputStream.close();
                        } catch (Throwable streamError) {
                            CloseUtils.closeFinally(outputStream, streamError);
                            throw streamError;
                        }
                        outputStream.close();
                    } catch (Exception e) {
                        contentResolver.delete(uriInsert, null, null);
                        throw e;
                    }
                    // The same values object is reused, now holding only is_pending 0, so update
                    // changes nothing else on the entry.
                    contentValues.clear();
                    contentValues.put("is_pending", (Integer) 0);
                    contentResolver.update(uriInsert, contentValues, null, null);
                    // The result is the relative folder, not the entry's uri.
                    return relativePath;
                }
                case 6: {
                    PastedImage pastedImage = (PastedImage) this.primary;
                    ThrowingSupplier throwingSupplier = (ThrowingSupplier) this.secondary;
                    PasteInputConnection pasteTarget = (PasteInputConnection) this.tertiary;
                    Context context = (Context) this.quaternary;
                    // Kind 6 with no image only runs the supplier from the secondary slot and
                    // returns.
                    if (pastedImage == null) {
                        throwingSupplier.invoke();
                        return Unit.INSTANCE;
                    }
                    // With an image, its file is deleted in finally, whether committing succeeds
                    // or throws. The supplier is handed to commitPastedImage instead of being run
                    // here.
                    try {
                        context.getClass();
                        PastedImageHelper.commitPastedImage(pasteTarget, context, pastedImage, throwingSupplier);
                    } finally {
                        pastedImage.file.delete();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    // Any kind outside 0 to 6 lands here. It forwards the error, with the same
                    // slot layout as kind 0, to the forwarder's target cast to ResultSink.
                    ResultForwarder callback = (ResultForwarder) this.primary;
                    ((ResultSink) callback.target).error((String) this.secondary, (String) this.tertiary, this.quaternary);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Throwable is caught, so errors take the same rethrow. sneakyThrow never returns; the
            // throw in front of it only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so no check runs and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
