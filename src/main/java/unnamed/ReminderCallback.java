package unnamed;

/**
 * The engine's answer to "due": whatever it is, the held reminder broadcasts are finished. Kind is
 * the caller's case.
 */
public final class ReminderCallback implements MethodResult {
    public final int kind;

    public ReminderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void success(Object result) {
        AlarmScheduler.finishPendingResults();
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        AppLog.log(5, "Alarms", "The engine did not show a reminder: " + errorCode + " " + errorMessage, null);
        AlarmScheduler.finishPendingResults();
    }

    @Override
    public void notImplemented() {
        AlarmScheduler.finishPendingResults();
    }
}
