/*
 * Reports the outcome of asynchronous calls to a ResultSink. invoke serves as a Kotlin callback:
 * it unboxes the Result, turns a failure into an error list or a success into a value list, and
 * hands at most one list to sink.accept per call. success and error bypass that wrapping and call
 * the sink's own methods. dispatch runs a job on a given executor, then posts the answer through
 * success or error on the main thread. The sink and caseIndex are fixed at construction and shared
 * by all three paths.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Result into the list handed to the sink. Success goes through ListUtil.successList,
 * failure through ListUtil.failureList as a three-element list. The caseIndex decides which
 * exception type gets its own fields and how the success value is cast.
 */
public final class ResultCallback implements Function1 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 15 have their own case, and every other
     * value, 16 or negative alike, falls to default.
     */
    public final int caseIndex;

    /**
     * Receives every answer from invoke, success, error and dispatch, and is never reassigned.
     */
    public final ResultSink sink;

    public ResultCallback(ResultSink sink, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sink = sink;
    }

    /**
     * Expects a boxed kotlin Result, and any other argument throws ClassCastException at the unbox
     * cast before the sink is called. Returns Unit.INSTANCE on every path that completes.
     */
    @Override
    public final Object invoke(Object result) {
        PairDetailException pairDetailException;
        TripleFieldException tripleFieldException;
        TripleFieldError tripleFieldError;
        int i = this.caseIndex;
        ResultSink resultSink = this.sink;
        Unit unit = Unit.INSTANCE;
        // Stays null unless a failure is found. In the typed cases, a non-null value after the
        // failure block is how the code tells failure from success.
        List arrayList = null;
        // Cases fall into groups by how failures are wrapped. Cases 0 to 2 always use the generic
        // three-string form, and 3 to 5 recognise PairDetailException. Cases 6 to 11 and 13 to 15
        // recognise TripleFieldException, while 12 and default recognise TripleFieldError.
        switch (i) {
            case 0:
                Object obj2 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull = Result.exceptionOrNull_impl(obj2);
                // Any Throwable counts. Case 0 has no typed exception, so every failure becomes
                // the generic list.
                if (exceptionOrNull != null) {
                    // Example: a failure of IllegalStateException("boom") with no cause becomes
                    // ["IllegalStateException", "java.lang.IllegalStateException: boom", "Cause:
                    // null, Stacktrace: " followed by the trace text].
                    resultSink.accept(ListUtil.failureList(new String[]{exceptionOrNull.getClass().getSimpleName(), String.valueOf(exceptionOrNull), "Cause: " + exceptionOrNull.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull)}));
                    return unit;
                }
                // Reached only when exceptionOrNull_impl was null, so isFailure_impl is false and
                // the raw value is passed. A value that is not a String throws ClassCastException
                // here, and the sink receives nothing.
                resultSink.accept(ListUtil.successList((String) (Result.isFailure_impl(obj2) ? null : obj2)));
                return unit;
            case 1:
                Object obj3 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull2 = Result.exceptionOrNull_impl(obj3);
                if (exceptionOrNull2 != null) {
                    resultSink.accept(ListUtil.failureList(new String[]{exceptionOrNull2.getClass().getSimpleName(), String.valueOf(exceptionOrNull2), "Cause: " + exceptionOrNull2.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull2)}));
                    return unit;
                }
                // Same as case 0, but the success value must be a ResultHolder or null.
                resultSink.accept(ListUtil.successList((ResultHolder) (Result.isFailure_impl(obj3) ? null : obj3)));
                return unit;
            case 2:
                Object obj4 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull3 = Result.exceptionOrNull_impl(obj4);
                if (exceptionOrNull3 != null) {
                    resultSink.accept(ListUtil.failureList(new String[]{exceptionOrNull3.getClass().getSimpleName(), String.valueOf(exceptionOrNull3), "Cause: " + exceptionOrNull3.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull3)}));
                    return unit;
                }
                // The success value is cast to List. A null value passes the cast and is wrapped
                // as is.
                resultSink.accept(ListUtil.successList((List) (Result.isFailure_impl(obj4) ? null : obj4)));
                return unit;
            case 3:
                Object obj5 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull4 = Result.exceptionOrNull_impl(obj5);
                if (exceptionOrNull4 != null) {
                    // A PairDetailException supplies its own code and detail instead of the
                    // generic class name and message.
                    if (exceptionOrNull4 instanceof PairDetailException) {
                        pairDetailException = (PairDetailException) exceptionOrNull4;
                    } else {
                        pairDetailException = null;
                    }
                    if (pairDetailException != null) {
                        // The third slot is always null for this type, e.g. code c and detail d
                        // give [c, d, null].
                        arrayList = ListUtil.failureList(new Object[]{pairDetailException.code, pairDetailException.detail, null});
                    }
                    // Runs only when the failure was some other Throwable, so every failure ends
                    // with a non-null list.
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull4.getClass().getSimpleName(), String.valueOf(exceptionOrNull4), "Cause: " + exceptionOrNull4.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull4)});
                    }
                }
                // Non-null exactly when the Result was a failure, so the success wrap below is
                // then skipped.
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                // Success path for case 3. The value must be a List or null.
                resultSink.accept(ListUtil.successList((List) (Result.isFailure_impl(obj5) ? null : obj5)));
                return unit;
            // Handles failures and the List success value exactly as case 3 does.
            case 4:
                Object obj6 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull5 = Result.exceptionOrNull_impl(obj6);
                if (exceptionOrNull5 != null) {
                    if (exceptionOrNull5 instanceof PairDetailException) {
                        pairDetailException = (PairDetailException) exceptionOrNull5;
                    } else {
                        pairDetailException = null;
                    }
                    if (pairDetailException != null) {
                        arrayList = ListUtil.failureList(new Object[]{pairDetailException.code, pairDetailException.detail, null});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull5.getClass().getSimpleName(), String.valueOf(exceptionOrNull5), "Cause: " + exceptionOrNull5.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull5)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((List) (Result.isFailure_impl(obj6) ? null : obj6)));
                return unit;
            // Also identical to case 3, including the List cast on success.
            case 5:
                Object obj7 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull6 = Result.exceptionOrNull_impl(obj7);
                if (exceptionOrNull6 != null) {
                    if (exceptionOrNull6 instanceof PairDetailException) {
                        pairDetailException = (PairDetailException) exceptionOrNull6;
                    } else {
                        pairDetailException = null;
                    }
                    if (pairDetailException != null) {
                        arrayList = ListUtil.failureList(new Object[]{pairDetailException.code, pairDetailException.detail, null});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull6.getClass().getSimpleName(), String.valueOf(exceptionOrNull6), "Cause: " + exceptionOrNull6.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull6)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((List) (Result.isFailure_impl(obj7) ? null : obj7)));
                return unit;
            // From here on, the typed exception carries a third field, extra, which fills the last
            // slot of the failure list instead of null.
            case 6:
                Object obj8 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull7 = Result.exceptionOrNull_impl(obj8);
                if (exceptionOrNull7 != null) {
                    if (exceptionOrNull7 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull7;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        // Example: a TripleFieldException with code c, detail d and extra e gives
                        // [c, d, e].
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull7.getClass().getSimpleName(), String.valueOf(exceptionOrNull7), "Cause: " + exceptionOrNull7.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull7)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                // The success value is dropped here and the sink always gets
                // ListUtil.successList(null). Cases 8, 9 and 11 do the same.
                resultSink.accept(ListUtil.successList(null));
                return unit;
            // Failure handling matches case 6. The success value must be a DataBundle or null and,
            // unlike in case 6, is passed on.
            case 7:
                Object obj9 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull8 = Result.exceptionOrNull_impl(obj9);
                if (exceptionOrNull8 != null) {
                    if (exceptionOrNull8 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull8;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull8.getClass().getSimpleName(), String.valueOf(exceptionOrNull8), "Cause: " + exceptionOrNull8.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull8)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((DataBundle) (Result.isFailure_impl(obj9) ? null : obj9)));
                return unit;
            // Failure handling matches case 6.
            case 8:
                Object obj10 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull9 = Result.exceptionOrNull_impl(obj10);
                if (exceptionOrNull9 != null) {
                    if (exceptionOrNull9 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull9;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull9.getClass().getSimpleName(), String.valueOf(exceptionOrNull9), "Cause: " + exceptionOrNull9.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull9)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList(null));
                return unit;
            // Failure handling matches case 6.
            case 9:
                Object obj11 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull10 = Result.exceptionOrNull_impl(obj11);
                if (exceptionOrNull10 != null) {
                    if (exceptionOrNull10 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull10;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull10.getClass().getSimpleName(), String.valueOf(exceptionOrNull10), "Cause: " + exceptionOrNull10.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull10)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList(null));
                return unit;
            // The success value must be a boxed Long. A value of another number type, such as an
            // Integer, fails the cast.
            case 10:
                Object obj12 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull11 = Result.exceptionOrNull_impl(obj12);
                if (exceptionOrNull11 != null) {
                    if (exceptionOrNull11 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull11;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull11.getClass().getSimpleName(), String.valueOf(exceptionOrNull11), "Cause: " + exceptionOrNull11.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull11)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((Long) (Result.isFailure_impl(obj12) ? null : obj12)));
                return unit;
            // Failure handling matches case 6.
            case 11:
                Object obj13 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull12 = Result.exceptionOrNull_impl(obj13);
                if (exceptionOrNull12 != null) {
                    if (exceptionOrNull12 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull12;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull12.getClass().getSimpleName(), String.valueOf(exceptionOrNull12), "Cause: " + exceptionOrNull12.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull12)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList(null));
                return unit;
            // Checks for TripleFieldError rather than TripleFieldException, so a
            // TripleFieldException reaching this case is reported in the generic three-string
            // form.
            case 12:
                Object obj14 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull13 = Result.exceptionOrNull_impl(obj14);
                if (exceptionOrNull13 != null) {
                    if (exceptionOrNull13 instanceof TripleFieldError) {
                        tripleFieldError = (TripleFieldError) exceptionOrNull13;
                    } else {
                        tripleFieldError = null;
                    }
                    if (tripleFieldError != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldError.code, tripleFieldError.detail, tripleFieldError.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull13.getClass().getSimpleName(), String.valueOf(exceptionOrNull13), "Cause: " + exceptionOrNull13.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull13)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                // The success value must be a Boolean or null.
                resultSink.accept(ListUtil.successList((Boolean) (Result.isFailure_impl(obj14) ? null : obj14)));
                return unit;
            // The success cast is String, as in case 0, but failures may carry
            // TripleFieldException fields.
            case 13:
                Object obj15 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull14 = Result.exceptionOrNull_impl(obj15);
                if (exceptionOrNull14 != null) {
                    if (exceptionOrNull14 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull14;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull14.getClass().getSimpleName(), String.valueOf(exceptionOrNull14), "Cause: " + exceptionOrNull14.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull14)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((String) (Result.isFailure_impl(obj15) ? null : obj15)));
                return unit;
            // The success value must be an ErrorInfo or null.
            case 14:
                Object obj16 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull15 = Result.exceptionOrNull_impl(obj16);
                if (exceptionOrNull15 != null) {
                    if (exceptionOrNull15 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull15;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull15.getClass().getSimpleName(), String.valueOf(exceptionOrNull15), "Cause: " + exceptionOrNull15.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull15)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((ErrorInfo) (Result.isFailure_impl(obj16) ? null : obj16)));
                return unit;
            // The success value must be an ImageInfo or null.
            case 15:
                Object obj17 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull16 = Result.exceptionOrNull_impl(obj17);
                if (exceptionOrNull16 != null) {
                    if (exceptionOrNull16 instanceof TripleFieldException) {
                        tripleFieldException = (TripleFieldException) exceptionOrNull16;
                    } else {
                        tripleFieldException = null;
                    }
                    if (tripleFieldException != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldException.code, tripleFieldException.detail, tripleFieldException.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull16.getClass().getSimpleName(), String.valueOf(exceptionOrNull16), "Cause: " + exceptionOrNull16.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull16)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((ImageInfo) (Result.isFailure_impl(obj17) ? null : obj17)));
                return unit;
            // Catches caseIndex 16 and any out-of-range value. An unexpected index is handled like
            // case 12 on failure and like case 13 on success, and the bad index itself raises no
            // error.
            default:
                Object obj18 = ((Result) result).unbox_impl();
                Throwable exceptionOrNull17 = Result.exceptionOrNull_impl(obj18);
                if (exceptionOrNull17 != null) {
                    if (exceptionOrNull17 instanceof TripleFieldError) {
                        tripleFieldError = (TripleFieldError) exceptionOrNull17;
                    } else {
                        tripleFieldError = null;
                    }
                    if (tripleFieldError != null) {
                        arrayList = ListUtil.failureList(new Object[]{tripleFieldError.code, tripleFieldError.detail, tripleFieldError.extra});
                    }
                    if (arrayList == null) {
                        arrayList = ListUtil.failureList(new String[]{exceptionOrNull17.getClass().getSimpleName(), String.valueOf(exceptionOrNull17), "Cause: " + exceptionOrNull17.getCause() + ", Stacktrace: " + Log.getStackTraceString(exceptionOrNull17)});
                    }
                }
                if (arrayList != null) {
                    resultSink.accept(arrayList);
                    return unit;
                }
                resultSink.accept(ListUtil.successList((String) (Result.isFailure_impl(obj18) ? null : obj18)));
                return unit;
        }
    }

    /**
     * Answers the sink with a value, the way a channel result does.
     */
    public final void success(Object value) {
        // Calls the sink directly on the caller's thread. dispatch is the path that moves the call
        // to the main thread.
        this.sink.success(value);
    }

    public final void error(String code, String message, Object details) {
        // Forwards all three values unchanged. dispatch passes the code "failed" and null details.
        this.sink.error(code, message, details);
    }

    /**
     * Runs work on executor, then answers on the main thread with what it returned, or with the
     * error "failed" naming the job when it threw.
     */
    public final void dispatch(Executor executor, String job, ThrowingSupplier work) {
        // Returns as soon as the task is handed to executor. The sink is answered later, once,
        // from the main thread.
        executor.execute(() -> {
            Object value;
            // Catches Throwable, so Errors and unchecked exceptions from work are reported too
            // instead of escaping the executor thread.
            try {
                value = work.invoke();
            } catch (Throwable thrown) {
                // Example: job "bind" and a thrown IOException("closed") produce error("failed",
                // "bind: java.io.IOException: closed", null).
                MainThread.runOnMainThread(() -> error("failed", job + ": " + thrown, null));
                // Returning here keeps the success post below from also running after a failure.
                return;
            }
            // The value may be null. It is passed to success as is, not turned into an error.
            MainThread.runOnMainThread(() -> success(value));
        });
    }
}
