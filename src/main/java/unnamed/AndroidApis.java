/*
 * Each static method makes one call on the platform object it is given and returns that call's
 * result unchanged. The class keeps no state and adds no checks, so a null argument fails inside
 * the method with a NullPointerException.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Static accessors for newer platform APIs.
 */
public abstract class AndroidApis {
    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }

    /**
     * Always passes false; nothing here turns identity sharing back on for the same options.
     */
    public static void disableShareIdentity(ActivityOptions options) {
        options.setShareIdentityEnabled(false);
    }

    /**
     * Reads a static constant, so no node is needed.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getScrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    /**
     * Arguments reach the platform call in the order deviceId, axis, source; the minimum variant
     * below keeps the same order.
     */
    public static int getScaledMaximumFlingVelocity(
            ViewConfiguration configuration, int deviceId, int axis, int source) {
        return configuration.getScaledMaximumFlingVelocity(deviceId, axis, source);
    }

    public static int getScaledMinimumFlingVelocity(
            ViewConfiguration configuration, int deviceId, int axis, int source) {
        return configuration.getScaledMinimumFlingVelocity(deviceId, axis, source);
    }

    public static float getAxisVelocity(VelocityTracker tracker, int axis) {
        return tracker.getAxisVelocity(axis);
    }

    public static boolean isAccessibilityDataSensitive(AccessibilityNodeInfo node) {
        return node.isAccessibilityDataSensitive();
    }

    public static boolean hasGainmap(Bitmap bitmap) {
        return bitmap.hasGainmap();
    }

    public static CharSequence getContainerTitle(AccessibilityNodeInfo info) {
        return info.getContainerTitle();
    }

    /**
     * Writes the bounds into the caller's Rect instead of returning them, overwriting whatever it
     * held.
     */
    public static void getBoundsInWindow(AccessibilityNodeInfo info, Rect outBounds) {
        info.getBoundsInWindow(outBounds);
    }
}
