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

/**
 * Holds many small functions, and caseIndex selects which body invoke runs. Any index not listed
 * runs the default branch. Checked exceptions, such as IOException from case 20, escape unchecked.
 */
public final class LambdaFunction implements SingleArgFunction {

    public final int caseIndex;

    public LambdaFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    Outcome outcome = (Outcome) obj;
                    // Only failures are logged. A failed outcome must carry an error, or
                    // requireNonNull throws.
                    if (outcome.failed) {
                        Throwable error = outcome.error;
                        Objects.requireNonNull(error);
                        ErrorLogger.log("Analyzer.analyze", error);
                    }
                    return null;
                case 1:
                    ((Signal) obj).getClass();
                    return Unit.INSTANCE;
                case 2:
                    ((String) obj).getClass();
                    return "?";
                case 3:
                    ValuePair pair2 = (ValuePair) obj;
                    pair2.getClass();
                    int intValue = ((Number) pair2.first).intValue();
                    boolean booleanValue = ((Boolean) pair2.second).booleanValue();
                    String sourceName;
                    // Maps an audio source id to a name. Unlisted ids use the "source " prefix.
                    // For example, (1, true) gives "mic (silenced)" and (0, false) gives
                    // "default".
                    switch (intValue) {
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
                            sourceName = VersionFormatter.format(intValue, "source ");
                            break;
                    }
                    return sourceName.concat(booleanValue ? " (silenced)" : "");
                case 4:
                    ((Integer) obj).getClass();
                    return new LinkedHashSet();
                case 5:
                    Mode mode = (Mode) obj;
                    mode.getClass();
                    // Locale.ROOT keeps the lowercase form independent of the device locale, so
                    // Turkish dotless i rules never apply.
                    String lowerCase = mode.name().toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    return lowerCase;
                case 6:
                    Update update = (Update) obj;
                    return null;
                case 7:
                    Node node = (Node) obj;
                    node.getClass();
                    return node instanceof LeafNode;
                case 8:
                    ((Candidate) obj).getClass();
                    return Boolean.TRUE;
                case 9:
                    SortOrder sortOrder = (SortOrder) obj;
                    sortOrder.getClass();
                    // This gives lowercase "asc"/"desc", while case 11 gives uppercase
                    // "ASC"/"DESC".
                    String str = sortOrder.ascending ? "asc" : "desc";
                    return Strings.concat(sortOrder.column, " ", str);
                case 10:
                    BaseItem item = (BaseItem) obj;
                    return item instanceof ItemImpl ? (ItemImpl) item : null;
                case 11:
                    obj.getClass();
                    Map map = (Map) obj;
                    Object obj2 = map.get("column");
                    // A missing "column" or "isAsc" key throws NullPointerException. A wrong value
                    // type throws ClassCastException.
                    obj2.getClass();
                    String str2 = (String) obj2;
                    Object obj3 = map.get("isAsc");
                    obj3.getClass();
                    boolean booleanValue2 = ((Boolean) obj3).booleanValue();
                    return Strings.concat(str2, " ", booleanValue2 ? "ASC" : "DESC");
                case 12:
                    ((String) obj).getClass();
                    return "?";
                case 13:
                    // Array elements are formatted by this same case, so nested arrays are
                    // expanded as well. Non-arrays, including null, go through String.valueOf.
                    return obj instanceof Object[] ? ArrayJoiner.joinElements((Object[]) obj, new LambdaFunction(13), 25) : String.valueOf(obj);
                case 14:
                    Outcome outcome2 = (Outcome) obj;
                    if (outcome2.failed) {
                        Throwable error2 = outcome2.error;
                        Objects.requireNonNull(error2);
                        ErrorLogger.log("DeviceOrientationManager.onDeviceOrientationChanged", error2);
                    }
                    return null;
                case 15:
                    Result result = (Result) obj;
                    return null;
                case 16:
                    StateHolder stateHolder = (StateHolder) obj;
                    stateHolder.getClass();
                    // True only when state equals 1.
                    return Boolean.valueOf(stateHolder.state == 1);
                case 17:
                    String str3 = (String) obj;
                    str3.getClass();
                    // The newline plus two spaces turns the text into an indented continuation
                    // line.
                    return "\n  ".concat(str3);
                case 18:
                    Throwable throwable = (Throwable) obj;
                    throwable.getClass();
                    return throwable.getCause();
                case 19:
                    String str4 = (String) obj;
                    str4.getClass();
                    // Inverts StringChecks.test.
                    return Boolean.valueOf(!StringChecks.test(str4));
                case 20:
                    File file = (File) obj;
                    file.getClass();
                    // getCanonicalFile can throw IOException. It resolves "." and ".." and may
                    // resolve symbolic links.
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    return new CanonicalPath(absolutePath);
                case 21:
                    Throwable torchError = (Throwable) obj;
                    if (LogGate.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setTorchIfRequired: torch control completed");
                    }
                    return Unit.INSTANCE;
                case 22:
                    Throwable flashError = (Throwable) obj;
                    if (LogGate.isDebugEnabled("CXCP")) {
                        Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                    }
                    return Unit.INSTANCE;
                case 23:
                    PreferencesEditor editor = (PreferencesEditor) obj;
                    PreferenceKey countKey = UsageTracker.countKey;
                    long count = 0;
                    // Each set-valued key is trimmed to just today's stamp. Keys whose set lacks
                    // today are removed. countKey ends up holding how many keys were kept, or is
                    // removed when none were kept. For example, three set keys with two containing
                    // today gives 2.
                    for (Map.Entry entry : (Set<Map.Entry>) editor.asMap().entrySet()) {
                        // Entries that are not sets, such as the Long under countKey, are skipped.
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        PreferenceKey key = (PreferenceKey) entry.getKey();
                        Set set = (Set) entry.getValue();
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
                    String str5 = (String) obj;
                    FormatOptions formatOptions = FormatDefaults.options;
                    str5.getClass();
                    return "?";
                case 25:
                    ((Boolean) obj).booleanValue();
                    SingleArgFunction linkCallback = LinkActivity.callback;
                    return Unit.INSTANCE;
                case 26:
                    Object[] objArr2 = new Object[1];
                    objArr2[0] = (Byte) obj;
                    // Formats one byte as two lowercase hex digits. Negative bytes are shown
                    // unsigned, so 10 gives "0a" and -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(objArr2, 1));
                case 27:
                    Map.Entry entry2 = (Map.Entry) obj;
                    entry2.getClass();
                    // Each line starts with two spaces. byte[] values are listed element by
                    // element; other values go through String.valueOf.
                    return Strings.appendAll(new StringBuilder("  "), ((PreferenceKey) entry2.getKey()).name, " = ", entry2.getValue() instanceof byte[] ? Bytes.join((byte[]) entry2.getValue(), ", ", null, 56) : String.valueOf(entry2.getValue()));
                case 28:
                    ((StatusBarNotification) obj).getClass();
                    return Boolean.FALSE;
                default:
                    Outcome outcome3 = (Outcome) obj;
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
     * owner is not stored.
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
