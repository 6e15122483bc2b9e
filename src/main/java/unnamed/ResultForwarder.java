/*
 * Channel result callback whose behavior is chosen by variant. Variant 0 turns the mediaItems list
 * in a result map into media items for a MediaResult. Variant 1 finishes a BudgetNotifier prompt:
 * it clears the showing and pending flags, runs and then drops any onFinished action, and on a
 * budgetReached success it also records the current date. Any other variant hands each callback to
 * the main thread together with its arguments.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ResultForwarder implements ChannelResult {
    /**
     * Selects the behavior and what target holds: a MediaResult for 0, a Context for 1; other
     * variants do not read it here.
     */
    public final int variant;
    public final Object target;

    public ResultForwarder(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        Object target = this.target;
        switch (this.variant) {
            case 0:
                ((MediaResult) target).sendError(new Bundle());
                throw null;
            case 1:
                // The flags are cleared before onFinished runs, so the action sees the notifier
                // idle. The action is dropped afterwards, so a later callback does not run it
                // again.
                BudgetNotifier.showing = false;
                BudgetNotifier.pending = false;
                Action onFinished = BudgetNotifier.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                BudgetNotifier.onFinished = null;
                break;
            default:
                // The error code, message and details are captured and delivered later on the main
                // thread.
                MainThread.post(new TaskInvoker(this, errorCode, errorMessage, errorDetails, 7));
                break;
        }
    }

    @Override
    public void notImplemented() {
        switch (this.variant) {
            case 0:
                ((MediaResult) this.target).sendError(new Bundle());
                throw null;
            case 1:
                BudgetNotifier.showing = false;
                BudgetNotifier.pending = false;
                Action onFinished = BudgetNotifier.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                BudgetNotifier.onFinished = null;
                break;
            default:
                MainThread.post(new OneArgTask(13, this));
                break;
        }
    }

    @Override
    public void success(Object result) {
        switch (this.variant) {
            case 0:
                // result must be a map whose mediaItems entry is a list of maps, and each map
                // becomes one item, in order.
                List list = (List) ((Map) result).get("mediaItems");
                ArrayList arrayList = new ArrayList();
                for (Map map : (List<Map>) list) {
                    arrayList.add(MediaItems.fromMap(map));
                }
                ((MediaResult) this.target).sendResult(arrayList);
                break;
            case 1:
                Context context = (Context) this.target;
                // Only a String equal to budgetReached triggers the write. Any other value or type
                // just finishes the prompt. The date is formatted as yyyy-MM-dd in the default
                // time zone and saved asynchronously through apply.
                if (Equality.areEqual(result instanceof String ? (String) result : null, "budgetReached")) {
                    // Remember the day on which the budget was used up.
                    context.getSharedPreferences("weft", Context.MODE_PRIVATE).edit().putString("indexSpentOn", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())).apply();
                }
                BudgetNotifier.showing = false;
                BudgetNotifier.pending = false;
                Action onFinished = BudgetNotifier.onFinished;
                if (onFinished != null) {
                    onFinished.invoke();
                }
                BudgetNotifier.onFinished = null;
                break;
            default:
                // The result is captured and delivered later on the main thread.
                MainThread.post(new ActionRunner(15, this, result));
                break;
        }
    }
}
