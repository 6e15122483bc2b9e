/*
 * Collects download status updates into a shared DownloadProgressState. A start records the total
 * bytes to download, progress records the bytes downloaded so far, and a failure rethrows its
 * exception out of emit. Every other status is ignored, and each call returns Unit.
 */
package unnamed;

import com.google.mlkit.genai.common.DownloadStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DownloadStatusCollector implements ValueCollector {
    public final DownloadProgressState state;

    public DownloadStatusCollector(DownloadProgressState state) {
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        try {
            DownloadStatus status = (DownloadStatus) value;
            if (status instanceof DownloadStatus.DownloadStarted) {
                // Each start overwrites the previous total.
                state.bytesToDownload = ((DownloadStatus.DownloadStarted) status).getBytesToDownload();
            } else if (status instanceof DownloadStatus.DownloadProgress) {
                // Stores the running total reported by the status, not the size of one chunk.
                state.bytesDownloaded = ((DownloadStatus.DownloadProgress) status).getTotalBytesDownloaded();
            } else if (status instanceof DownloadStatus.DownloadFailed) {
                // The failure's exception propagates to whoever drives emit, which ends collection
                // there.
                throw ((DownloadStatus.DownloadFailed) status).getE();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
