// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (its obfuscated members as Weft reaches them): there is no push service here, so no token is ever held.
package com.google.firebase.messaging;

import android.content.Context;

import unnamed.RpcHolder;

public class FirebaseMessaging {
    /** Whether the token is fetched on its own (auto-init). */
    public static final class AutoInit {
        public final boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean e() {
            return enabled;
        }
    }

    public final AutoInit f;
    public final Context b;
    public final RpcHolder c;
    /** A token sync is scheduled or running. */
    public boolean k;
    public final boolean proxyNotifications;

    public FirebaseMessaging(Context context, RpcHolder rpc, boolean autoInit, boolean proxyNotifications) {
        this.b = context;
        this.c = rpc;
        this.f = new AutoInit(autoInit);
        this.proxyNotifications = proxyNotifications;
    }

    /** The stored token; none here. */
    public Object d() {
        return null;
    }

    /** Whether the token needs fetching again: always when there is none. */
    public boolean h(Object token) {
        return token == null;
    }

    /** Schedules a token sync after delaySeconds; here only marked as scheduled. */
    public void g(long delaySeconds) {
        k = true;
    }

    /** Whether Play services may show this app's notifications (proxy notifications). */
    public boolean f() {
        return proxyNotifications;
    }

    /** Sets up proxy notifications; nothing to set up without Play services. */
    public void e() {
    }
}
