package unnamed;

public final class NotificationIds {
    /** The ringing call's notification, which may be posted again just after an answer. */
    public static final int ID = 4203;

    private NotificationIds() {
    }
}
