/*
 * Continuation for GenAiRunner.execute. Its public fields hold values across resumptions, and on
 * resume it hands control back by calling execute again with itself.
 */
package unnamed;

import com.google.mlkit.genai.common.GenAiException;

import kotlin.coroutines.Continuation;

public final class GenAiSuspendContinuation extends ContinuationBase {
  public Object client;
  public PendingRequest pending;
  public boolean flag;
  public Object value;
  public int label;
  public String text;
  public final GenAiRunner owner;

  public GenAiSuspendContinuation(GenAiRunner owner, Continuation continuation) {
    super(continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object value) throws GenAiException {
    this.value = value;
    // Sets only the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
    label |= Integer.MIN_VALUE;
    return owner.execute(null, null, false, this);
  }
}
