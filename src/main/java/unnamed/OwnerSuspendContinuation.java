/*
 * Continuation for SuspendingOwner.execute. On resume it stores the result, sets the sign bit of
 * label, re-enters execute with itself and returns what execute returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerSuspendContinuation extends ContinuationBase {
  public Object result;
  public int label;
  public final SuspendingOwner owner;

  public OwnerSuspendContinuation(SuspendingOwner owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.execute(null, this);
  }
}
