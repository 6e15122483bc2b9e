package unnamed;

import com.google.mlkit.genai.common.GenAiException;

import kotlin.coroutines.Continuation;

/** A suspending prompt call; a continuation re-enters execute to go on where it stopped. */
public interface GenAiRunner {
    Object execute(Object request, Object callback, boolean streaming, Continuation continuation) throws GenAiException;
}
