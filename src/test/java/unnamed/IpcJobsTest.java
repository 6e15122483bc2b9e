/*
 * Tests two IPC pieces under Robolectric. A MessengerIpcClient built from a Messenger binder takes
 * the plain Messenger path and leaves compat null, and a binder with an unknown descriptor is
 * rejected with RemoteException. ManagedSession2 wraps its cache in a SourceAdapter and records
 * one kind-3 event each for attach and detach.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IpcJobsTest {
    @Test
    public void messengerRequestGetsReply() throws Exception {
        List<Integer> replies = new ArrayList<>();
        // The service answers on replyTo with what raised by one, so request 41 must get reply 42.
        Messenger service = new Messenger(new Handler(Looper.getMainLooper(), m -> {
            try {
                m.replyTo.send(Message.obtain(null, m.what + 1));
            } catch (RemoteException e) {
                throw new AssertionError(e);
            }
            return true;
        }));
        Message request = Message.obtain(null, 41);
        request.replyTo = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(m.what)));
        MessengerIpcClient client = new MessengerIpcClient(service.getBinder());
        assertNull(client.compat);
        ((Messenger) client.messenger).send(request);
        // Both handlers run on the main looper, so nothing is delivered until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(42), replies);
        try {
            new MessengerIpcClient(new Binder("x.Unknown"));
            fail();
        } catch (RemoteException expected) {
        }
    }

    @Test
    public void managedSessionOpensAndCloses() {
        Map<String, Object> cache = new HashMap<>();
        ManagedSession2 session = new ManagedSession2(cache);
        assertSame(cache, ((SourceAdapter) session.source).target);
        session.onAttach();
        session.onDetach();
        assertEquals(2, session.completion.events.size());
        for (Object e : session.completion.events) assertEquals(3, ((SessionEvent) e).kind);
        // The three-argument constructor rejects a null cache with NullPointerException.
        assertThrows(NullPointerException.class, () -> new ManagedSession2(null, 1, 1L));
    }
}
