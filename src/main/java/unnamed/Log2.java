package unnamed;

import android.util.Log;

import com.valsaza.webrtc.utils.SerialWork;

import java.util.NoSuchElementException;

/**
 * Reports of states the code does not expect. The static calls either log and let the caller go on
 * (unexpected, report, fail) or throw (unreachable, noSuchElement). An instance writes the lines
 * the serial worker tells into the app's log.
 */
public final class Log2 implements SerialWork.Told {
    /** 13: the lines of the WebRTC serial worker. */
    public final int kind;

    public Log2(int kind) {
        this.kind = kind;
    }

    @Override
    public void line(String message, Throwable cause) {
        AppLog.log(cause != null ? Log.WARN : Log.DEBUG, "SerialWorker", message, cause);
    }

    /** Logs, with the caller's stack, a state the caller ignores. */
    public static void unexpected() {
        AppLog.log(Log.WARN, "Weft", "an unexpected state is ignored", new IllegalStateException("unexpected state"));
    }

    /** Logs, with the caller's stack, a result the caller cannot use. */
    public static void report() {
        AppLog.log(Log.WARN, "Weft", "an unexpected result is dropped", new IllegalStateException("unexpected result"));
    }

    /** A branch that no value should reach. */
    public static void unreachable() {
        throw new IllegalStateException("A branch that cannot be reached was reached");
    }

    /** Logs message followed by name as an error; the caller goes on. */
    public static void fail(String name, String message) {
        AppLog.log(Log.ERROR, "Weft", message + name, null);
    }

    /** An iterator asked past its end. */
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
