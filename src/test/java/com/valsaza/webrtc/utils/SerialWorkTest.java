/*
 * Checks SerialWork's handling of failures. Without a done callback, a failing job is logged as
 * "name failed". With one, the failure goes to done, on the main executor, and nothing is logged
 * as failed. A job that succeeds hands null to done.
 */
package com.valsaza.webrtc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SerialWorkTest {
    @Test
    public void logsAFailedJobAndHandsFailuresToDoneOnTheMainExecutor() {
        List<String> lines = new ArrayList<>();
        List<String> order = new ArrayList<>();
        RuntimeException boom = new IllegalStateException("boom");
        // Both executors run at once and record their name, so order shows which executor each
        // step used.
        SerialWork work = new SerialWork(r -> { order.add("worker"); r.run(); },
                r -> { order.add("main"); r.run(); }, (message, cause) -> lines.add(message));

        work.run("save", () -> { throw boom; });
        assertEquals("save failed", lines.get(lines.size() - 1));

        RuntimeException[] seen = {null};
        lines.clear();
        work.run("load", () -> { throw boom; }, failure -> seen[0] = failure);
        assertSame(boom, seen[0]);
        // The first run used only the worker because it had no done callback; the second used the
        // worker and then main.
        assertEquals(List.of("worker", "worker", "main"), order);
        assertEquals(0, lines.stream().filter(l -> l.endsWith("failed")).count());

        work.run("ok", () -> { }, failure -> seen[0] = failure);
        // seen held boom before this call, so null here proves done was called with null on
        // success.
        assertNull(seen[0]);
    }
}
