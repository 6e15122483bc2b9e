/*
 * Kotlin coroutine continuation that resumes the registrar's setDeprecatedStringList call.
 * invokeSuspend saves the resumed result and sets label's sign bit, for example turning label 1
 * negative. It then re-enters the method with null arguments and this continuation.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class RegistrarContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SharedPreferencesAsyncApiRegistrar registrar;

    public RegistrarContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.registrar.setDeprecatedStringList(null, null, null, this);
    }
}
