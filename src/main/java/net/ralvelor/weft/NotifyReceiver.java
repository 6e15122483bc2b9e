package net.ralvelor.weft;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import unnamed.ActionRunner;
import unnamed.FinishTask;
import unnamed.Latch;
import unnamed.ValuePair;
import unnamed.RoomActions;
import unnamed.TextChecks;

/** Sends replies and marks-read from a notification, usually while the app is in the
 * background. */
public final class NotifyReceiver extends BroadcastReceiver {
    public static final int zero = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String roomId = intent.getStringExtra("net.ralvelor.weft.ROOM");
        if (roomId == null) {
            return;
        }
        String action = intent.getAction();
        // The pair holds what to do, and the reply text when the action is the reply.
        String pendingReply = null;
        ValuePair pendingAction;
        if ("net.ralvelor.weft.MARK_READ".equals(action)) {
            pendingAction = new ValuePair("read", null);
        } else if ("net.ralvelor.weft.REPLY".equals(action)) {
            Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
            if (remoteInput != null) {
                CharSequence reply = remoteInput.getCharSequence("text");
                if (reply != null) {
                    pendingReply = reply.toString();
                }
            }
            // Only a reply with some non-blank text goes on.
            if (pendingReply == null || TextChecks.isBlank(pendingReply)) {
                return;
            }
            pendingAction = new ValuePair("reply", pendingReply);
        } else {
            return;
        }
        String actionName = (String) pendingAction.first;
        String actionText = (String) pendingAction.second;

        // Keep this receiver alive until the action completes.
        PendingResult pending = goAsync();
        final Handler finisher = new Handler(Looper.getMainLooper());
        final Latch done = new Latch();
        final FinishTask finish = new FinishTask(7, done, pending);
        // Give up and finish after eight seconds.
        finisher.postDelayed(finish, 8000);
        // Send the action, then mark the room's notification as seen.
        RoomActions.sendAction(context, actionName, roomId, actionText, new ActionRunner(18, finisher, finish));
        RoomActions.markSeen(context, roomId);
    }
}
