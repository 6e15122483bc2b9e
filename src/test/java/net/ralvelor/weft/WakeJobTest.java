/*
 * Checks that WakeJob keeps its running job in the static pendingJob and finishes it 150 seconds
 * later, and that once the static released flag is set a new job ends at once without being kept.
 * tearDown resets both statics.
 */
package net.ralvelor.weft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WakeJobTest {
    @After
    public void tearDown() {
        WakeJob.released = false;
        WakeJob.pendingJob = null;
    }

    @Test
    public void keepsItsJobAndReleasesItAfterTheDelay() {
        WakeJob job = Robolectric.buildService(WakeJob.class).create().get();

        assertTrue(job.onStartJob(null));

        // pendingJob is a pair whose first element is the job being held.
        assertSame(job, WakeJob.pendingJob.first);
        ShadowJobService shadow = Shadow.extract(job);
        // 149 seconds is one short of the delay, so the job is still open; the next second reaches
        // 150, finishes it and clears pendingJob.
        ShadowLooper.idleMainLooper(149, TimeUnit.SECONDS);
        assertFalse(shadow.getIsJobFinished());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(shadow.getIsJobFinished());
        assertNull(WakeJob.pendingJob);
    }

    @Test
    public void aReleasedJobEndsAtOnce() {
        WakeJob.released = true;
        // False from onStartJob means no work goes on, so nothing is stored.
        assertFalse(Robolectric.buildService(WakeJob.class).create().get().onStartJob(null));
        assertNull(WakeJob.pendingJob);
    }
}
