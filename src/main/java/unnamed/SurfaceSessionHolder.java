/*
 * Tracks one Surface per configured stream and the outputs created from those surfaces, all
 * guarded by lock. publishSurfaces maps the graph's output ids to their surfaces, hands the map to
 * the GraphSession from sessionProvider and then notifies its listener. acquireOutputs builds one
 * output per surface, releaseOutputs disposes of them but allows a later acquire, and close
 * disposes of them and shuts the holder for good. Outputs are copied and cleared under the lock,
 * then disposed of outside it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class SurfaceSessionHolder implements AutoCloseable
{
    public final StreamGraph session;
    public final InstanceProvider sessionProvider;
    public final OutputFactory outputFactory;
    public final Map configuredSurfaces;
    public final Object lock;
    /**
     * Starts with every configured key mapped to null; insertion order follows configuredSurfaces.
     */
    public final LinkedHashMap surfacesByStream;
    /**
     * Maps each surface to the output that outputFactory made for it; releaseOutputs and close
     * empty it.
     */
    public final LinkedHashMap outputsBySurface;
    /**
     * Set once by close; acquireOutputs refuses to run afterwards.
     */
    public boolean closed;
    public boolean outputsActive;

    public SurfaceSessionHolder(StreamGraph session, LazyInstanceProvider sessionProvider, OutputFactory outputFactory, Map configuredSurfaces) {
        // getClass() rejects a null provider or surface map with NullPointerException before any
        // field is set.
        sessionProvider.getClass();
        configuredSurfaces.getClass();
        this.session = session;
        this.sessionProvider = sessionProvider;
        this.outputFactory = outputFactory;
        this.configuredSurfaces = configuredSurfaces;
        this.lock = new Object();
        LinkedHashMap surfaceMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) configuredSurfaces.entrySet()) {
            Object key = entry.getKey();
            ((SurfaceConfig) entry.getValue()).getClass();
            surfaceMap.put(key, null);
        }
        this.surfacesByStream = surfaceMap;
        this.outputsBySurface = new LinkedHashMap();
        this.outputsActive = true;
    }

    public final void publishSurfaces() {
        Map surfaces;
        synchronized (lock) {
            surfaces = new LinkedHashMap();
            // The label lets one missing surface leave both loops at once; streams and outputs are
            // visited in graph order.
            block: for (StreamInfo stream : session.streams) {
                for (OutputConfig output : stream.outputs) {
                    Surface surface = (Surface) surfacesByStream.get(new StreamId(output.id));
                    if (surface != null) {
                        surfaces.put(new StreamId(output.id), surface);
                        continue;
                    }
                    // A stream with a deferredConfig may lack its surface, and its outputs are
                    // left out rather than blocking publication. For example, stream A's output 1
                    // has a surface and stream B's output 2 has none: if B has a deferredConfig
                    // the map is {1}, and if it does not the map is empty.
                    if (stream.deferredConfig != null) {
                        continue;
                    }
                    // a required surface is missing, so nothing is published
                    surfaces = EmptyMap.INSTANCE;
                    break block;
                }
            }
        }
        // An empty map publishes nothing, so whatever the GraphSession held before stays in place.
        if (!surfaces.isEmpty()) {
            // The session is fetched after the holder's lock is released, so this lock and
            // graphSession.lock are never held together.
            GraphSession graphSession = (GraphSession) sessionProvider.get();
            graphSession.getClass();
            SurfaceListener listener;
            synchronized (graphSession.lock) {
                // A closed session takes no new surfaces and fires no callback.
                if (graphSession.isClosed()) {
                    return;
                }
                graphSession.surfaceMap = surfaces;
                listener = graphSession.surfaceListener;
            }
            // The listener is read under the session lock but called outside it, so the callback
            // does not run while that lock is held.
            if (listener != null) {
                listener.onSurfacesChanged(surfaces);
            }
        }
    }

    public final void acquireOutputs() {
        synchronized (lock) {
            // Acquiring after close throws IllegalStateException.
            if (closed) {
                throw new IllegalStateException("Check failed.");
            }
            // Creates one output per stored surface, keyed by that surface, in configured order.
            for (Surface surface : (Collection<Surface>) surfacesByStream.values()) {
                outputsBySurface.put(surface, outputFactory.create(surface));
            }
            outputsActive = true;
        }
    }

    @Override
    public final void close() {
        try {
            List outputs;
            synchronized (lock) {
                // A repeat close returns at once, so disposal happens only once.
                if (closed) {
                    return;
                }
                closed = true;
                // With no surfaces left, every lookup in publishSurfaces misses, so a later call
                // always builds an empty map and publishes nothing.
                surfacesByStream.clear();
                // The outputs are copied and then cleared under the lock, so each output lands in
                // the copy of only one close or release call and is disposed of outside the lock.
                outputs = CollectionUtils.toList((Iterable) outputsBySurface.values());
                outputsBySurface.clear();
            }
            for (AutoCloseable closeable : (List<AutoCloseable>) outputs) {
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    // The shared common pool is never shut down.
                    if (executorService == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupt = false;
                        // Waits in one-day slices until terminated. The first interrupt escalates
                        // to shutdownNow, later ones are absorbed, and the interrupt flag is
                        // restored afterwards.
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            }
                            catch (InterruptedException thrownByShutdownAwait) {
                                if (!interrupt) {
                                    executorService.shutdownNow();
                                    interrupt = true;
                                }
                            }
                        }
                        if (interrupt) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                }
                else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                }
                else {
                    if (!(closeable instanceof MediaDrm)) {
                        Log2.unreachable();
                        break;
                    }
                    ((MediaDrm) closeable).release();
                }
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns; the throw only tells the compiler that this path
            // ends, so checked exceptions from close() pass through unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    public final void releaseOutputs() {
        try {
            List outputs;
            synchronized (lock) {
                // Unlike close, this leaves closed false, so acquireOutputs can later rebuild
                // outputs from the same surfaces.
                outputsActive = false;
                outputs = CollectionUtils.toList((Iterable) outputsBySurface.values());
                outputsBySurface.clear();
            }
            for (AutoCloseable closeable : (List<AutoCloseable>) outputs) {
                if (closeable instanceof AutoCloseable) {
                    closeable.close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService executorService = (ExecutorService) closeable;
                    if (executorService == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    boolean terminated = executorService.isTerminated();
                    if (!terminated) {
                        executorService.shutdown();
                        boolean interrupt = false;
                        while (!terminated) {
                            try {
                                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            }
                            catch (InterruptedException thrownByShutdownAwait) {
                                if (!interrupt) {
                                    executorService.shutdownNow();
                                    interrupt = true;
                                }
                            }
                        }
                        if (interrupt) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                else if (closeable instanceof TypedArray) {
                    ((TypedArray) closeable).recycle();
                }
                else if (closeable instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) closeable).release();
                }
                else {
                    if (!(closeable instanceof MediaDrm)) {
                        Log2.unreachable();
                        break;
                    }
                    ((MediaDrm) closeable).release();
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows checked exceptions from close() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
