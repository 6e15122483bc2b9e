/*
 * Checked exception that keeps a Status and builds its message as the status code, a colon and a
 * space, then the status message. A null status message becomes empty, so code 8 with no message
 * reads "8: ".
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(messageOf(status));
        this.status = status;
    }

    private static String messageOf(Status status) {
        String statusMessage = status.getStatusMessage();
        if (statusMessage == null) {
            statusMessage = "";
        }
        int statusCode = status.getStatusCode();
        // The capacity is the exact length of the final text: the code's digits, two separator
        // characters and the message.
        StringBuilder sb = new StringBuilder(String.valueOf(statusCode).length() + 2 + String.valueOf(statusMessage).length());
        sb.append(statusCode);
        sb.append(": ");
        sb.append(statusMessage);
        return sb.toString();
    }
}
