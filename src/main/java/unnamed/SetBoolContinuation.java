/*
 * Continuation state for a suspended SharedPreferencesAsyncApiRegistrar.setBool call. result holds
 * the resume value and label the state-machine position, and invokeSuspend re-enters setBool with
 * this object so the call can resume where it stopped.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetBoolContinuation extends ContinuationBase {
  public Object result;
  public int label;

  public final SharedPreferencesAsyncApiRegistrar registrar;

  public SetBoolContinuation(SharedPreferencesAsyncApiRegistrar sharedPreferencesAsyncApiRegistrar, Continuation continuation) {
    super(continuation);
    this.registrar = sharedPreferencesAsyncApiRegistrar;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the call as resumed so setBool continues from its saved state.
    this.label |= Integer.MIN_VALUE;
    return this.registrar.setBool(null, false, null, this);
  }
}
