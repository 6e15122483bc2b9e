package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(messageOf(status));
        this.status = status;
    }

    private static String messageOf(Status status) {
        String logMessage = status.getStatusMessage();
        if (logMessage == null) {
            logMessage = "";
        }
        int localVar = status.getStatusCode();
        StringBuilder sb = new StringBuilder(String.valueOf(localVar).length() + 2 + String.valueOf(logMessage).length());
        sb.append(localVar);
        sb.append(": ");
        sb.append(logMessage);
        return sb.toString();
    }
}
