// Stand-in for the data transport back end (the server events are uploaded to): it keeps what it is sent.
package com.google.android.datatransport.cct;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CctBackend {
    /** Each event sent: backend, priority, source, encoding, payload bytes, code. */
    public static final List<Object[]> SENT = new CopyOnWriteArrayList<>();

    private CctBackend() {
    }

    public static void send(String backend, String priority, String source, String encoding, byte[] payload, Integer code) {
        SENT.add(new Object[] {backend, priority, source, encoding, payload, code});
    }
}
