/*
 * Wraps the deprecated Message constructor, which takes the sender as plain text, and
 * Message.setData, which attaches content under a mime type and returns the same message.
 */
package unnamed;

import android.app.Notification;
import android.net.Uri;

/** Platform messages made from a sender name only, as before API 28. */
public final class LegacyMessages {
    @SuppressWarnings("deprecation")
    public static Notification.MessagingStyle.Message createMessage(CharSequence text, long timestamp, CharSequence sender) {
        return new Notification.MessagingStyle.Message(text, timestamp, sender);
    }

    public static Notification.MessagingStyle.Message setData(Notification.MessagingStyle.Message message, String mimeType, Uri uri) {
        return message.setData(mimeType, uri);
    }
}
