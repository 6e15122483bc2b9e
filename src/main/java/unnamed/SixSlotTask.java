/*
 * Runs one deferred job, chosen by kind, using values held in six untyped slots. Each constructor
 * fills the slots in its own order, so invoke must cast each slot back to the type that kind's
 * constructor stored there; kinds 1 and 4 come only from the generic constructor. The jobs are:
 * repointing a distributor's fallback in SQLite, reading a pasted picture, copying files for a
 * share, running subject segmentation, running a node match, and fetching a video frame. Several
 * kinds end by posting work to the main thread or a handler rather than returning a result. Any
 * Throwable, checked or not, leaves invoke through rethrow.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

public final class SixSlotTask implements ThrowingSupplier
{
    /**
     * Selects the branch in invoke. Any value other than 0 to 4, including the 5 set by the
     * context constructor, runs the video-frame branch.
     */
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Video-frame job, kind 5; the context goes to the second slot and the source to the first,
     * the reverse of argument order.
     */
    public SixSlotTask(Context context, String source, Long position, Integer shortSide, ReplyCallback callback, Integer token) {
        this.kind = 5;
        this.second = context;
        this.first = source;
        this.third = position;
        this.fourth = shortSide;
        this.fifth = callback;
        this.sixth = token;
    }

    @Override
    public final Object invoke() {
        try {
            // Slots are copied to locals once. picture starts null so kind 1 can hand over a null
            // picture when reading fails.
            int kind = this.kind;
            PastedImage picture = null;
            Object sixth = this.sixth;
            Object fifth = this.fifth;
            Object fourth = this.fourth;
            Object third = this.third;
            Object first = this.first;
            Object second = this.second;
            switch (kind) {
                case 0: {
                    String[] distributorArgs = new String[1];
                    String distributor = (String) first;
                    distributorArgs[0] = distributor;
                    DistributorStore store = (DistributorStore) third;
                    SQLiteDatabase database = (SQLiteDatabase) fourth;
                    String fallbackFrom = (String) second;
                    BoolHolder existed = (BoolHolder) fifth;
                    ValueHolder removed = (ValueHolder) sixth;
                    // If any entry findDistributors returns for this distributor has a name equal
                    // to fallbackFrom, FallbackLoopException is thrown before anything is written.
                    Set entries = DistributorStore.findDistributors("distributor = ?", distributorArgs, database);
                    if (!entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        while (iterator.hasNext()) {
                            if (((DistributorEntry) iterator.next()).name.equals(fallbackFrom)) {
                                throw new FallbackLoopException();
                            }
                        }
                    }
                    String[] columns = {"fallback_from"};
                    // Only whether fallbackFrom has a row matters here; when it has none, the
                    // branch ends without writing anything.
                    Cursor cursor = database.query("distributors", columns, "distributor = ?", new String[]{fallbackFrom},
                            null, null, null);
                    boolean fallbackKnown;
                    // On failure, closeFinally receives the cursor and the error before the
                    // rethrow; on success, close is called right after the check.
                    try {
                        fallbackKnown = cursor.moveToFirst();
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseUtils.closeFinally(cursor, e);
                        }
                    }
                    cursor.close();
                    Unit unit;
                    if (!fallbackKnown) {
                        unit = Unit.INSTANCE;
                    } else {
                        Cursor distributorCursor = database.query("distributors", columns, "distributor = ?",
                                new String[]{distributor}, null, null, null);
                        boolean distributorKnown;
                        try {
                            distributorKnown = distributorCursor.moveToFirst();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseUtils.closeFinally(distributorCursor, e);
                            }
                        }
                        distributorCursor.close();
                        // existed tells the caller whether the distributor already had a row. A
                        // row leads to an update of its fallback_from; no row leads to a new row
                        // with ack 0 and the current time.
                        existed.value = distributorKnown;
                        if (distributorKnown) {
                            String[] whereArgs = {distributor};
                            ContentValues values = new ContentValues();
                            values.put("fallback_from", fallbackFrom);
                            database.update("distributors", values, "distributor = ?", whereArgs);
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("distributor", distributor);
                            values.put("ack", Integer.valueOf(0));
                            values.put("date_insertion", Long.valueOf(System.currentTimeMillis()));
                            values.put("fallback_from", fallbackFrom);
                            database.insertWithOnConflict("distributors", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        }
                        // Example: distributor "B" falling back from "A" leaves B with
                        // fallback_from "A". Any other row, say "C", with fallback_from "A" is
                        // listed in removed and then deleted, and removed is read before the
                        // delete runs.
                        String[] staleArgs = {distributor, fallbackFrom};
                        SQLiteDatabase writableDatabase = store.helper.getWritableDatabase();
                        writableDatabase.getClass();
                        removed.value = DistributorStore.findDistributors("distributor != ? AND fallback_from = ?", staleArgs,
                                writableDatabase);
                        database.delete("distributors", "distributor != ? AND fallback_from = ?", staleArgs);
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
                case 1: {
                    Context context = (Context) first;
                    Uri uri = (Uri) second;
                    ArrayList candidates = (ArrayList) third;
                    List items = (List) fourth;
                    ThrowingSupplier onDone = (ThrowingSupplier) fifth;
                    PasteInputConnection callback = (PasteInputConnection) sixth;
                    // On a null context, getClass throws and is caught and logged like a failed
                    // read. The hand-over to the main thread is posted either way, with whatever
                    // picture was read.
                    try {
                        context.getClass();
                        picture = PastedImageHelper.readPastedImage(context, uri, candidates, items);
                    } catch (Exception e) {
                        AppLog.log(5, "KeyboardPaste", "A pasted picture could not be read", e);
                    }
                    TaskInvoker invoker = new TaskInvoker(picture, onDone, callback, context, 6);
                    MainThread.runOnMainThread(new NamedTask(15, invoker, "a pasted picture's hand-over"));
                    return Unit.INSTANCE;
                }
                case 2: {
                    Context context = (Context) third;
                    List files = (List) fourth;
                    ShareHandler handler = (ShareHandler) fifth;
                    String shareTitle = (String) first;
                    String shareText = (String) second;
                    String shareType = (String) sixth;
                    List copiedFiles;
                    // If copying fails, the share still goes ahead with an empty file list, so the
                    // result task reaches the main thread in both cases.
                    try {
                        copiedFiles = FileShareHelper.prepareShareSession(context, files);
                    } catch (Exception e) {
                        AppLog.log(5, "Share", "A share's files not copied", e);
                        copiedFiles = EmptyItems.INSTANCE;
                    }
                    MainThread.runOnMainThread(new ShareResultTask(handler, shareTitle, shareText, shareType, copiedFiles));
                    return Unit.INSTANCE;
                }
                case 3: {
                    SubjectSegmenter segmenter = (SubjectSegmenter) first;
                    InputImage image = (InputImage) second;
                    ResultHandler onResult = (ResultHandler) third;
                    ReplyCallback callback = (ReplyCallback) fourth;
                    Handler handler = (Handler) sixth;
                    BoolHolder flag = (BoolHolder) fifth;
                    // Only starts segmentation and registers listeners on
                    // CallbackExecutors.DEFAULT. invoke returns before any result, and success or
                    // failure arrives later through those listeners.
                    DeferredTask task = segmenter.process(image);
                    SoundExecutor executor = CallbackExecutors.DEFAULT;
                    SegmentationResultHandler onSuccess = new SegmentationResultHandler(segmenter, onResult, callback, handler, flag, 1);
                    task.addSuccessListener(executor, new SuccessListenerAdapter(24, onSuccess));
                    task.addFailureListener(executor, new TaskAdapter(16, segmenter, onResult));
                    return Unit.INSTANCE;
                }
                // The only kind that returns the work's own result rather than Unit.INSTANCE.
                case 4:
                    return ((NodeMatcher) first).match((TreeNode) second, (ArrayList) third, (LinkedHashMap) fourth, (List) fifth,
                            (ArrayList) sixth);
                default: {
                    Context context = (Context) second;
                    String source = (String) first;
                    Long position = (Long) third;
                    Integer shortSideBoxed = (Integer) fourth;
                    ReplyCallback callback = (ReplyCallback) fifth;
                    Integer token = (Integer) sixth;
                    long positionUs = position;
                    int shortSide = shortSideBoxed;
                    ResultHandler onFrame = new ResultHandler(position, callback, token);
                    // A new source clears VideoFrameLoader's cache and becomes the current source;
                    // repeated calls for the same source keep the cache.
                    if (!Equality.areEqual(VideoFrameLoader.currentSource, source)) {
                        VideoFrameLoader.clearCache();
                        VideoFrameLoader.currentSource = source;
                    }

                    // The first retriever failure sets retrieverFailed, which is static and not
                    // cleared here. After that, every later call for any source goes straight to
                    // the Media3 path below.
                    if (!VideoFrameLoader.retrieverFailed) {
                        try {
                            onFrame.invoke(VideoFrameLoader.retrieveFrame(context, source, positionUs, shortSide), null);
                            return Unit.INSTANCE;
                        } catch (Exception e) {
                            VideoFrameLoader.retrieverFailed = true;
                            AppLog.log(5, "VideoFrames", "The retriever has no frame, Media3 takes over", e);
                        }
                    }

                    FrameExtractor extractor = VideoFrameLoader.extractor;
                    // The extractor is built only while VideoFrameLoader.extractor is null, so its
                    // media item and resize effect come from the call that built it and later
                    // calls reuse it. Building it adds one to the shared runtime's user count. A
                    // shortSide of 0 fails checkArgument.
                    if (extractor == null) {
                        SeekPreference preset = SeekPreference.PRESET;
                        ExtractorConfig config = new ExtractorConfig(8, preset);
                        extractor = new FrameExtractor(0);
                        extractor.context = context;
                        extractor.settings = config;
                        extractor.released = new AtomicBoolean(false);
                        ExtractorRuntime.shared().users.incrementAndGet();
                        MediaEntry mediaEntry = MediaEntry.fromSource(VideoFrameLoader.resolveSource(source));
                        Checks.checkArgument(shortSide, "shortSide %s must be positive", shortSide > 0);
                        List effects = ListFactory.single(new ResizeEffect(-1, shortSide, 0, true));
                        extractor.mediaItem = mediaEntry;
                        extractor.effects = effects;
                        VideoFrameLoader.extractor = extractor;
                    }

                    // Positions arrive in microseconds and are truncated to milliseconds:
                    // 2,500,000 becomes 2500, and 1,999 becomes 1.
                    long positionMs = positionUs / 1000L;
                    SeekPreference seekPreference = (SeekPreference) ((ExtractorConfig) extractor.settings).payload;
                    ListenableFuture frameFuture;
                    // A released extractor yields a future that has already failed instead of
                    // throwing, so the failure travels the same listener path as a frame would.
                    if (((AtomicBoolean) extractor.released).get()) {
                        IllegalStateException e = new IllegalStateException("getFrame() called on a released ExperimentalFrameExtractor.");
                        ManualFuture failed = new ManualFuture();
                        failed.setException(e);
                        frameFuture = failed;
                    } else {
                        Checks.checkState("setMediaItem must be called first.",
                                (MediaEntry) extractor.mediaItem != null && (List) extractor.effects != null);
                        Context extractorContext = (Context) extractor.context;
                        MediaEntry mediaItem = (MediaEntry) extractor.mediaItem;
                        List effects = (List) extractor.effects;
                        // The request runs on the shared runtime's worker pool with the runtime
                        // handler behind its executor, and its output is mapped by ResultTransform
                        // through InlineExecutor.
                        FrameRequest request = new FrameRequest(extractorContext, mediaItem, effects, seekPreference, positionMs);
                        ExtractorRuntime runtime = ExtractorRuntime.shared();
                        WorkerPool pool = runtime.workerPool;
                        TaskAdapter task = new TaskAdapter(9, runtime, request);
                        Handler runtimeHandler = runtime.handler;
                        Objects.requireNonNull(runtimeHandler);
                        ObservableFuture submitted = pool.submit(task, new SoundExecutor(runtimeHandler, 1));
                        ResultTransform transform = new ResultTransform(4);
                        InlineExecutor inline = InlineExecutor.INSTANCE;
                        TransformFuture transformed = new TransformFuture();
                        transformed.input = submitted;
                        transformed.function = transform;
                        inline.getClass();
                        submitted.addListener(transformed, inline);
                        frameFuture = transformed;
                    }
                    FrameResultForwarder forwarder = new FrameResultForwarder(0, onFrame);
                    Handler loaderHandler = VideoFrameLoader.handler;
                    SoundExecutor executor = new SoundExecutor(loaderHandler, 2);
                    // Whichever path produced frameFuture, its completion goes to a forwarder
                    // wrapping onFrame, which runs on VideoFrameLoader's handler.
                    frameFuture.addListener(new FutureCompletionTask(0, frameFuture, forwarder), executor);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Share job, kind 2; title and text fill slots one and two, and context, files and handler
     * fill slots three to five.
     */
    public SixSlotTask(Context context, List files, ShareHandler handler, String shareTitle, String shareText, String shareType) {
        this.kind = 2;
        this.third = context;
        this.fourth = files;
        this.fifth = handler;
        this.first = shareTitle;
        this.second = shareText;
        this.sixth = shareType;
    }

    /**
     * Segmentation job, kind 3; the handler is stored in the sixth slot and the flag in the fifth,
     * the reverse of argument order.
     */
    public SixSlotTask(SubjectSegmenter segmenter, InputImage image, ResultHandler onResult, ReplyCallback callback, Handler handler, BoolHolder flag) {
        this.kind = 3;
        this.first = segmenter;
        this.second = image;
        this.third = onResult;
        this.fourth = callback;
        this.sixth = handler;
        this.fifth = flag;
    }

    /**
     * Generic constructor, used for kinds 1 and 4 and for any other kind; the slots are stored in
     * argument order.
     */
    public SixSlotTask(Object first, Object second, ArrayList third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Distributor job, kind 0; fallbackFrom takes the second slot and the store takes the third.
     */
    public SixSlotTask(String distributor, DistributorStore store, SQLiteDatabase database, String fallbackFrom, BoolHolder existed, ValueHolder removed) {
        this.kind = 0;
        this.first = distributor;
        this.third = store;
        this.fourth = database;
        this.second = fallbackFrom;
        this.fifth = existed;
        this.sixth = removed;
    }

    // Lets checked exceptions pass through invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
