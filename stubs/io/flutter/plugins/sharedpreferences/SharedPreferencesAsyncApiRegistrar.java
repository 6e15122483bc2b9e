// Stand-in for the shared_preferences Flutter plugin's asynchronous preferences API (io.flutter.plugins.sharedpreferences).
package io.flutter.plugins.sharedpreferences;

import java.util.HashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.RegistrarContinuation;
import unnamed.SetBoolContinuation;

/**
 * Keeps the values it is given in memory and never suspends; a resumed call (its continuation's
 * label has the top bit set) ends with the value it was resumed with.
 */
public final class SharedPreferencesAsyncApiRegistrar {
    public final Map<String, Object> values = new HashMap<>();

    public Object setBool(String key, boolean value, Object options, Continuation continuation) {
        if (continuation instanceof SetBoolContinuation resumed && resumed.label < 0) {
            ResultKt.throwOnFailure(resumed.result);
            return Unit.INSTANCE;
        }
        values.put(key, value);
        return Unit.INSTANCE;
    }

    /** Stores a string list in the encoded string form that older plugin versions wrote. */
    public Object setDeprecatedStringList(String key, String value, Object options, Continuation continuation) {
        if (continuation instanceof RegistrarContinuation resumed && resumed.label < 0) {
            ResultKt.throwOnFailure(resumed.result);
            return Unit.INSTANCE;
        }
        values.put(key, value);
        return Unit.INSTANCE;
    }
}
