// Stand-in for Google Play services' com.google.android.gms.location.ActivityTransitionResult (the activity transitions a broadcast carries): only what Weft calls.
package com.google.android.gms.location;

import android.content.Intent;

import java.io.Serializable;
import java.util.List;

public final class ActivityTransitionResult implements Serializable {
    /** Where the service puts the result in the broadcast's intent. */
    public static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = transitionEvents;
    }

    /** The result intent carries, or null when it carries none. */
    public static ActivityTransitionResult extractResult(Intent intent) {
        Object result = intent.getSerializableExtra(EXTRA);
        return result instanceof ActivityTransitionResult ? (ActivityTransitionResult) result : null;
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }
}
