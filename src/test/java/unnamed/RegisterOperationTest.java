/*
 * Tests that RegisterOperation hands its call's outcome to a CompletionSource: a plain result
 * passes through, a RemoteException comes back with a prefixed message, and other exceptions keep
 * their type. A pending entry in a ResultHolder is dropped once the source completes.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.RemoteException;
import org.junit.Test;

public class RegisterOperationTest {
    /**
     * Runs body through a registration that points at another, then reads the completed task
     * through a listener; the returned value is only set if the listener fires at once on the
     * already settled task.
     */
    private static CompletedTask run(RemoteMethod body) {
        CompletionSource source = new CompletionSource();
        MethodRegistration in = new MethodRegistration();
        in.features = body;
        MethodRegistration m = new MethodRegistration();
        m.delegate = in;
        new RegisterOperation(0, m, source, new MediaHelper(0)).execute(new ClientContext(null));
        CompletedTask[] d = new CompletedTask[1];
        source.task.addListener(t -> d[0] = (CompletedTask) t);
        return d[0];
    }

    @Test
    public void outcomeReachesSource() {
        assertEquals("ok", run((s, cb) -> cb.setResult("ok")).getResult());
        Exception e = run((s, cb) -> { throw new RemoteException("gone"); }).exception;
        // A RemoteException is not passed as it is; its message gains the prefix "19:
        // RemoteException: ", while other exceptions arrive unchanged.
        assertEquals("19: RemoteException: gone", e.getMessage());
        e = run((s, cb) -> { throw new IllegalStateException(); }).exception;
        assertTrue(e instanceof IllegalStateException);
    }

    @Test
    public void pendingCallLeavesWhenDone() {
        ResultHolder holder = new ResultHolder();
        CompletionSource source = new CompletionSource();
        new RegisterOperation(0, new MethodRegistration(), source, new MediaHelper(0)).onResult(holder, true);
        // onResult with true enters the source into the holder's map, and completing the source
        // must leave that map empty.
        assertTrue(holder.results.get(source));
        source.setResult(1);
        assertTrue(holder.results.isEmpty());
    }
}
