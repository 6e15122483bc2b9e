// Stand-in for Guava's AbstractFuture as the shrunk code names it: a for addListener, n for set, o for setException.
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public abstract class a<V> extends AbstractFuture<V> {
    public void a(Runnable listener, Executor executor) {
        addListener(listener, executor);
    }

    public boolean n(V value) {
        return set(value);
    }

    public boolean o(Throwable thrown) {
        return setException(thrown);
    }
}
