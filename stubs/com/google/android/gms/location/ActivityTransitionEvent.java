// Stand-in for Google Play services' com.google.android.gms.location.ActivityTransitionEvent (one activity entered or left): only what Weft calls.
package com.google.android.gms.location;

import java.io.Serializable;

public final class ActivityTransitionEvent implements Serializable {
    private final int activityType;
    private final int transitionType;

    /** activityType is a DetectedActivity type (0 in a vehicle); transitionType 0 enters, 1 exits. */
    public ActivityTransitionEvent(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
