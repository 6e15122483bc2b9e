/*
 * One adapter class serves many callback interfaces. Each instance carries a kind number and two
 * untyped operands, and each callback casts first and second to the types it expects. create,
 * runDatabaseTask, dispatch and invoke branch on kind, while the other callbacks use the operands
 * directly. A caller must therefore pair the kind with operands of the matching types, or the
 * casts throw ClassCastException. The callbacks cover camera surfaces and capture, media playback
 * and analytics events, component creation, event-store cleanup, method-channel dispatch and
 * request deduplication.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

import io.flutter.view.TextureRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskAdapter implements MethodCallHandler, EventConsumer, TaskCompleteListener, FailureListener, CodecScorer, SurfaceProvider, ListenerEvent, AsyncTransform, ComponentFactory, IterationFinishedEvent, SignalSink, AsyncCall, CaptureConfigListener, CompleterResolver, TaskContinuation, CriticalSection {

    /**
     * Selects the branch in the methods that switch on it; the key-and-deduplicator constructor
     * fixes it at 14.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Pairs with then: when the task completes, the key stored in first is the entry removed from
     * the deduplicator's pending map.
     */
    public TaskAdapter(RequestDeduplicator deduplicator, String key) {
        this.kind = 14;
        this.second = deduplicator;
        this.first = key;
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        PreviewTexture preview = (PreviewTexture) this.first;
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) this.second;
        request.getClass();
        Size resolution = request.resolution;
        // A request for a producer that is no longer current gets no surface.
        if (preview.surfaceProducer != producer) {
            request.willNotProvideSurface();
            return;
        }
        // The callback is attached before sizing, and the producer is sized to the request's
        // resolution, for example 1280×720, so the surface fetched next matches what the request
        // asked for.
        producer.setCallback(new ProducerCallback(0, request));
        producer.setSize(resolution.getWidth(), resolution.getHeight());
        Surface surface = producer.getSurface();
        surface.getClass();
        // Each call creates a new single-thread executor for the hand-off, and ResultConsumer(1,
        // surface) receives the outcome.
        request.provideSurface(surface, Executors.newSingleThreadExecutor(), new ResultConsumer(1, surface));
    }

    /**
     * Forwards a format change to one listener, using the window index and media period id from
     * the dispatcher in first and the load data in second.
     */
    @Override
    public void accept(Object o) {
        EventDispatcher packet = (EventDispatcher) this.first;
        MediaLoadData formatHolder = (MediaLoadData) this.second;
        ((MediaSourceListener) o).onFormatChanged(packet.windowIndex, packet.mediaPeriodId, formatHolder);
    }

    @Override
    public ListenableFuture apply(Object o) {
        CaptureController controller = (CaptureController) this.first;
        ArrayList configs = (ArrayList) this.second;
        Void unused = (Void) o;
        PipelineHolder holder = controller.pipelineHolder;
        // Quality and rotation come only from the first config in the list, with 100 and 0 passed
        // as the defaults; an empty list throws IndexOutOfBoundsException here.
        Integer jpegQuality = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_JPEG_QUALITY, 100);
        Objects.requireNonNull(jpegQuality);
        int quality = jpegQuality;
        Integer rotation = (Integer) ((CaptureConfig) configs.get(0)).options.retrieveOption(CaptureConfig.OPTION_ROTATION, 0);
        Objects.requireNonNull(rotation);
        int rotationDegrees = rotation;
        CapturePipeline pipeline = ((CameraSession) holder.owner).pipeline;
        // Without a pipeline, the caller gets an already-failed future instead of a thrown
        // exception.
        if (pipeline != null) {
            ImageProcessor processor = pipeline.processor;
            // The completer is handed to the capture task, which resolves the returned future.
            Completer completer = new Completer();
            completer.cancellationFuture = new ObservableFuture();
            SafeFuture safeFuture = new SafeFuture(completer);
            completer.future = safeFuture;
            completer.tag = TextUtil.class;
            try {
                TakePictureTask task = new TakePictureTask(quality, rotationDegrees, completer);
                processor.submit(new PendingAction(6, processor, task), new FailureHandler(21, completer));
                completer.tag = "";
            } catch (Exception e) {
                safeFuture.setException(e);
            }
            // Wrapping stops a cancel on the returned future from cancelling safeFuture, which the
            // capture task still resolves.
            return Futures.nonCancellationPropagating(safeFuture);
        }
        return Futures.immediateFailedFuture(new Exception("Failed to take picture: pipeline is not ready."));
    }

    /**
     * Stores the completer in the atomic reference held in second, so that whoever reads that
     * reference can resolve it, and returns a label built from the request's hash code.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.first;
        ((AtomicReference) this.second).set(completer);
        return "SurfaceRequest-surface-recreation(" + surfaceRequest.hashCode() + ")";
    }

    @Override
    public int score(MediaCodecInfo mediaCodecInfo) {
        // Returns 0 when the codec supports the string in first with the spec in second, and
        // Integer.MAX_VALUE otherwise.
        return !CodecSupport.isSupported(mediaCodecInfo, (String) this.first, (CodecSpec) this.second) ? Integer.MAX_VALUE : 0;
    }

    @Override
    public void applyCaptureConfig(FrameSpec frameSpec) {
        ImageProcessor imageProcessor = (ImageProcessor) this.first;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.second;
        InputFormat format = InputFormat.DEFAULT;
        // YUV input is chosen only when the request format is high bit depth and the frame spec is
        // YUV-capable; every other combination keeps DEFAULT.
        if (surfaceRequest.format.isHighBitDepth() && frameSpec.yuvCapable) {
            format = InputFormat.YUV;
        }
        RenderLoop renderLoop = imageProcessor.renderer;
        // The render loop's initialized flag and GL thread are checked before any of its state is
        // read or written.
        GlChecks.checkInitialized(renderLoop.initialized, true);
        GlChecks.checkThread(renderLoop.glThread);
        // Reconfiguration runs only on a real change, so repeated calls with the same format leave
        // the loop untouched.
        if (renderLoop.inputFormat != format) {
            renderLoop.inputFormat = format;
            renderLoop.configure(renderLoop.target);
        }
    }

    @Override
    public ListenableFuture call() {
        ExtractorRuntime controller = (ExtractorRuntime) this.first;
        FrameRequest request = (FrameRequest) this.second;
        PlayerImpl player = controller.player;
        boolean startUnset = false;
        boolean needsPrepare;
        if (player != null) {
            player.verifyThread();
            // Preparation is needed when there is no player, when the player holds an error, or
            // when the controller state is anything other than PREPARED.
            needsPrepare = player.playbackInfo.error != null || PlaybackState.PREPARED != controller.state;
        } else {
            needsPrepare = true;
        }
        // The media counts as changed unless the player's current window already holds the requested entry.
        boolean mediaChanged;
        if (!needsPrepare) {
            MediaEntry entry = request.mediaItem;
            PlayerImpl current = controller.player;
            current.getClass();
            Timeline timeline = current.getTimeline();
            mediaChanged = !entry.equals(timeline.isEmpty() ? null : timeline.getWindow(current.getWindowIndex(), current.window, 0L).mediaEntry);
        } else {
            mediaChanged = true;
        }
        long startPositionMs = request.positionMs;
        // The UNSET flag is kept because the original request still carries UNSET, and both later
        // branches need to know it.
        if (startPositionMs == TimelineWindow.UNSET) {
            startUnset = true;
        }
        // When the media changes, playback is first resolved from position 0. ResumeFunction,
        // given the original request and the UNSET flag, then transforms that result on an
        // executor backed by the controller's handler.
        if (mediaChanged) {
            FrameRequest rewound = request.withStartPosition(0L);
            SafeFuture prepared = FutureResolver.resolve(new PlaybackResolver(controller, rewound, needsPrepare, true));
            ResumeFunction resume = new ResumeFunction(controller, startUnset, request);
            Handler handler = controller.handler;
            Objects.requireNonNull(handler);
            Executor soundExecutor = new SoundExecutor(handler, 1);
            TransformFuture transform = new AsyncTransformFuture();
            transform.input = prepared;
            transform.function = resume;
            // Any executor other than the inline one is wrapped, so that a rejected execution
            // fails the transform future instead of leaving it pending.
            if (soundExecutor != InlineExecutor.INSTANCE) {
                soundExecutor = new RejectionPropagatingExecutor(soundExecutor, transform);
            }
            // The transform runs only when prepared's delegate completes; the caller gets the
            // transform future before that happens.
            prepared.delegate.addListener(transform, soundExecutor);
            return transform;
        }
        // With unchanged media, an UNSET start falls back to the controller's last position, or to
        // 0 when that is also UNSET; for example, a last position of 4200 ms gives a start of
        // 4200.
        if (startUnset) {
            long lastPosition = controller.lastPositionMs;
            startPositionMs = lastPosition != TimelineWindow.UNSET ? lastPosition : 0L;
        }
        FrameRequest positioned = request.withStartPosition(startPositionMs);
        // mediaChanged is always false on this path.
        return FutureResolver.resolve(new PlaybackResolver(controller, positioned, needsPrepare, mediaChanged));
    }

    @Override
    public Object create(ComponentContainer container) {
        String name = (String) this.first;
        switch (this.kind) {
            case 3:
                Component component = (Component) this.second;
                try {
                    // The trace section, named by first, wraps the factory call; the finally block
                    // ends it even when the factory throws.
                    Trace.beginSection(name);
                    return component.factory.create(container);
                } finally {
                    Trace.endSection();
                }
            default:
                // Any kind other than 3 builds a library-version component from a string chosen by
                // the reader's kind, falling back to the initial value when nothing applies.
                ContextValueReader reader = (ContextValueReader) this.second;
                Context context = (Context) ((ComponentRuntime) container).get(Context.class);
                String version = "";
                switch (reader.kind) {
                    case 16:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // getApplicationInfo may return null, and then the initial value is kept.
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    case 17:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            version = String.valueOf(applicationInfo2.minSdkVersion);
                        }
                        break;
                    case 18:
                        // The feature checks run in order and the first match wins; embedded is
                        // queried only on API level O and above.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default:
                        // The installer package name is null for apps with no recorded installer,
                        // and in that case FirebaseCommonRegistrar.a is not called.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                }
                return new LibraryVersion(name, version);
        }
    }

    /**
     * Delivers the event flags, together with the collector's event times, to one analytics
     * listener for the player held in second.
     */
    @Override
    public void forwardTo(Object o, FlagSet flags) {
        ((AnalyticsListener) o).onEvents((PlayerHandle) this.second, new AnalyticsEvents(flags, ((AnalyticsCollector) this.first).eventTimes));
    }

    @Override
    public Object runDatabaseTask() {
        switch (this.kind) {
            case 19:
                ArrayList ids = (ArrayList) this.second;
                EventStore eventStore = ((UploadWorker) this.first).eventStore;
                eventStore.getClass();
                // An empty id list skips the statement entirely, so no DELETE with an empty IN
                // list is compiled.
                if (ids.iterator().hasNext()) {
                    // The IN list comes from EventStore.toIdList(ids) and is concatenated into the
                    // SQL, then compiled and executed on the store's database.
                    String delete = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(ids));
                    eventStore.getDatabase().compileStatement(delete).execute();
                }
                return null;
            default:
                // Other kinds treat second as a map from a key string to a dropped count, and
                // record each entry as dropped with reason INVALID_PAYLOD.
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    UploadWorker worker = (UploadWorker) this.first;
                    worker.metricsStore.recordDroppedEvent(((Integer) entry.getValue()).intValue(), DropReason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    public void failWith(CaptureOutcome outcome) {
        InFlightRequest request = (InFlightRequest) this.first;
        PipelineHolder holder = (PipelineHolder) this.second;
        // The request is marked inactive before the outcome reaches the holder, so code run during
        // delivery already sees it as finished.
        request.active = false;
        holder.deliver(outcome);
    }

    @Override
    public void dispatch(Signal signal) {
        switch (this.kind) {
            case 13:
                ((SignalSink) this.second).dispatch((PrimarySignal) this.first);
                break;
            default:
                ((SignalSink) this.second).dispatch((SecondarySignal) this.first);
                break;
        }
    }

    @Override
    public void invoke(Object value) {
        switch (this.kind) {
            case 2:
                // Gathers the capture request options among the options in second.
                if (value instanceof String && ((String) value).startsWith(CaptureRequestOptions.STEM)) {
                    ((OptionsCollector) this.first).collected.insertOption(value, ((OptionsConfig) this.second).retrieveOption(value, null));
                }
                return;
            case 4:
                ((AnalyticsListener) value).onDownstreamFormatChanged((EventTime) this.first, (MediaLoadData) this.second);
                return;
            default:
                EditSession session = (EditSession) this.first;
                ExportResult result = (ExportResult) this.second;
                ExportRequest request = (ExportRequest) value;
                session.owner.getClass();
                request.getClass();
                String encoder = result.encoderName;
                int videoMode = result.videoMode;
                long durationMs = result.durationMs;
                int height = result.height;
                int width = result.width;
                CallResult pending = MediaHelper.pendingResult;
                CallResult reply = request.reply;
                // Only the export that is still awaited gets reported.
                if (pending == reply) {
                    // Both statics are cleared before the reply, so no export counts as active
                    // once the caller is answered.
                    MediaHelper.activeTransformer = null;
                    MediaHelper.pendingResult = null;
                    LogSink unusedSink = AppLog.sink;
                    int audioMode = result.audioMode;
                    AppLog.log(4, "VideoEdit",
                            Binder.appendTail(result.trimInfo, ", trim optimisation ",
                                    TextUtil.startBuilder("Exported ", width, "", height, ", ").append(durationMs).append(" ms, video ").append(videoMode)
                                            .append("").append(encoder).append(", audio ").append(audioMode)), null);
                    // The reply map reports size, duration and encoder, and marks the result as
                    // transcoded for every video mode except 2.
                    reply.success(CommandArgs.of(new ValuePair[]{
                            new ValuePair("width", Integer.valueOf(width)),
                            new ValuePair("height", Integer.valueOf(height)),
                            new ValuePair("durationMs", Long.valueOf(durationMs)),
                            new ValuePair("encoder", encoder),
                            new ValuePair("transcoded", Boolean.valueOf(videoMode != 2))}));
                }
                return;
        }
    }

    @Override
    public void onComplete(AsyncResult task) {
        ((FirebaseMessagingService) this.first).a((Intent) this.second);
    }

    @Override
    public void onFailure(Exception exc) {
        ((SubjectSegmenter) this.first).close();
        ((ResultHandler) this.second).invoke("failed", exc);
    }

    @Override
    public void onMethodCall(ArgumentBundle argumentBundle, MethodResult methodResult) {
        argumentBundle.getClass();
        // The label joins the prefix in first, a space and the method name, and is attached to the
        // reply.
        String label = Binder.concat3((String) this.first, " ", argumentBundle.method);
        ReplyHandler reply = new ReplyHandler((ChannelResult) methodResult, label);
        try {
            ((BinaryFunction) this.second).invoke(argumentBundle, reply);
        } catch (Throwable th) {
            // Any Throwable from the handler in second, errors included, is reported as a failure
            // through the reply instead of escaping the channel.
            reply.fail("failed", th);
        }
    }

    @Override
    public Object then(AsyncResult task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.second;
        String key = (String) this.first;
        // The map is changed under the deduplicator's monitor, and the task is returned unchanged
        // as the continuation's result.
        synchronized (deduplicator) {
            ((Map) deduplicator.pending).remove(key);
            return task;
        }
    }

    /**
     * The kind must match the operand types that the receiving callback casts to.
     */
    public TaskAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
