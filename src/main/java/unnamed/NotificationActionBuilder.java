/*
 * Collects the parts of a notification action: an icon, title, intent, extras, remote inputs and
 * behavior flags. They sit in public fields that callers may adjust after construction. build then
 * checks them and produces a NotificationAction, sorting the remote inputs into data-only and text
 * groups.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationActionBuilder {
    public final IconCompat icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final Bundle extras;
    /**
     * Null until a caller supplies a list; build treats null as no inputs.
     */
    public ArrayList remoteInputs;
    public boolean allowGeneratedReplies;
    public int semanticAction;
    public boolean showsUserInterface;
    public boolean contextual;
    public boolean authenticationRequired;

    public NotificationActionBuilder(int iconRes, CharSequence title, PendingIntent intent) {
        // A resource id of 0 means no icon.
        this(iconRes != 0 ? IconCompat.createWithResource(null, "", iconRes) : null, title, intent, new Bundle());
    }

    public NotificationActionBuilder(IconCompat icon, CharSequence title, PendingIntent pendingIntent) {
        this(icon, title, pendingIntent, new Bundle());
    }

    public NotificationActionBuilder(IconCompat icon, CharSequence title, PendingIntent actionIntent, Bundle extras) {
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
        this.contextual = false;
        this.authenticationRequired = false;
        this.icon = icon;
        this.title = NotificationBuilder.limitLength(title);
        this.actionIntent = actionIntent;
        this.remoteInputs = null;
        this.allowGeneratedReplies = true;
        this.semanticAction = 0;
        this.showsUserInterface = true;
        this.contextual = false;
        this.authenticationRequired = false;
        this.extras = extras;
    }

    public final NotificationAction build() {
        // A contextual action needs an intent; without one, build warns and returns null rather
        // than an action.
        if (this.contextual && this.actionIntent == null) {
            DebugLog.warn("Contextual Actions must contain a valid PendingIntent");
            return null;
        } else {
            ArrayList dataOnlyInputs = new ArrayList<>();
            ArrayList textInputs = new ArrayList<>();
            ArrayList inputs = this.remoteInputs;
            if (inputs != null) {
                Iterator iterator = inputs.iterator();

                while (iterator.hasNext()) {
                    ActionRemoteInput input = (ActionRemoteInput) iterator.next();
                    // Data-only means no free-form text, no choices (null or empty) and at least
                    // one allowed data type. For example, free-form off, empty choices and one
                    // data type land here, while adding a single choice sends the input to the
                    // text group.
                    if (!input.allowFreeFormInput
                            && ((input.choices == null)
                            || (input.choices.length == 0))
                            && !input.allowedDataTypes.isEmpty()) {
                        dataOnlyInputs.add(input);
                    } else {
                        textInputs.add(input);
                    }
                }
            }

            // An empty group is passed on as null, not as an empty array.
            ActionRemoteInput[] dataOnlyArray = null;
            if (!dataOnlyInputs.isEmpty()) {
                dataOnlyArray = (ActionRemoteInput[]) dataOnlyInputs.toArray(new ActionRemoteInput[dataOnlyInputs.size()]);
            }

            ActionRemoteInput[] textArray = null;
            if (!textInputs.isEmpty()) {
                textArray = (ActionRemoteInput[]) textInputs.toArray(new ActionRemoteInput[textInputs.size()]);
            }

            // The text group comes before the data-only group in the argument order.
            return new NotificationAction(this.icon, this.title, this.actionIntent, this.extras, textArray, dataOnlyArray,
                    this.allowGeneratedReplies, this.semanticAction, this.showsUserInterface, this.contextual,
                    this.authenticationRequired);
        }
    }
}
