package unnamed;

import android.util.Log;

/** Lets only the first of a model download's outcomes through. */
public final class DownloadGuard {
    public final Object status = new MethodRegistration();

    /** Records [outcome] and returns true, unless an outcome came before. */
    public boolean tryComplete(String outcome) {
        MethodRegistration registration = (MethodRegistration) status;
        if (registration.finished) return false;
        registration.finished = true;
        registration.outcome = outcome;
        AppLog.log(Log.INFO, "Speech", "model download: " + outcome, null);
        return true;
    }
}
