package unnamed;

import android.app.NotificationChannel;
import android.service.notification.StatusBarNotification;

/**
 * Picks the notifications of one conversation (by shortcut id) that were posted on its parent
 * channel, to move them to the conversation's own channel.
 */
public final class ChannelMatcher implements Invokable {
    public final String conversationId;
    public final NotificationChannel parent;
    public final int kind;

    public ChannelMatcher(String conversationId, NotificationChannel parent, int kind) {
        this.conversationId = conversationId;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        android.app.Notification notification = ((StatusBarNotification) value).getNotification();
        return parent.getId().equals(notification.getChannelId())
                && conversationId.equals(notification.getShortcutId());
    }
}
