package unnamed;

import android.util.Log;

/**
 * The answer to one channel call, named by its label ("channel method"): passes the answer on, and
 * turns a handler's failure into an error answer that is also logged under the label.
 */
public final class ReplyHandler implements CallResult {
    public final ChannelResult result;
    public final String label;

    public ReplyHandler(ChannelResult result, String label) {
        this.result = result;
        this.label = label;
    }

    @Override
    public void success(Object value) {
        result.success(value);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        result.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
        result.notImplemented();
    }

    @Override
    public void fail(String errorCode, Throwable thrown) {
        AppLog.log(6, "Channel", label + " failed", thrown);
        result.error(errorCode, thrown.getMessage() != null ? thrown.getMessage() : thrown.toString(), Log.getStackTraceString(thrown));
    }
}
