/*
 * Holds one notification action: icon, title, the intent fired on tap, extras, and flags for
 * generated replies, semantic kind, showing UI, contextual placement and needing authentication.
 * Remote inputs arrive in two arrays, text-taking ones and data-only ones. The constructor stores
 * every argument as given.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A notification's action as NotificationActionBuilder makes it; inputs are split into text and data-only ones. */
public final class NotificationAction {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    public final ActionRemoteInput[] remoteInputs;
    public final ActionRemoteInput[] dataOnlyRemoteInputs;
    public final boolean allowGeneratedReplies;
    /**
     * Stored as a plain int; no range is checked here.
     */
    public final int semanticAction;
    public final boolean showsUserInterface;
    public final boolean contextual;
    public final boolean authenticationRequired;

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras,
            ActionRemoteInput[] remoteInputs, ActionRemoteInput[] dataOnlyRemoteInputs, boolean allowGeneratedReplies,
            int semanticAction, boolean showsUserInterface, boolean contextual, boolean authenticationRequired) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
        this.extras = extras;
        // Both input arrays and the extras bundle are kept by reference, so a caller that changes
        // them afterwards changes this action too.
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.showsUserInterface = showsUserInterface;
        this.contextual = contextual;
        this.authenticationRequired = authenticationRequired;
    }
}
