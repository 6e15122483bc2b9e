/*
 * Checks two message paths. A notification message goes into bundles and back, and is then made
 * into the platform's messaging-style message with its sender and data type. A player message is
 * posted to the main looper and delivered once with its payload and index. A second send of it
 * throws, and a message sent after its player is marked released never arrives.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationMessageTest {
    @Test
    public void messageGoesThroughBundlesAndPlatformMessage() {
        MessagePerson ann = new MessagePerson();
        ann.name = "Ann";
        ann.bot = true;
        NotificationMessage m = new NotificationMessage("hi", 42L, ann);
        m.dataMimeType = "image/png";
        m.dataUri = Uri.parse("content://x/1");
        ArrayList<NotificationMessage> list = new ArrayList<>();
        list.add(m);
        Bundle noTime = new Bundle();
        noTime.putCharSequence("text", "lost");
        Bundle[] bundles = NotificationMessage.toBundles(list);
        // Of the three parcelables only the first comes back: the bundle holding only text and the
        // Uri, which is not a bundle, are both skipped, so the size is 1.
        ArrayList<?> back = NotificationMessage.fromBundles(new Parcelable[] {bundles[0], noTime, Uri.EMPTY});
        assertEquals(1, back.size());
        NotificationMessage r = (NotificationMessage) back.get(0);
        // The timestamp 42 and the person's bot flag both survive the round trip.
        assertTrue(r.timestamp == 42L && r.person.bot);
        assertEquals(m.dataUri, r.dataUri);
        android.app.Notification.MessagingStyle.Message p = r.toPlatformMessage();
        assertEquals("Ann", p.getSenderPerson().getName().toString());
        assertEquals("image/png", p.getDataMimeType());
    }

    @Test
    public void playerMessageIsDeliveredOnceAndNotAfterRelease() {
        Object[] got = new Object[2];
        PlayerInternal player = new PlayerInternal(Looper.getMainLooper());
        PlayerMessage m = new PlayerMessage(player, (index, payload) -> {
            got[0] = payload;
            got[1] = index;
        }, null, 2, Looper.getMainLooper());
        m.payload = "go";
        m.send();
        // Delivery happens on the looper, so nothing arrives until its queue is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("go", got[0]);
        assertEquals(2, got[1]);
        // A message that was already sent cannot be sent again.
        assertThrows(IllegalStateException.class, m::send);
        player.released = true;
        // Sent after release; had it been delivered, got[0] would now read late.
        new PlayerMessage(player, (type, payload) -> got[0] = "late", null, 0, Looper.getMainLooper()).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("go", got[0]);
    }
}
