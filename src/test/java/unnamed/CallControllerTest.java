/*
 * Drives CallController through processEvent, which takes one event and returns a list of mixed
 * output objects for the caller to carry out. The constructor flag decides whether calls go
 * through the system. With the flag set, an incoming call yields an AddOutput, and an answer made
 * in the app is held until a ConnectionRemovedEvent for that numeric id replays it. With the flag
 * unset, a RingOutput starts ringing and the default answer event becomes one "answer" command.
 * Ending a call yields a RemoveOutput with a cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class CallControllerTest {
    @Test
    public void anIncomingCallGoesToTheSystemAndItsAnswerWaitsUntilTheSystemHasIt() {
        CallController calls = new CallController(true);
        AddOutput added = only(calls.processEvent(new CallAddedEvent("a", "Ann", false, false, false)), AddOutput.class);
        // The first call gets numeric id 1, which the later events use to reach its connection.
        assertEquals(1, added.id);
        assertEquals("Ann", added.name);
        assertTrue(added.incoming);

        // answered in the app while the system is still adding it
        List answered = calls.processEvent(new CallAnswerEvent("a", true));
        // The system has not yet confirmed the call, so the answer produces no AnswerOutput for
        // now.
        assertTrue(of(answered, AnswerOutput.class).isEmpty());

        // The ConnectionRemovedEvent for id 1 releases the held answer with its video flag and
        // leaves the connection READY.
        AnswerOutput replayed = only(calls.processEvent(new ConnectionRemovedEvent(1)), AnswerOutput.class);
        assertEquals(1, replayed.id);
        assertTrue(replayed.video);
        assertEquals(ConnectionState.READY, calls.findConnectionByNumericId(1).state);
    }

    @Test
    public void withoutTheSystemACallRingsAndTheHeadsetButtonAnswersItOnce() {
        CallController calls = new CallController(false);
        List rang = calls.processEvent(new CallAddedEvent("a", "Ann", false, false, false));
        assertTrue(of(rang, AddOutput.class).isEmpty());
        assertTrue(only(rang, RingOutput.class).ring);

        CommandOutput answer = only(calls.processEvent(AnswerDefaultEvent.INSTANCE), CommandOutput.class);
        assertEquals("answer", answer.method);
        assertEquals("a", ((Map) answer.arguments).get("id"));
        // A second press finds nothing ringing, so it yields no command.
        assertTrue(of(calls.processEvent(AnswerDefaultEvent.INSTANCE), CommandOutput.class).isEmpty());
    }

    @Test
    public void anEndedCallLeavesTheSystemWithItsCauseAndLateUpdatesCannotBringItBack() {
        CallController calls = new CallController(true);
        calls.processEvent(new CallAddedEvent("a", "Ann", false, false, false));
        calls.processEvent(new ConnectionRemovedEvent(1));

        // The "busy" reason is carried into the RemoveOutput as cause 7.
        RemoveOutput removed = only(calls.processEvent(new CallEndedEvent("a", null, "busy", false)), RemoveOutput.class);
        assertEquals(1, removed.id);
        assertEquals(7, removed.cause);

        // An update arriving after the end must not revive a connection, so hasLiveConnection
        // stays false.
        CallDetails late = new CallDetails("a", "Ann", false, null, false, false, true, false);
        calls.processEvent(new CallUpdateEvent(late, true));
        assertFalse(calls.hasLiveConnection());
    }

    /**
     * Keeps, in order, the outputs that are instances of the given class; the raw list holds
     * outputs of mixed types.
     */
    private static <T> List<T> of(List outputs, Class<T> kind) {
        List<T> found = new ArrayList<>();
        for (Object output : outputs) if (kind.isInstance(output)) found.add(kind.cast(output));
        return found;
    }

    /**
     * Fails, printing the whole output list, unless exactly one output of the class is present.
     */
    private static <T> T only(List outputs, Class<T> kind) {
        List<T> found = of(outputs, kind);
        assertEquals(outputs.toString(), 1, found.size());
        return found.get(0);
    }
}
