/*
 * Immutable value object that carries an Android context, a worker executor, a callback executor,
 * an auto-unbind timeout and scheduler, and an auto-download setting. The constructor sets every
 * field once. equals, hashCode and toString each read all six fields, plus a fixed true flag that
 * has no field. No field is checked for null, so a null field in this instance makes equals and
 * hashCode throw NullPointerException.
 */
package unnamed;

import android.content.Context;

import java.time.Duration;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class AiCoreClientOptions {
    public final Context context;
    public final ExecutorService workerExecutor;
    public final Executor callbackExecutor;
    public final Duration autoUnbindTimeout;
    public final ScheduledExecutorService autoUnbindExecutor;
    /**
     * Kept as a raw Optional, and equality compares the Optional objects themselves, so an empty
     * Optional and a present one are never equal.
     */
    public final Optional autoDownloadEnabled;

    public AiCoreClientOptions(Context context, ExecutorService workerExecutor, Executor callbackExecutor, Duration autoUnbindTimeout, ScheduledExecutorService autoUnbindExecutor, Optional autoDownloadEnabled) {
        this.context = context;
        this.workerExecutor = workerExecutor;
        this.callbackExecutor = callbackExecutor;
        this.autoUnbindTimeout = autoUnbindTimeout;
        this.autoUnbindExecutor = autoUnbindExecutor;
        this.autoDownloadEnabled = autoDownloadEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AiCoreClientOptions)) {
            return false;
        }
        AiCoreClientOptions aiCoreClientOptions = (AiCoreClientOptions) o;
        // Fields are compared in declaration order and the test stops at the first mismatch.
        // Duration compares by value, while the context and executors use their own equals.
        if (!this.context.equals(aiCoreClientOptions.context) || !this.workerExecutor.equals(aiCoreClientOptions.workerExecutor) || !this.callbackExecutor.equals(aiCoreClientOptions.callbackExecutor) || !this.autoUnbindTimeout.equals(aiCoreClientOptions.autoUnbindTimeout) || !this.autoUnbindExecutor.equals(aiCoreClientOptions.autoUnbindExecutor) || !this.autoDownloadEnabled.equals(aiCoreClientOptions.autoDownloadEnabled)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals: start from the context hash XOR 1000003, then
     * for each later value multiply by 1000003 and XOR in its hash. The constant sits between
     * callbackExecutor and autoUnbindTimeout, so equal objects always give equal hashes.
     */
    @Override
    public final int hashCode() {
        // 1231 is the hash of the constant bindImportantEnabled=true.
        return ((((((((((((this.context.hashCode() ^ 1000003) * 1000003) ^ this.workerExecutor.hashCode()) * 1000003) ^ this.callbackExecutor.hashCode()) * 1000003) ^ 1231) * 1000003) ^ this.autoUnbindTimeout.hashCode()) * 1000003) ^ this.autoUnbindExecutor.hashCode()) * 1000003) ^ this.autoDownloadEnabled.hashCode();
    }

    @Override
    public final String toString() {
        String contextText = this.context.toString();
        String workerText = this.workerExecutor.toString();
        String callbackText = this.callbackExecutor.toString();
        String timeoutText = this.autoUnbindTimeout.toString();
        String schedulerText = this.autoUnbindExecutor.toString();
        String valueOf = String.valueOf(this.autoDownloadEnabled);
        // The capacity is only a sizing hint; StringBuilder grows past it if the estimate is
        // short, so a wrong sum costs an extra allocation, not wrong output.
        StringBuilder sb = new StringBuilder(contextText.length() + 45 + workerText.length() + 19 + callbackText.length() + 23 + 4 + 22 + timeoutText.length() + 30 + schedulerText.length() + 22 + valueOf.length() + 1);
        sb.append("AiCoreClientOptions{context=");
        sb.append(contextText);
        sb.append(", workerExecutor=");
        sb.append(workerText);
        sb.append(", callbackExecutor=");
        sb.append(callbackText);
        sb.append(", bindImportantEnabled=");
        // A literal true with no backing field, matching the constant mixed into hashCode.
        sb.append(true);
        sb.append(", autoUnbindTimeoutMs=");
        sb.append(timeoutText);
        sb.append(", autoUnbindScheduledExecutor=");
        sb.append(schedulerText);
        sb.append(", autoDownloadEnabled=");
        sb.append(valueOf);
        sb.append("}");
        return sb.toString();
    }
}
