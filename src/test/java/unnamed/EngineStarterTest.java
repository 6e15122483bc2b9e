/*
 * Checks process shutdown, the show-over-lock-screen flags and the intent token.
 * MainActivity.lockScreenFlags and CallService.started are static, so each case resets them
 * afterwards, and the kill check clears Robolectric's record of killed processes before and after
 * it runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;

import net.ralvelor.weft.CallService;
import net.ralvelor.weft.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class EngineStarterTest {
    /**
     * The same static flags object that the code under test updates.
     */
    private final HoldState flags = MainActivity.lockScreenFlags;

    @After
    public void reset() {
        flags.requested = false;
        flags.calling = false;
        CallService.started = false;
    }

    @Test
    public void theProcessEndsOnlyOnceNothingNeedsIt() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowProcess.clearKilledProcesses();
        CallService.started = true;
        // A started call service keeps the process alive.
        EngineStarter.killIfUnused(context);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        CallService.started = false;
        EngineStarter.killIfUnused(context);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void aRingingCallShowsOverTheLockScreenUntilItEndsUnanswered() {
        EngineStarter.updateShowWhenLocked(CallRinging.INSTANCE);
        assertTrue(flags.calling);
        // An answered call keeps the flag; only the hung-up end clears it.
        EngineStarter.updateShowWhenLocked(new CallEnded("answered"));
        assertTrue(flags.calling);
        EngineStarter.updateShowWhenLocked(new CallEnded("hung up"));
        assertFalse(flags.calling);
    }

    @Test
    public void anUnknownStateChangesNothingAndAllClearedDropsBoth() {
        EngineStarter.updateShowWhenLocked(ShowRequested.INSTANCE);
        EngineStarter.updateShowWhenLocked(CallRinging.INSTANCE);
        // An event the method does not handle changes neither flag.
        EngineStarter.updateShowWhenLocked(HangUpAllEvent.INSTANCE);
        assertTrue(flags.requested && flags.calling);
        EngineStarter.updateShowWhenLocked(AllCleared.INSTANCE);
        assertFalse(flags.requested || flags.calling);
    }

    @Test
    public void theIntentTokenIsMadeOnceAndKept() {
        Context context = RuntimeEnvironment.getApplication();
        String token = EngineStarter.getIntentToken(context);
        // The token is 32 lowercase hex digits, and the second call returns the same one.
        assertTrue(token, token.matches("[0-9a-f]{32}"));
        assertEquals(token, EngineStarter.getIntentToken(context));
    }
}
