/*
 * Runs one of two messaging tasks on a FirebaseMessaging instance, picked by kind. Kind 0 calls
 * g(0L) when f.e() and h(d()) are true and k is false, checked under the instance lock. Any other
 * kind syncs proxy_retention on API 29 and later. When the stored flag is missing or differs from
 * f(), it sends an RPC carrying the new flag, or uses a failed task with SERVICE_NOT_AVAILABLE
 * when the GMS version code is below 241100000, and attaches ProxyRetentionListener. It then calls
 * e() when f() is true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class TokenRefreshTask implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public TokenRefreshTask(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        int requestId;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (this.kind) {
            case 0:
                if (firebaseMessaging.f.e()) {
                    if (firebaseMessaging.h(firebaseMessaging.d())) {
                        // Holding the instance lock makes the check of k and the call to g(0L) one
                        // step for other code synchronized on the same instance.
                        synchronized (firebaseMessaging) {
                            if (!firebaseMessaging.k) {
                                firebaseMessaging.g(0L);
                            }
                        }
                    }
                }
                break;
            default:
                Context context = firebaseMessaging.b;
                ProxyInitializer.initialize(context);
                RpcHolder rpcHolder = firebaseMessaging.c;
                boolean enabled = firebaseMessaging.f();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    SharedPreferences preferences = ProxyPreferences.get(context);
                    // Example: stored true and enabled false differ, so an RPC is sent; stored
                    // true and enabled true match, so nothing is sent.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != enabled) {
                        RpcClient client = (RpcClient) rpcHolder.client;
                        PendingTask task;
                        if (client.metadata.getGmsVersionCode() < 241100000) {
                            task = PendingTask.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", enabled);
                            MessengerClient messenger = MessengerClient.getInstance(client.context);
                            // The id is taken and advanced under the messenger's lock, so
                            // concurrent senders get distinct ids; with nextRequestId at 7 this
                            // request uses 7 and the next gets 8.
                            synchronized (messenger) {
                                requestId = messenger.nextRequestId;
                                messenger.nextRequestId = requestId + 1;
                            }
                            task = messenger.send(new RpcRequest(requestId, 4, bundle, 0));
                        }
                        TaskExecutor executor = new TaskExecutor(0);
                        ProxyRetentionListener listener = new ProxyRetentionListener(context, enabled);
                        task.addResultCallback(executor, listener);
                    }
                }
                // f() is read again here, separately from enabled captured above.
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e();
                }
                break;
        }
    }
}
