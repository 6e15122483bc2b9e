/*
 * Checks that the crash handler passes the throwable on to the previous handler, and that its byte
 * summary stops before a character that would cross the length limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class CrashHandlerTest {
    @Test
    public void theCrashStillReachesThePreviousHandler() {
        AtomicReference<Throwable> seen = new AtomicReference<>();
        RuntimeException crash = new IllegalStateException("broken");
        // No first argument is given; the second is the previous handler, which records what it
        // receives.
        new CrashHandler(null, (thread, thrown) -> seen.set(thrown)).uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, seen.get());
    }

    @Test
    public void theSummaryIsCutOnACharacterBoundary() {
        // 127 ASCII bytes, then a two-byte character that would end past the 128 kept.
        String message = "x".repeat(127 - "java.lang.Error: ".length()) + "é and more";
        byte[] summary = CrashHandler.summary(new Error(message));
        // Worked: the prefix is 17 bytes and 110 x follow, so the two bytes of é would end at 129
        // and the summary stops at 127.
        assertEquals(127, summary.length);
        assertEquals("java.lang.Error: " + "x".repeat(110), new String(summary, StandardCharsets.UTF_8));
    }
}
