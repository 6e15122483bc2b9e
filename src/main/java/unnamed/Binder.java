package unnamed;

import android.util.Log;

/**
 * Small helpers that generated equals, hashCode and toString methods share.
 */
public final class Binder {
    private Binder() {
    }

    /** A failed kotlin Result holding error, for a callback that takes one. */
    public static Object failure(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }

    /** One step of a field-by-field hash: adds a field's hash to the running hash, then multiplies. */
    public static int combine(final int fieldHash, final int hash, final int multiplier) {
        return (hash + fieldHash) * multiplier;
    }

    /** As combine, for a field that is a non-null string. */
    public static int hashStep(final int hash, final int multiplier, final String value) {
        return combine(value.hashCode(), hash, multiplier);
    }

    /** Ends builder with separator and value, and returns the whole text. */
    public static String appendTail(Object value, String separator, StringBuilder builder) {
        return builder.append(separator).append(value).toString();
    }

    public static String concat3(Object first, String second, String third) {
        return first + second + third;
    }

    /** Ends builder with text and closing, and returns the whole text. */
    public static String appendClosing(StringBuilder builder, String text, char closing) {
        return builder.append(text).append(closing).toString();
    }

    /** Ends builder with value and tail, and returns the whole text. */
    public static String appendAndBuild(int value, String tail, StringBuilder builder) {
        return builder.append(value).append(tail).toString();
    }

    /** Logs an error that has no caller to go back to. */
    public static void report(ChannelError error) {
        AppLog.log(Log.ERROR, "Pigeon", error.code + ": " + error.getMessage(), null);
    }
}
