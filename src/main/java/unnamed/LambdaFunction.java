/*
 * Bundles unrelated one-argument callbacks in one class, and caseIndex, fixed at construction,
 * picks the branch that invoke runs. The branches log failed outcomes under caller tags, name
 * sources, and build ordering text such as "name ASC". They also format bytes, preference entries
 * and stack lines, prune daily usage stamps through a preferences editor, and answer simple yes/no
 * checks. Every exception, checked ones included, leaves invoke through rethrow with its original
 * type.
 */
package unnamed;

import android.service.notification.StatusBarNotification;
import android.util.Log;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import org.unifiedpush.android.connector.internal.LinkActivity;

public final class LambdaFunction implements SingleArgFunction {

    /**
     * Branch selector for invoke. Indexes 0 to 28 each have their own case, and any other value,
     * negatives included, runs the default case, which logs under "Observer.onChanged".
     */
    public final int caseIndex;

    public LambdaFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object arg) {
        try {
            switch (this.caseIndex) {
                case 0:
                    Outcome outcome = (Outcome) arg;
                    // Only a failed outcome logs. Its error must be non-null, or requireNonNull
                    // throws NullPointerException. Success returns null silently.
                    if (outcome.failed) {
                        Throwable error = outcome.error;
                        Objects.requireNonNull(error);
                        ErrorLogger.log("Analyzer.analyze", error);
                    }
                    return null;
                case 1:
                    ((Signal) arg).getClass();
                    return Unit.INSTANCE;
                // Any non-null string maps to "?", and a null one throws NullPointerException.
                case 2:
                    ((String) arg).getClass();
                    return "?";
                case 3:
                    ValuePair pair = (ValuePair) arg;
                    pair.getClass();
                    // pair.first must be a Number and pair.second a Boolean, otherwise a
                    // ClassCastException is thrown. Example: (1, true) gives "mic (silenced)" and
                    // (0, false) gives "default". Ids without a name, such as 3, go to
                    // VersionFormatter.format with the "source " prefix.
                    int sourceId = ((Number) pair.first).intValue();
                    boolean silenced = ((Boolean) pair.second).booleanValue();
                    String sourceName;
                    switch (sourceId) {
                        case 0:
                            sourceName = "default";
                            break;
                        case 1:
                            sourceName = "mic";
                            break;
                        case 5:
                            sourceName = "camcorder";
                            break;
                        case 6:
                            sourceName = "voice recognition";
                            break;
                        case 7:
                            sourceName = "voice communication";
                            break;
                        case 9:
                            sourceName = "unprocessed";
                            break;
                        case 10:
                            sourceName = "voice performance";
                            break;
                        default:
                            sourceName = VersionFormatter.format(sourceId, "source ");
                            break;
                    }
                    return sourceName.concat(silenced ? " (silenced)" : "");
                // Any Integer yields a new empty LinkedHashSet, which keeps insertion order.
                case 4:
                    ((Integer) arg).getClass();
                    return new LinkedHashSet();
                case 5:
                    Mode mode = (Mode) arg;
                    mode.getClass();
                    // Locale.ROOT keeps the lowercase result independent of the device locale.
                    String lowerCase = mode.name().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return lowerCase;
                case 6:
                    Update update = (Update) arg;
                    return null;
                case 7:
                    Node node = (Node) arg;
                    node.getClass();
                    // Only LeafNode instances answer true, and a null node throws
                    // NullPointerException first.
                    return node instanceof LeafNode;
                case 8:
                    ((Candidate) arg).getClass();
                    return Boolean.TRUE;
                case 9:
                    SortOrder sortOrder = (SortOrder) arg;
                    sortOrder.getClass();
                    // This case uses lowercase "asc" or "desc", unlike the uppercase words in case
                    // 11.
                    String direction = sortOrder.ascending ? "asc" : "desc";
                    return Strings.concat(sortOrder.column, " ", direction);
                case 10:
                    BaseItem item = (BaseItem) arg;
                    return item instanceof ItemImpl ? (ItemImpl) item : null;
                case 11:
                    arg.getClass();
                    // The map needs a String under "column" and a Boolean under "isAsc". A missing
                    // key throws NullPointerException at getClass, and a wrong type throws
                    // ClassCastException. For {"column": "name", "isAsc": false}, the parts passed
                    // to concat are "name", " " and "DESC".
                    Map map = (Map) arg;
                    Object columnValue = map.get("column");
                    columnValue.getClass();
                    String column = (String) columnValue;
                    Object ascValue = map.get("isAsc");
                    ascValue.getClass();
                    boolean ascending = ((Boolean) ascValue).booleanValue();
                    return Strings.concat(column, " ", ascending ? "ASC" : "DESC");
                case 12:
                    ((String) arg).getClass();
                    return "?";
                case 13:
                    // Arrays go to ArrayJoiner.joinElements with a fresh case-13 function.
                    // Everything else, null included, goes through String.valueOf, so null yields
                    // "null".
                    return arg instanceof Object[] ? ArrayJoiner.joinElements((Object[]) arg, new LambdaFunction(13), 25) : String.valueOf(arg);
                case 14:
                    Outcome outcome2 = (Outcome) arg;
                    if (outcome2.failed) {
                        Throwable error2 = outcome2.error;
                        Objects.requireNonNull(error2);
                        ErrorLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", error2);
                    }
                    return null;
                case 15:
                    Result result = (Result) arg;
                    return null;
                case 16:
                    StateHolder stateHolder = (StateHolder) arg;
                    stateHolder.getClass();
                    // True only when state is exactly 1.
                    return Boolean.valueOf(stateHolder.state == 1);
                case 17:
                    String line = (String) arg;
                    line.getClass();
                    // Indents a line under a newline, so "at x" becomes "\n  at x".
                    return "\n  ".concat(line);
                case 18:
                    Throwable throwable = (Throwable) arg;
                    throwable.getClass();
                    // Walks one step down the cause chain, and the result is null when there is no
                    // cause.
                    return throwable.getCause();
                case 19:
                    String text = (String) arg;
                    text.getClass();
                    return Boolean.valueOf(!StringChecks.test(text));
                case 20:
                    File file = (File) arg;
                    file.getClass();
                    // getCanonicalFile resolves "." and ".." segments and symbolic links, and its
                    // IOException reaches the caller through rethrow. "/a/b/../c" becomes "/a/c"
                    // when no segment is a link.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new CanonicalPath(absolutePath);
                case 21:
                    Throwable torchError = (Throwable) arg;
                    // The debug line is written only when LogGate enables debug logging for the
                    // "CXCP" tag.
                    if (LogGate.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return Unit.INSTANCE;
                case 22:
                    Throwable flashError = (Throwable) arg;
                    if (LogGate.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return Unit.INSTANCE;
                case 23:
                    PreferencesEditor editor = (PreferencesEditor) arg;
                    PreferenceKey countKey = UsageTracker.countKey;
                    long count = 0;
                    // Prunes day stamps: each Set-valued entry either keeps just today's stamp or
                    // is removed. The number of kept entries goes under countKey, which is removed
                    // when that number is zero. Non-Set values, including the Long under countKey,
                    // are skipped. Example: A={today, yesterday} and B={yesterday} leave
                    // A={today}, remove B and store 1.
                    for (Map.Entry entry : (Set<Map.Entry>) editor.asMap().entrySet()) {
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        PreferenceKey key = (PreferenceKey) entry.getKey();
                        Set set = (Set) entry.getValue();
                        // Recomputed from the current clock for each entry.
                        String today = UsageTracker.dayStamp(System.currentTimeMillis());
                        if (!set.contains(today)) {
                            editor.remove(key);
                            continue;
                        }
                        // Keeps only today's stamp under this key.
                        Object[] elements = {today};
                        HashSet todaySet = new HashSet(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!todaySet.add(element)) {
                            Checks.fail(element, "duplicate element: ");
                            return null;
                        }
                        // Written as an unmodifiable set, so holders of the stored value can't
                        // alter it.
                        editor.set(key, Collections.unmodifiableSet(todaySet));
                        count++;
                    }
                    if (count == 0) {
                        editor.remove(countKey);
                    } else {
                        editor.set(countKey, Long.valueOf(count));
                    }
                    return null;
                case 24:
                    String input = (String) arg;
                    FormatOptions formatOptions = FormatDefaults.options;
                    input.getClass();
                    return "?";
                case 25:
                    ((Boolean) arg).booleanValue();
                    SingleArgFunction linkCallback = LinkActivity.callback;
                    return Unit.INSTANCE;
                case 26:
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = (Byte) arg;
                    // Gives two lowercase hex digits per byte: 10 gives "0a", and -1 gives "ff"
                    // because %x treats a negative Byte as unsigned.
                    return String.format("%02x", Arrays.copyOf(formatArgs, 1));
                case 27:
                    Map.Entry preferenceEntry = (Map.Entry) arg;
                    preferenceEntry.getClass();
                    // Produces "  name = value" with two leading spaces. Byte arrays go to
                    // Bytes.join with ", " as the separator, and other values go to
                    // String.valueOf.
                    return Strings.appendAll(new StringBuilder("  "), ((PreferenceKey) preferenceEntry.getKey()).name, " = ", preferenceEntry.getValue() instanceof byte[] ? Bytes.join((byte[]) preferenceEntry.getValue(), ", ", null, 56) : String.valueOf(preferenceEntry.getValue()));
                // Rejects every notification, and a null one throws NullPointerException.
                case 28:
                    ((StatusBarNotification) arg).getClass();
                    return Boolean.FALSE;
                default:
                    // Default branch for all other indexes, with the same logging as case 0 under
                    // its own tag.
                    Outcome outcome3 = (Outcome) arg;
                    if (outcome3.failed) {
                        Throwable error3 = outcome3.error;
                        Objects.requireNonNull(error3);
                        ErrorLogger.log("Observer.onChanged", error3);
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Accepts an owner but stores only caseIndex.
     */
    public LambdaFunction(int caseIndex, Object owner) {
        this.caseIndex = caseIndex;
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
