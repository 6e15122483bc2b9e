/*
 * Builds event records for prompt operations and hands each one to a PromptExecutor. The
 * operations are create, inference, count tokens and close. Each entry point fills an
 * EventBuilder, wraps it with the shared requestOptions in an operation-specific builder, stores
 * the result in a new RequestMessage, and submits it wrapped in a ResultHolder. The event code
 * comes from toEventCode, which combines the client's mode with the operation. Details taken from
 * a request come from buildRequest, which sets flags, and from buildMetrics, which records image
 * areas, text lengths and sampling settings. Per-session counts live in sessionCounters:
 * sendInference reads the next value, and logInferenceResponse increments it.
 */
package unnamed;

import com.google.mlkit.genai.prompt.Candidate;
import com.google.mlkit.genai.prompt.Content;
import com.google.mlkit.genai.prompt.FunctionResponsePart;
import com.google.mlkit.genai.prompt.GenerateContentRequest;
import com.google.mlkit.genai.prompt.GenerateContentResponse;
import com.google.mlkit.genai.prompt.GenerationConfig;
import com.google.mlkit.genai.prompt.ImagePart;
import com.google.mlkit.genai.prompt.Part;
import com.google.mlkit.genai.prompt.PromptPrefix;
import com.google.mlkit.genai.prompt.TextPart;
import com.google.mlkit.genai.schema.tools.FunctionDeclaration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class PromptClient implements ClientOperations {

    public final PromptMode mode;

    public final RequestOptions requestOptions;

    public final SessionCounters sessionCounters;
    public final PromptExecutor executor;

    /**
     * requestOptions is built once, with regenerative generation mode, and the same object is
     * attached to every request this client sends. sessionCounters comes from
     * SessionCounters.HOLDER rather than being created for each client.
     */
    public PromptClient(GenerationConfig generationConfig, PromptMode mode) {
        this.mode = Objects.requireNonNull(mode);
        SimpleBuilder optionsBuilder = new SimpleBuilder(15);
        optionsBuilder.value = GenerationMode.GENERATION_MODE_REGENERATIVE;
        this.requestOptions = new RequestOptions(optionsBuilder);
        this.sessionCounters = SessionCounters.HOLDER.get();
        this.executor = PromptExecutors.create();
    }

    /**
     * Turns a request into flags. Thinking mode is copied from the request. Options, prompt prefix
     * and system instruction are each recorded as present or absent. The regenerative flag is set
     * if isRegenerative is true or the request answers a function call. The tool count is set only
     * when it is above zero. Example: two dynamic tools and one FunctionResponsePart, with
     * isRegenerative false, give a tool count of 2 and regenerative true.
     */
    public static final RequestConfig buildRequest(PromptRequest promptRequest, boolean isRegenerative) {
        GenerateContentRequest generateContentRequest = promptRequest.request;
        List<FunctionDeclaration> dynamicTools = generateContentRequest.getDynamicTools();
        int toolCount = 0;
        if (dynamicTools != null) {
            toolCount = dynamicTools.size();
        }
        // A request that answers a function call counts as regenerative.
        boolean hasFunctionResponse = false;
        // The labeled break leaves both loops at the first function response, because one is
        // enough to set the flag.
        search:
        for (Content content : generateContentRequest.getContents()) {
            for (Part part : content.getParts()) {
                if (part instanceof FunctionResponsePart) {
                    hasFunctionResponse = true;
                    break search;
                }
            }
        }
        RequestMessage configBuilder = new RequestMessage();
        configBuilder.enableThinking = generateContentRequest.getEnableThinking();
        configBuilder.hasOptions = promptRequest.options != null;
        configBuilder.regenerativeOrInference = isRegenerative || hasFunctionResponse;
        configBuilder.hasPrefixOrCreate = generateContentRequest.getPromptPrefix() != null;
        configBuilder.hasInstructionOrClose = generateContentRequest.getSystemInstruction() != null;
        if (toolCount > 0) {
            configBuilder.toolCountOrCountTokens = toolCount;
        }
        return new RequestConfig(configBuilder);
    }

    /**
     * The mapping follows enum ordinals, so reordering PromptMode or PromptOperation changes which
     * code is chosen. Mode 0 gives the plain prompt codes and mode 1 gives the cache variants.
     * COUNT_TOKENS maps to the same code in both modes. Any other ordinal goes to
     * Invariants.unreachable.
     */
    public static final EventCode toEventCode(PromptMode prompt, PromptOperation promptOperation) {
        switch (prompt.ordinal()) {
            case 0:
                switch (promptOperation.ordinal()) {
                    case 0:
                        return EventCode.SAPI_PROMPT_CREATE;
                    case 1:
                        return EventCode.SAPI_PROMPT_INFERENCE;
                    case 2:
                        return EventCode.SAPI_PROMPT_COUNT_TOKENS;
                    case 3:
                        return EventCode.SAPI_PROMPT_CLOSE;
                }
                Invariants.unreachable();
                return null;
            case 1:
                switch (promptOperation.ordinal()) {
                    case 0:
                        return EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE;
                    case 1:
                        return EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE;
                    case 2:
                        return EventCode.SAPI_PROMPT_COUNT_TOKENS;
                    case 3:
                        return EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_CLOSE;
                }
                Invariants.unreachable();
                return null;
        }
        Invariants.unreachable();
        return null;
    }

    @Override
    public final void countTokens(int eventType, int statusValue) {
        // A null request means the event carries no request config. A sequence and attempt of 0
        // leave both fields unset.
        sendCountTokens(null, eventType, statusValue, 0, 0);
    }

    @Override
    public final void countTokensWithRequest(int eventType, Object promptRequestObj, int statusValue) {
        sendCountTokens((PromptRequest) promptRequestObj, eventType, statusValue, 0, 0);
    }

    @Override
    public final void countTokensWithDuration(EventBuilder eventBuilder, Object promptRequestObj, int tokenCount, Duration duration) {
        PromptRequest promptRequest = (PromptRequest) promptRequestObj;
        Objects.requireNonNull(promptRequest);

        if (duration != null) {
            // Clears the sign bit.
            eventBuilder.durationMillis = duration.toMillis() & 0x7fffffffffffffffL;
        }

        RequestMessage requestMessage = new RequestMessage();

        ModelRequestBuilder modelRequestBuilder = new ModelRequestBuilder(20, false);
        modelRequestBuilder.requestOptions = requestOptions;
        modelRequestBuilder.tokenCount = tokenCount;
        // The input length is set on eventBuilder before the builder is wrapped in EventDetails,
        // so the wrapped event includes it. This value is a character count from countInputLength,
        // not a token count.
        eventBuilder.inputTokens = countInputLength(promptRequest.request);
        modelRequestBuilder.event = new EventDetails(eventBuilder);
        // Passes false, so the regenerative flag is set only if the request itself contains a
        // function response.
        modelRequestBuilder.requestConfig = buildRequest(promptRequest, false);

        requestMessage.toolCountOrCountTokens = new ModelRequest(modelRequestBuilder);

        ResultHolder resultHolder = new ResultHolder(requestMessage);

        EventCode eventCode = toEventCode(mode, PromptOperation.COUNT_TOKENS);
        executor.submit(resultHolder, eventCode);
    }

    /**
     * A status number is turned into a StatusCode through forNumber. A sequence or attempt of 0
     * means "not set", and the field is left untouched.
     */
    public final void sendCountTokens(PromptRequest promptRequest, int eventType, int statusValue, int sequence, int attempt) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.eventType = eventType;
        eventBuilder.status = StatusCode.forNumber(statusValue);
        if (sequence != 0) {
            eventBuilder.sequenceNumber = sequence;
        }
        if (attempt != 0) {
            eventBuilder.attemptNumber = attempt;
        }

        ModelRequestBuilder modelRequest = new ModelRequestBuilder(20, false);
        modelRequest.requestOptions = requestOptions;
        modelRequest.event = new EventDetails(eventBuilder);

        // Without a request, no request config is attached and only the event and options are
        // sent.
        if (promptRequest != null) {
            RequestConfig requestConfig = buildRequest(promptRequest, false);
            modelRequest.requestConfig = requestConfig;
        }

        RequestMessage requestMessage = new RequestMessage();
        requestMessage.toolCountOrCountTokens = new ModelRequest(modelRequest);

        ResultHolder resultHolder = new ResultHolder(requestMessage);
        EventCode eventCode = toEventCode(mode, PromptOperation.COUNT_TOKENS);
        executor.submit(resultHolder, eventCode);
    }

    @Override
    public final void create() {
        RequestMessage requestMessage = new RequestMessage();
        CreateRequestBuilder createRequestBuilder = new CreateRequestBuilder(11);
        createRequestBuilder.requestOptions = requestOptions;

        requestMessage.hasPrefixOrCreate = new CreateRequest(createRequestBuilder);

        ResultHolder resultHolder = new ResultHolder(requestMessage);
        EventCode eventCode = toEventCode(mode, PromptOperation.CREATE);
        executor.submit(resultHolder, eventCode);
    }

    @Override
    public final void close() {
        RequestMessage requestMessage = new RequestMessage();
        SimpleBuilder closeRequestBuilder = new SimpleBuilder(14);
        closeRequestBuilder.value = requestOptions;

        requestMessage.hasInstructionOrClose = new CloseRequest(closeRequestBuilder);

        ResultHolder resultHolder = new ResultHolder(requestMessage);
        EventCode eventCode = toEventCode(mode, PromptOperation.CLOSE);
        executor.submit(resultHolder, eventCode);
    }

    @Override
    public final void runInference(int eventType, int statusValue) {
        sendInference(null, eventType, statusValue, 0, 0);
    }

    /**
     * Builds an inference event. When a request is given, it also attaches settings from
     * buildMetrics with the regenerative flag off.
     */
    public final void sendInference(PromptRequest promptRequest, int eventType, int statusValue, int sequence, int attempt) {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.eventType = eventType;
        eventBuilder.status = StatusCode.forNumber(statusValue);
        if (sequence != 0) {
            eventBuilder.sequenceNumber = sequence;
        }
        if (attempt != 0) {
            eventBuilder.attemptNumber = attempt;
        }
        InferenceRequestBuilder inferenceRequestBuilder = new InferenceRequestBuilder(21, false);
        inferenceRequestBuilder.requestOptions = requestOptions;
        inferenceRequestBuilder.event = new EventDetails(eventBuilder);

        if (promptRequest != null) {
            GenerateContentRequest request = promptRequest.request;
            String sessionId = request.getSessionId();
            Integer attemptNumber = null;
            if (sessionId != null) {
                // Reads the session counter plus one without changing it, so this previews the
                // attempt that logInferenceResponse will record. Example: a counter at 2 gives
                // attemptNumber 3, and the counter stays at 2. A null session id leaves the
                // attempt null, which buildMetrics records as 0.
                int nextCount = ((AtomicInteger) ((CounterMap) sessionCounters.counters).get(sessionId)).get() + 1;
                attemptNumber = nextCount;
            }

            InferenceSettings metrics = buildMetrics(promptRequest, false, attemptNumber);
            inferenceRequestBuilder.settings = metrics;
        }

        RequestMessage requestMessage = new RequestMessage();
        requestMessage.regenerativeOrInference = new InferenceRequest(inferenceRequestBuilder);

        ResultHolder resultHolder = new ResultHolder(requestMessage);
        EventCode eventCode = toEventCode(mode, PromptOperation.INFERENCE);
        executor.submit(resultHolder, eventCode);
    }

    @Override
    public final void runInferenceWithRequest(int eventType, Object promptRequestObj, int status) {
        sendInference((PromptRequest) promptRequestObj, eventType, status, 0, 0);
    }

    /**
     * Returns a character count: the prompt prefix text length plus the length of every TextPart
     * in every content. Image and other parts add nothing. Example: prefix "Hi" (2) plus text
     * parts of 5 and 3 characters gives 10. A null prefix or null prefix text counts as 0.
     */
    public final int countInputLength(GenerateContentRequest generateContentRequest) {
        PromptPrefix promptPrefix = generateContentRequest.getPromptPrefix();
        int amount = 0;
        if (promptPrefix != null) {
            String textString = promptPrefix.getTextString();
            if (textString != null) {
                amount = textString.length();
            }
        }
        Iterator<Content> contentIterator = generateContentRequest.getContents().iterator();
        int totalLength = 0;
        while (contentIterator.hasNext()) {
            Content content = contentIterator.next();
            Iterator<Part> partIterator = content.getParts().iterator();
            int partLength = 0;
            while (partIterator.hasNext()) {
                Part part = partIterator.next();
                if (part instanceof TextPart) {
                    partLength += ((TextPart) part).getTextString().length();
                }
            }
            totalLength += partLength;
        }
        // Both known modes return the same sum. Any other mode ordinal goes to
        // Invariants.unreachable.
        switch (this.mode.ordinal()) {
            case 0:
            case 1:
                return amount + totalLength;
            default:
                Invariants.unreachable();
                return 0;
        }
    }

    /**
     * Records a completed inference. It sums function calls across all candidates and the text
     * lengths of the thought-process entries. It increments the session counter and takes the
     * finish reason from the model output. It also records the longest candidate text and the
     * input length. The request and response must both be non-null.
     */
    public final void logInferenceResponse(EventBuilder eventBuilder, Object promptRequestObj, Object generateContentResponseObj, Object modelOutputObj) {
        PromptRequest promptRequest = (PromptRequest) promptRequestObj;
        GenerateContentResponse generateContentResponse = (GenerateContentResponse) generateContentResponseObj;

        Objects.requireNonNull(promptRequest);
        Objects.requireNonNull(generateContentResponse);

        GenerateContentRequest generateContentRequest = promptRequest.request;

        int functionCallCount = 0;
        Iterator iterator = generateContentResponse.getCandidates().iterator();
        while (iterator.hasNext()) {
            functionCallCount += ((Candidate) iterator.next()).getFunctionCalls().size();
        }

        int thoughtProcessLength = 0;
        Iterator thoughtIterator = generateContentResponse.getThoughtProcess().iterator();
        while (thoughtIterator.hasNext()) {
            thoughtProcessLength += ((Candidate) thoughtIterator.next()).getText().length();
        }

        Integer attemptNumber = null;
        String sessionId = generateContentRequest.getSessionId();
        if (sessionId != null) {
            // This is the only place shown that advances the per-session count. Each logged
            // response for a session id moves it up by one.
            int incremented = ((AtomicInteger) ((CounterMap) sessionCounters.counters).get(sessionId)).incrementAndGet();
            attemptNumber = incremented;
        }

        // Anything that is not a ModelOutput, including null, leads to finish reason code 0. So
        // does a ModelOutput with a null result.
        ModelOutput modelOutput = modelOutputObj instanceof ModelOutput ? (ModelOutput) modelOutputObj : null;
        GenerationResult result = modelOutput != null ? modelOutput.result : null;
        int finishReasonCode = result != null ? result.finishReasonCode : 0;
        FinishReason finishReason = FinishReason.from(finishReasonCode);

        RequestMessage requestMessage = new RequestMessage();

        InferenceRequestBuilder inferenceRequestBuilder = new InferenceRequestBuilder(21, false);
        inferenceRequestBuilder.requestOptions = requestOptions;

        // Any function call in the response marks the attached settings as regenerative through
        // buildRequest.
        boolean shouldIncrementCounter = functionCallCount > 0;
        InferenceSettings metrics = buildMetrics(promptRequest, shouldIncrementCounter, attemptNumber);
        inferenceRequestBuilder.settings = metrics;

        int inputTokens = countInputLength(generateContentRequest);
        eventBuilder.inputTokens = inputTokens;

        // Takes the largest candidate text length. Example: lengths 4, 9 and 6 give 9. No
        // candidates gives 0.
        Iterator<Candidate> maxLengthIterator = generateContentResponse.getCandidates().iterator();
        int maxCandidateLength = 0;
        if (maxLengthIterator.hasNext()) {
            maxCandidateLength = maxLengthIterator.next().getText().length();
            while (maxLengthIterator.hasNext()) {
                int currentLength = maxLengthIterator.next().getText().length();
                if (maxCandidateLength < currentLength) {
                    maxCandidateLength = currentLength;
                }
            }
        }
        eventBuilder.maxCandidateLength = maxCandidateLength;

        // Wraps the builder only after inputTokens and maxCandidateLength are set, so the event
        // includes both.
        inferenceRequestBuilder.event = new EventDetails(eventBuilder);

        MetricsBuilder responseMetricsBuilder = new MetricsBuilder(20, false);
        responseMetricsBuilder.thoughtLengthOrModality = thoughtProcessLength;
        responseMetricsBuilder.functionCallsOrSize = functionCallCount;
        responseMetricsBuilder.finishReasonOrTokenCounts = finishReason;

        inferenceRequestBuilder.responseMetrics = new ResponseMetrics(responseMetricsBuilder);

        requestMessage.regenerativeOrInference = new InferenceRequest(inferenceRequestBuilder);

        ResultHolder resultHolder = new ResultHolder(requestMessage);

        EventCode eventCode = toEventCode(mode, PromptOperation.INFERENCE);
        executor.submit(resultHolder, eventCode);
    }

    /**
     * Produces one modality entry per ImagePart, sized by pixel area, followed by one text entry.
     * It then adds the sampling settings, the request flags and the regeneration count.
     */
    public final InferenceSettings buildMetrics(PromptRequest promptRequest, boolean isRegenerative, Integer regenCount) {
        GenerateContentRequest request = promptRequest.request;
        ArrayList<ModalityEntry> metricsList = new ArrayList<>();
        Iterator<Content> contentIterator = request.getContents().iterator();
        while (contentIterator.hasNext()) {
            Content content = contentIterator.next();
            for (Part part : content.getParts()) {
                if (part instanceof ImagePart) {
                    ImagePart imagePart = (ImagePart) part;
                    // Example: a 640 by 480 bitmap gives an area of 307200.
                    int area = imagePart.getBitmap().getHeight() * imagePart.getBitmap().getWidth();

                    MetricsBuilder entry = new MetricsBuilder(19, false);
                    entry.thoughtLengthOrModality = ModalityType.MODALITY_TYPE_IMAGE;
                    entry.functionCallsOrSize = (long) area;
                    metricsList.add(new ModalityEntry(entry));
                }
            }
        }

        MetricsBuilder textEntry = new MetricsBuilder(19, false);
        textEntry.thoughtLengthOrModality = ModalityType.MODALITY_TYPE_TEXT;
        // The text entry's size is the same character total that countInputLength returns, prefix
        // included.
        textEntry.functionCallsOrSize = (long) countInputLength(request);

        PromptPrefix promptPrefix = request.getPromptPrefix();
        int prefixLength = 0;
        if (promptPrefix != null) {
            String textStr = promptPrefix.getTextString();
            if (textStr != null) {
                prefixLength = textStr.length();
            }
        }

        // Recomputes the text-part total on its own, so the token counts can record the prefix
        // length separately from the overall total.
        Iterator<Content> secondIterator = request.getContents().iterator();
        int totalLength = 0;
        while (secondIterator.hasNext()) {
            Content content = secondIterator.next();
            Iterator<Part> partIterator = content.getParts().iterator();
            int partLength = 0;
            while (partIterator.hasNext()) {
                Part possibleTextPart = partIterator.next();
                if (possibleTextPart instanceof TextPart) {
                    int textLength = ((TextPart) possibleTextPart).getTextString().length();
                    partLength += textLength;
                }
            }
            totalLength += partLength;
        }

        ResultHolder tokenCountsBuilder = new ResultHolder(18, false);
        switch (mode.ordinal()) {
            case 0:
            case 1:
                int totalIncludingPrefix = totalLength + prefixLength;
                // Example: a prefix of 2 characters and text parts of 8 give a total length of 10
                // and a prefix length of 2.
                tokenCountsBuilder.totalLength = totalIncludingPrefix;
                tokenCountsBuilder.prefixLength = prefixLength;

                textEntry.finishReasonOrTokenCounts = new TokenCounts(tokenCountsBuilder);

                // The text entry is appended after every image entry, so it is always the last
                // item in the breakdown.
                metricsList.add(new ModalityEntry(textEntry));

                InferenceSettingsBuilder builder = new InferenceSettingsBuilder();
                builder.temperature = request.getTemperature();
                builder.seed = request.getSeed();
                builder.topK = request.getTopK();
                builder.candidateCount = request.getCandidateCount();
                builder.maxOutputTokens = request.getMaxOutputTokens();
                builder.modalityBreakdown = FrozenList.copyOf(metricsList);
                builder.requestConfig = buildRequest(promptRequest, isRegenerative);
                // A null regeneration count, such as one from a request without a session id, is
                // stored as 0.
                builder.regenerationCount = regenCount != null ? regenCount.intValue() : 0;

                return new InferenceSettings(builder);

            default:
                Invariants.unreachable();
                return null;
        }
    }
}
