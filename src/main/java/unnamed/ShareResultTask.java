package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands a share, once its files are copied, to its handler as a map of text, subject, room (the
 * share shortcut's id) and files (the copied paths).
 */
public final class ShareResultTask implements Runnable {
    public final ShareHandler handler;
    public final String text;
    public final String subject;
    public final String room;
    public final List files;

    public ShareResultTask(ShareHandler handler, String text, String subject, String room, List files) {
        this.handler = handler;
        this.text = text;
        this.subject = subject;
        this.room = room;
        this.files = files;
    }

    @Override
    public final void run() {
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("text", text);
        share.put("subject", subject);
        share.put("room", room);
        share.put("files", files);
        handler.invoke(share);
    }
}
