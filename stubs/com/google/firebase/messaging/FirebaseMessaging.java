// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (its obfuscated members as Weft reaches them): a token sync registers the app's id (random, made once and kept) with the push service (c) and hands the token it answers to the app's messaging service.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import unnamed.CompletedTask;
import unnamed.RpcClient;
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
    private String token;

    public FirebaseMessaging(Context context, RpcHolder rpc, boolean autoInit, boolean proxyNotifications) {
        this.b = context;
        this.c = rpc;
        this.f = new AutoInit(autoInit);
        this.proxyNotifications = proxyNotifications;
    }

    /** The token held, or null before the first sync. */
    public Object d() {
        return token;
    }

    /** Whether the token needs fetching again: always when there is none. */
    public boolean h(Object token) {
        return token == null;
    }

    /** Schedules a token sync after delaySeconds, on the main thread. */
    public void g(long delaySeconds) {
        k = true;
        new Handler(Looper.getMainLooper()).postDelayed(this::sync, delaySeconds * 1000);
    }

    private void sync() {
        Bundle request = new Bundle();
        // The app id is registered once and kept, as the client keeps its store, so the push
        // service answers the same token until it is refreshed.
        SharedPreferences store = b.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        String appId = store.getString("appid", null);
        if (appId == null) {
            appId = UUID.randomUUID().toString();
            store.edit().putString("appid", appId).commit();
        }
        request.putString("appid", appId);
        request.putString("sender", b.getPackageName());
        CompletedTask answer = ((RpcClient) c.client).sendRequest(request);
        k = false;
        if (!answer.isSuccessful()) {
            return;
        }
        token = ((Bundle) answer.getResult()).getString("registration_id");
        ResolveInfo service = b.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(b.getPackageName()), 0);
        if (service != null) {
            b.startService(new Intent("com.google.firebase.messaging.NEW_TOKEN")
                    .setClassName(b, service.serviceInfo.name).putExtra("token", token));
        }
    }

    /** Whether Play services may show this app's notifications (proxy notifications). */
    public boolean f() {
        return proxyNotifications;
    }

    /** Sets up proxy notifications; nothing to set up without Play services. */
    public void e() {
    }
}
