/*
 * A single two-argument callback whose behaviour is fixed by kind at construction, with invoke
 * switching on it. Most kinds cast both arguments, null-check them with getClass, then answer a
 * ChannelResult, log through AppLog, build an ExecutionContext or schedule work. Kinds that
 * receive an ArgumentBundle act on one method name only and answer notImplemented for any other.
 * Kinds 6, 8 and 20 take an accumulator and a ContextElement and return the next accumulator.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.valsaza.webrtc.audio.AudioSwitchManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

public final class PluginMethodHandler implements BinaryFunction {
    public final int kind;

    public PluginMethodHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A kind outside 0 to 25 reaches default, which replies null; an argument of the wrong
        // type fails with ClassCastException at its cast.
        switch (this.kind) {
            case 0:
                String message = (String) first;
                Throwable thrown = (Throwable) second;
                message.getClass();
                thrown.getClass();
                AppLog.log(5, "Channel", message, thrown);
                return Unit.INSTANCE;
            case 1:
                ChannelResult result = (ChannelResult) first;
                Unit stream = (Unit) second;
                result.getClass();
                stream.getClass();
                // Kinds 1, 5, 14 and 19 all reply FALSE and differ only in the type of the second
                // argument they check.
                result.success(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Returns whatever setPreferredOutputs returns rather than Unit.INSTANCE.
                return AudioSwitchManager.setPreferredOutputs((List) first, (Resumable) second);
            case 3:
                ChannelResult result2 = (ChannelResult) first;
                Unit stream2 = (Unit) second;
                result2.getClass();
                stream2.getClass();
                // Kinds 3, 7, 15 and the default reply null after the same two checks.
                result2.success(null);
                return Unit.INSTANCE;
            case 4:
                ArgumentBundle call = (ArgumentBundle) first;
                ChannelResult result3 = (ChannelResult) second;
                call.getClass();
                result3.getClass();
                // Only the method name set is handled; on is true only when the argument equals
                // Boolean.TRUE, so a missing or non-boolean value turns the effect off.
                if (Equality.equal(call.method, "set")) {
                    boolean on = Equality.equal(call.get("on"), Boolean.TRUE);
                    // When on, image is cast to String inside the constructor call, so a
                    // non-string image throws ClassCastException before any state changes.
                    BackgroundProcessor.backgroundConfig = on ? new BackgroundConfig((String) call.get("image")) : null;
                    // lastFrame is cleared whether the effect is turned on or off; only turning it
                    // off also queues a PostedTask of kind 4 on the executor, before the reply is
                    // sent.
                    BackgroundProcessor.lastFrame = null;
                    if (!on) {
                        BackgroundProcessor.executor.execute(new PostedTask(4));
                    }
                    result3.success(null);
                } else {
                    result3.notImplemented();
                }
                return Unit.INSTANCE;
            case 5:
                ChannelResult result4 = (ChannelResult) first;
                String code = (String) second;
                result4.getClass();
                code.getClass();
                result4.success(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                String acc = (String) first;
                ContextElement element = (ContextElement) second;
                acc.getClass();
                element.getClass();
                // Joins elements with a comma: starting from "", elements A then B give "A" and
                // then "A, B".
                return acc.length() == 0 ? element.toString() : acc + ", " + element;
            case 7:
                ChannelResult statsResult = (ChannelResult) first;
                Context payload = (Context) second;
                statsResult.getClass();
                payload.getClass();
                statsResult.success(null);
                return Unit.INSTANCE;
            case 8:
                // re-adds the element while keeping any interceptor outermost
                ExecutionContext accumulated = (ExecutionContext) first;
                ContextElement addedElement = (ContextElement) second;
                ExecutionContext combined = addedElement;
                accumulated.getClass();
                combined.getClass();
                // Removing the added element's key first means an older element with the same key
                // is replaced rather than kept twice.
                ExecutionContext remaining = accumulated.minusKey(addedElement.getKey());
                EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                if (remaining != empty) {
                    InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                    ContextInterceptor interceptor = (ContextInterceptor) remaining.get(interceptorKey);
                    // With no interceptor, the added element is placed in front of what remains.
                    if (interceptor == null) {
                        combined = new CombinedContext(addedElement, remaining);
                    } else {
                        ExecutionContext others = remaining.minusKey(interceptorKey);
                        // If the interceptor was all that remained, the result is the interceptor
                        // followed by the added element.
                        if (others == empty) {
                            combined = new CombinedContext(interceptor, combined);
                        } else {
                            combined = new CombinedContext(interceptor, new CombinedContext(addedElement, others));
                        }
                    }
                }
                return combined;
            case 9:
                Boolean sawEnd = (Boolean) first;
                sawEnd.booleanValue();
                ContextElement endElement = (ContextElement) second;
                // Returns the flag unchanged; booleanValue only forces a NullPointerException on
                // null.
                return sawEnd;
            case 10:
                // Kinds 10 and 11 behave the same, adding the element with the context's own plus.
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 11:
                return ((ExecutionContext) first).plus((ContextElement) second);
            case 12:
                DataStoreScope scope = (DataStoreScope) first;
                Throwable cause = (Throwable) second;
                scope.getClass();
                // With no cause the deferred still completes exceptionally, with a
                // CancellationException carrying a fixed message; otherwise it completes with the
                // given cause.
                scope.deferred.completeExceptionally(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
                return Unit.INSTANCE;
            case 13:
                ChannelResult result5 = (ChannelResult) first;
                Unit perms = (Unit) second;
                result5.getClass();
                perms.getClass();
                result5.success(EmptyItems.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ChannelResult result6 = (ChannelResult) first;
                File paramFile = (File) second;
                result6.getClass();
                paramFile.getClass();
                result6.success(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                ChannelResult result7 = (ChannelResult) first;
                List perms2 = (List) second;
                result7.getClass();
                perms2.getClass();
                result7.success(null);
                return Unit.INSTANCE;
            case 16:
                String tag = (String) first;
                Throwable failure = (Throwable) second;
                tag.getClass();
                failure.getClass();
                AppLog.log(5, "HeldActions", tag, failure);
                return Unit.INSTANCE;
            case 17:
                List grantedList = (List) first;
                Resumable continuation = (Resumable) second;
                grantedList.getClass();
                return Unit.INSTANCE;
            case 18:
                ArgumentBundle call2 = (ArgumentBundle) first;
                ChannelResult result8 = (ChannelResult) second;
                call2.getClass();
                result8.getClass();
                // Only take is handled: it replies with every queued log entry and empties the
                // queue.
                if (Equality.equal(call2.method, "take")) {
                    EntryQueue logs = AppLog.entries;
                    List snapshot;
                    // Copy and clear both run while holding the queue's monitor, so no code
                    // synchronized on the same queue can add an entry between them.
                    synchronized (logs) {
                        snapshot = ListCopies.copyOf(logs);
                        logs.clear();
                    }
                    result8.success(snapshot);
                } else {
                    result8.notImplemented();
                }
                return Unit.INSTANCE;
            case 19:
                ChannelResult result9 = (ChannelResult) first;
                Activity activity = (Activity) second;
                result9.getClass();
                activity.getClass();
                result9.success(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                int count = ((Integer) first).intValue();
                ContextElement context = (ContextElement) second;
                // Counts elements: each call adds one, so starting from 0, three elements give 3.
                return Integer.valueOf(count + 1);
            case 21:
                ContextElement groupContext = (ContextElement) second;
                return first;
            case 22:
                // Only a null first argument passes; any other value goes to Checks.fail.
                if (first == null) {
                    ContextElement nullCaseElement = (ContextElement) second;
                } else {
                    Checks.fail();
                }
                return null;
            case 23:
                ValueHolder holder = (ValueHolder) first;
                ContextElement holderElement = (ContextElement) second;
                return holder;
            case 24:
                long delayMillis = ((Long) first).longValue();
                ThrowingSupplier supplier = (ThrowingSupplier) second;
                supplier.getClass();
                // first, unboxed from Long, is the delay given to postDelayed; the supplier is
                // wrapped in a SupplierRunnable of kind 5 and posted to mainHandler rather than
                // run now.
                MainHandlerHolder.mainHandler.postDelayed(new SupplierRunnable(supplier, 5), delayMillis);
                return Unit.INSTANCE;
            default:
                ChannelResult result10 = (ChannelResult) first;
                Unit thrown2 = (Unit) second;
                result10.getClass();
                thrown2.getClass();
                result10.success(null);
                return Unit.INSTANCE;
            case 25:
                ArgumentBundle call3 = (ArgumentBundle) first;
                ChannelResult result11 = (ChannelResult) second;
                call3.getClass();
                result11.getClass();
                if (Equality.equal(call3.method, "stripAudio")) {
                    String input = (String) call3.get("input");
                    String output = (String) call3.get("output");
                    // Both paths must be present; if either is missing, the reply is an error with
                    // code args and no work starts.
                    if (input == null || output == null) {
                        result11.error("args", "input and output needed", null);
                    } else {
                        StripAudioTask task = new StripAudioTask(2, input, output);
                        // No reply is sent here; the task is passed to runOn with
                        // MainThread.executor and the label strip.
                        result11.runOn(MainThread.executor, "strip", task);
                    }
                } else {
                    result11.notImplemented();
                }
                return Unit.INSTANCE;
        }
    }
}
