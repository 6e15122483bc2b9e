/*
 * Runs a prompt as a hand-written suspending call. Step 0 sets up a PromptClient, builds the
 * inference request, hands the service call to CallbackExecutors.DEFAULT and returns the suspended
 * marker. Step 1, reached when the state is resumed with the service's outcome, converts it to a
 * GenerateContentResponse, logs it and closes the client. countTokens asks the service directly.
 * The cached contexts live in one map shared by list, get, create and delete, which are
 * synchronized on the singleton.
 */
package unnamed;

import com.google.android.aicore.ModelService;
import com.google.mlkit.genai.common.GenAiException;
import com.google.mlkit.genai.common.StreamingCallback;
import com.google.mlkit.genai.prompt.CachedContext;
import com.google.mlkit.genai.prompt.Caches;
import com.google.mlkit.genai.prompt.CreateCachedContextRequest;
import com.google.mlkit.genai.prompt.GenerateContentResponse;
import com.google.mlkit.genai.prompt.GenerationConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONException;

/**
 * The on-device model's side of the app, answered on the "weft/standin_model" channel: it runs
 * prompts on the model service, reporting each through a PromptClient, and keeps the cached
 * contexts by name. A prompt suspends until the service's answer, which comes on the main thread.
 */
public final class StandinModel implements GenAiRunner, Caches {
    /**
     * The one instance, so every channel call sees the same cached contexts.
     */
    public static final StandinModel INSTANCE = new StandinModel();
    /**
     * Kept in creation order, which list hands back.
     */
    private final Map<String, CachedContext> caches = new LinkedHashMap<>();

    private StandinModel() {
    }

    /** request is a PromptRequest, callback a StreamingCallback used when streaming. */
    @Override
    public Object execute(Object request, Object callback, boolean streaming, Continuation continuation) throws GenAiException {
        // A resumed state has the top bit of its label set.
        GenAiSuspendContinuation state = continuation instanceof GenAiSuspendContinuation && ((GenAiSuspendContinuation) continuation).label < 0
                ? (GenAiSuspendContinuation) continuation : new GenAiSuspendContinuation(this, continuation);
        // Clearing that bit gives the step to run: a resumed label of -2147483647 becomes 1.
        state.label &= Integer.MAX_VALUE;
        switch (state.label) {
            case 0:
                PromptRequest prompt = (PromptRequest) request;
                String cache = prompt.request.getCachedContextName();
                // The mode follows whether the request names a cached context.
                PromptClient client = new PromptClient(new GenerationConfig(), cache == null ? PromptMode.INFERENCE_WITHOUT_CACHE : PromptMode.INFERENCE_WITH_CACHE);
                client.create();
                // The callback is passed on only when streaming.
                InferenceRequest inference = inferenceRequest(prompt, streaming ? (StreamingCallback) callback : null);
                client.runInferenceWithRequest(0, prompt, 0);
                // The prompt, client and next label are stored before the task is queued, because
                // the task may resume the state before this method returns.
                state.pending = new PendingRequest(prompt);
                state.client = client;
                state.label = 1;
                CallbackExecutors.DEFAULT.execute(() -> {
                    Object answer;
                    try {
                        answer = ModelService.generate(inference);
                    } catch (RuntimeException e) {
                        answer = ResultKt.createFailure(e);
                    }
                    state.resumeWith(answer);
                });
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                PromptClient reporter = (PromptClient) state.client;
                try {
                    ResultKt.throwOnFailure(state.value);
                } catch (Throwable failed) {
                    // The client is closed before the failure goes on, so a failed run does not
                    // leave it open.
                    reporter.close();
                    throw failed;
                }
                GenerateContentResponse response = PromptRequestConverter.toGenerateContentResponse((InternalResponse) state.value);
                // Logged with the request saved at step 0, since the locals of that step are gone
                // on resume.
                reporter.logInferenceResponse(new EventBuilder(), state.pending.request, response, null);
                reporter.close();
                return response;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    public int countTokens(PromptRequest prompt) throws GenAiException {
        int tokens = ModelService.countTokens(inferenceRequest(prompt, null)).getTotalTokens();
        // The count is reported through a fresh client in the no-cache mode and then returned.
        new PromptClient(new GenerationConfig(), PromptMode.INFERENCE_WITHOUT_CACHE).countTokensWithDuration(new EventBuilder(), prompt, tokens, null);
        return tokens;
    }

    /** A named cached context stands for its cached prefix. */
    private static InferenceRequest inferenceRequest(PromptRequest prompt, StreamingCallback callback) throws GenAiException {
        String cache = prompt.request.getCachedContextName();
        try {
            return PromptRequestConverter.buildInferenceRequest(prompt, callback, cache == null ? null : new CachedPrefix(cache));
        } catch (JSONException e) {
            // A JSON failure while building the request is wrapped so callers only handle
            // GenAiException.
            throw new GenAiException(e, 0);
        }
    }

    @Override
    public synchronized Object list(Continuation completion) {
        // A copy, so later creates and deletes do not change the list handed out.
        return new ArrayList<>(caches.values());
    }

    @Override
    public synchronized Object get(String name, Continuation completion) throws GenAiException {
        CachedContext context = caches.get(name);
        // An unknown name is an error rather than null.
        if (context == null) throw new GenAiException("No cached context named " + name, 0);
        return context;
    }

    /** The model service keeps the prefix; this keeps the context under its name. */
    @Override
    public synchronized Object create(CreateCachedContextRequest request, Continuation completion) {
        ModelService.createCache(request.getName(), request.getPrefix().getTextString());
        CachedContext context = CachedContext.Companion.fromName(request.getName());
        // A second create with the same name replaces the kept context.
        caches.put(request.getName(), context);
        return context;
    }

    @Override
    public synchronized Object delete(String name, Continuation completion) {
        // The service is told to delete even when the name is not kept here.
        ModelService.deleteCache(name);
        return caches.remove(name) != null;
    }
}
