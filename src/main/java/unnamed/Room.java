package unnamed;

/** A conversation as the room list shows it: its tag, title, last text, unread count and time. */
public final class Room {
    public final String tag;
    public final String title;
    public final String text;
    public final int count;
    public final long time;
    public final String avatar;
    /** Whether a reply can be sent from the list. */
    public final boolean reply;
    /** Whether the room is locked. */
    public final boolean lock;

    public Room(String tag, String title, String text, int count, long time, String avatar, boolean reply, boolean lock) {
        this.tag = tag;
        this.title = title;
        this.text = text;
        this.count = count;
        this.time = time;
        this.avatar = avatar;
        this.reply = reply;
        this.lock = lock;
    }
}
