/*
 * Converts between the ML Kit GenAI prompt types and internal request and response types.
 * buildInferenceRequest flattens a GenerateContentRequest into an ordered list of internal parts:
 * a tools part, the system instruction, the prompt prefix, each content part, and schema text. It
 * also decides whether the system instruction and tools come from a cached prefix instead,
 * downscales images, and fills a builder with sampling settings. toGenerateContentResponse goes
 * the other way, deduplicating candidates and mapping finish states. fromArgValue, fromObject and
 * toArgValue recursively convert function-call argument values in each direction, and convertTools
 * converts declared functions for the request.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.genai.common.FunctionArgValue;
import com.google.mlkit.genai.common.FunctionCall;
import com.google.mlkit.genai.common.StreamingCallback;
import com.google.mlkit.genai.prompt.Candidate;
import com.google.mlkit.genai.prompt.Content;
import com.google.mlkit.genai.prompt.FunctionCallPart;
import com.google.mlkit.genai.prompt.FunctionResponsePart;
import com.google.mlkit.genai.prompt.GenerateContentRequest;
import com.google.mlkit.genai.prompt.GenerateContentResponse;
import com.google.mlkit.genai.prompt.ImagePart;
import com.google.mlkit.genai.prompt.Part;
import com.google.mlkit.genai.prompt.PromptPrefix;
import com.google.mlkit.genai.prompt.SystemInstruction;
import com.google.mlkit.genai.prompt.TextPart;
import com.google.mlkit.genai.schema.tools.FunctionDeclaration;
import com.google.mlkit.genai.schema.tools.FunctionSchema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public final class PromptRequestConverter {

    public static final PromptRequestConverter INSTANCE = new PromptRequestConverter();

    /**
     * Sorts the candidates, keeps only the first of any candidates sharing the same text and
     * function-call list, converts each survivor with its calls and mapped finish state, then
     * converts the extra candidates separately.
     */
    public static final GenerateContentResponse toGenerateContentResponse(InternalResponse result) {
        // getClass serves only as a null check; a null result throws NullPointerException here.
        result.getClass();

        FrozenList candidates = result.candidates;
        candidates.getClass();
        // Sorting happens before deduplication, so among duplicates the one that comes first in
        // this order is the one kept.
        Iterable sortedCandidates = (Iterable) ListOps.sortedWith(candidates, new SortOrder(11));
        HashSet<ValuePair> seen = new HashSet<>();
        ArrayList<Object> uniqueCandidates = new ArrayList<>();
        for (Object element : sortedCandidates) {
            InternalCandidate candidate = (InternalCandidate) element;
            String text = candidate.text;
            FrozenList functionCalls = candidate.functionCalls;
            // HashSet.add returns false for a pair already present, so a second candidate whose
            // text and calls equal an earlier one's is dropped. For example, two candidates both
            // with text "Hi" and no calls yield one result.
            if (seen.add(new ValuePair(text, functionCalls))) {
                uniqueCandidates.add(element);
            }
        }
        List<Candidate> mlKitCandidates = new ArrayList<>(CollectionSizes.sizeOrDefault(uniqueCandidates, 10));
        for (Object element : uniqueCandidates) {
            InternalCandidate genCandidate = (InternalCandidate) element;
            FrozenList functionCallsList = genCandidate.functionCalls;
            functionCallsList.getClass();
            List<FunctionCall> mlKitFunctionCalls = new ArrayList<>(CollectionSizes.sizeOrDefault(functionCallsList, 10));
            ReadOnlyIterator functionCalls = functionCallsList.listIterator(0);
            while (functionCalls.hasNext()) {
                InternalFunctionCall genCall = (InternalFunctionCall) functionCalls.next();
                Objects.requireNonNull(genCall);

                FrozenMap argsMap = genCall.args;
                Objects.requireNonNull(argsMap);
                // A LinkedHashMap keeps the arguments in the internal map's iteration order.
                Map args = new LinkedHashMap<>(MapUtils.capacityFor(argsMap.entryCount));

                for (Object rawEntry : ((Map) argsMap).entrySet()) {
                    Map.Entry entry = (Map.Entry) rawEntry;
                    Object value = entry.getValue();
                    Objects.requireNonNull(value);
                    // Each argument value is converted recursively by toArgValue; a null value
                    // throws instead of being skipped.
                    args.put(entry.getKey(), toArgValue((ArgValue) value));
                }

                String name = genCall.name;
                Objects.requireNonNull(name);

                FunctionCall mlkitCall = new FunctionCall(name, args, genCall.id);

                mlKitFunctionCalls.add(mlkitCall);
            }
            String text = genCandidate.text;
            Objects.requireNonNull(text);

            // An empty text is dropped when the candidate carries function calls.
            if (text.length() <= 0 && !mlKitFunctionCalls.isEmpty()) {
                text = null;
            }
            // Finish states map as 0 to 0, 1 to 1, and any other value to -100; for example, a
            // state of 2 becomes -100.
            int finishReason = genCandidate.finishState;
            Integer mappedFinishReason = null;
            if (finishReason != 0) {
                mappedFinishReason = finishReason != 1 ? -100 : 1;
            } else {
                mappedFinishReason = 0;
            }
            mlKitCandidates.add(Candidate.Companion.create(text, mlKitFunctionCalls, mappedFinishReason));
        }

        // Extra candidates are neither sorted nor deduplicated, and they carry text only, with no
        // function calls. A null list becomes the shared empty list.
        FrozenList extraCandidates = result.extraCandidates;
        List extraMlKitCandidates;
        if (extraCandidates != null) {
            ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(extraCandidates, 10));
            extraMlKitCandidates = converted;
            ReadOnlyIterator items = extraCandidates.listIterator(0);
            while (items.hasNext()) {
                InternalCandidate extra = (InternalCandidate) items.next();
                String extraText = extra.text;
                Objects.requireNonNull(extraText);
                int extraFinishReason = extra.finishState;
                // Uses the same finish-state mapping as the main candidates: 0 to 0, 1 to 1,
                // anything else to -100.
                converted.add(Candidate.Companion.create(extraText,
                        Integer.valueOf(extraFinishReason != 0 ? extraFinishReason != 1 ? -100 : 1 : 0)));
            }
        } else {
            extraMlKitCandidates = EmptyItems.INSTANCE;
        }

        return GenerateContentResponse.Companion.create(mlKitCandidates, extraMlKitCandidates);
    }

    /**
     * Constructs the internal endpoint request.
     */
    public static final InferenceRequest buildInferenceRequest(
            PromptRequest promptRequest,
            StreamingCallback streamingCallback,
            CachedPrefix originalRequest) throws JSONException {
        // promptRequest must be non-null. When originalRequest, a cached prefix, is given, the
        // prompt prefix text is never sent or merged, because the cache is expected to hold it.
        promptRequest.getClass();
        boolean includeSchema = promptRequest.includeSchemaInPrompt;
        GenerateContentRequest request = promptRequest.request;

        List<InternalPart> internalSources = new ArrayList<>();

        PromptPrefix promptPrefix = request.getPromptPrefix();
        String rawPrefix;
        // A missing prefix or missing prefix text becomes "", so later length checks treat absent
        // and empty the same way.
        if (promptPrefix == null || (rawPrefix = promptPrefix.getTextString()) == null) {
            rawPrefix = "";
        }
        String prefixText = rawPrefix;

        // Tools are converted early because the caching decision below depends on whether any
        // exist.
        List tools = convertTools(request);

        SystemInstruction rawSystemInstruction = request.getSystemInstruction();
        String rawSystemInstructionText;
        if (rawSystemInstruction == null || (rawSystemInstructionText = rawSystemInstruction.getTextString()) == null) {
            rawSystemInstructionText = "";
        }
        String systemInstructionText = rawSystemInstructionText;

        Iterable<Content> contentsIterable = request.getContents();
        Collection<?> contentsCollection = contentsIterable instanceof Collection ? (Collection<?>) contentsIterable : null;
        boolean imageFound;

        // An empty contents collection skips the scan. Otherwise the scan stops at the first
        // ImagePart found anywhere, using the labelled break to leave both loops.
        if (contentsCollection != null && contentsCollection.isEmpty()) {
            imageFound = false;
        } else {
            imageFound = false;
            searchImages:
            for (Content rawContent : contentsIterable) {
                Iterable<Part> partsIterable = rawContent.getParts();
                Collection<?> partsCollection = partsIterable instanceof Collection ? (Collection<?>) partsIterable : null;
                if ((partsCollection == null || !partsCollection.isEmpty())) {
                    for (Part rawPart : partsIterable) {
                        if ((rawPart instanceof ImagePart)) {
                            imageFound = true;
                            break searchImages;
                        }
                    }
                }
            }
        }

        boolean hasImage = imageFound;
        boolean hasSystemInstruction = systemInstructionText.length() > 0;

        // The prefix cache is used only when a cached prefix is supplied, no cached context name
        // is set, no image is present, thinking is off, and a prompt prefix exists. Tools and the
        // system instruction must each be either absent or marked cacheable by that prefix.
        boolean shouldCache = originalRequest != null &&
                request.getCachedContextName() == null &&
                !hasImage &&
                !request.getEnableThinking() &&
                promptPrefix != null &&
                (tools.isEmpty() || promptPrefix.shouldCacheTools()) &&
                (!hasSystemInstruction ||
                        promptPrefix.shouldCacheSystemInstruction());

        // These decide whether each piece is left out of the parts because the cache carries it.
        // For example, a cacheable request whose prefix caches the system instruction "Be brief"
        // sets shouldCacheSys, so that text is not added as a part below.
        boolean shouldCacheSys = shouldCache && promptPrefix.shouldCacheSystemInstruction() && hasSystemInstruction;
        boolean shouldCacheTools = shouldCache && promptPrefix.shouldCacheTools() && !tools.isEmpty();

        ResponseFormat modelConfig = promptRequest.responseFormat;
        // The output schema comes from the response format through FormatAdapters, and is null
        // when no format is set.
        OutputSchema promptSchema = modelConfig != null ? FormatAdapters.adapt(modelConfig).outputSchema() : null;

        // An uncached system instruction becomes the first collected part, a text part with role
        // 2.
        if (systemInstructionText.length() > 0 && !shouldCacheSys) {
            InternalPart abbreviatedSyInst = InternalPart.text(2, systemInstructionText);
            internalSources.add(abbreviatedSyInst);
        }

        Iterable<Content> textContents = request.getContents();

        boolean hasTextPart;
        Collection<?> textContentsCollection = textContents instanceof Collection ? (Collection<?>) textContents : null;
        // Same scan pattern as the image search, but it stops once any content holds a TextPart.
        if (textContentsCollection != null && textContentsCollection.isEmpty()) {
            hasTextPart = false;
        } else {
            hasTextPart = false;
            for (Content rawContent : textContents) {
                Iterable<Part> partsIterable = rawContent.getParts();
                Collection<?> partsCollection = partsIterable instanceof Collection ? (Collection<?>) partsIterable : null;
                if ((partsCollection == null || !partsCollection.isEmpty())) {
                    boolean found = false;
                    for (Part rawPart : partsIterable) {
                        if ((rawPart instanceof TextPart)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        hasTextPart = true;
                        break;
                    }
                }
            }
        }

        // Tracks the last TextPart across all contents in order. The loop below compares parts to
        // it by identity, so schema text is appended only to that one part.
        TextPart lastTextPart = null;

        Iterator<Content> iterator = request.getContents().iterator();
        while (iterator.hasNext()) {
            Content next = iterator.next();
            for (Part rawPart : next.getParts()) {
                if ((rawPart instanceof TextPart)) {
                    lastTextPart = (TextPart) rawPart;
                }
            }
        }

        // The prefix is sent as its own role-0 part only when there is no text part to merge it
        // into and no cached prefix. For example, an image-only request with prefix "Q:" gets a
        // separate "Q:" part before the image.
        if (!hasTextPart && prefixText.length() > 0 && originalRequest == null) {
            InternalPart abbreviatedPrefix = InternalPart.text(0, prefixText);
            internalSources.add(abbreviatedPrefix);
        }

        // Marks the first text part. Without a cached prefix, the prefix is prepended to it, so
        // prefix "Translate: " and text "hello" become "Translate: hello".
        boolean foundFirstText = true;
        for (Content rawContent : request.getContents()) {
            for (Part rawPart : rawContent.getParts()) {
                if ((rawPart instanceof TextPart)) {
                    String text = ((TextPart) rawPart).getTextString();
                    if (foundFirstText && originalRequest == null) {
                        text = prefixText.concat(String.valueOf(text));
                        foundFirstText = false;
                    }

                    // If the first text part is also the last one, it receives both the prefix and
                    // the schema context.
                    if (rawPart == lastTextPart && promptSchema != null) {
                        if (includeSchema) {
                            text = appendSchemaContext(text, promptSchema);
                        }
                    }

                    InternalPart part = InternalPart.text(rawContent.getRole(), text);
                    internalSources.add(part);
                } else if (rawPart instanceof ImagePart) {
                    ImagePart rawImagePart = (ImagePart) rawPart;
                    Bitmap bitmap = rawImagePart.getBitmap();
                    // A null config falls back to ARGB_8888 for the copy. The copy is immutable,
                    // and later recycling touches only the copy, never the caller's bitmap.
                    Bitmap.Config config = rawImagePart.getBitmap().getConfig();
                    if (config == null) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    Bitmap copiedBitmap = bitmap.copy(config, false);
                    int role = rawContent.getRole();

                    int width = copiedBitmap.getWidth();
                    int height = copiedBitmap.getHeight();
                    int min = Math.min(width, height);

                    // Scale down so that the shorter side is at most 768 pixels.
                    Bitmap finalBitmap;
                    // Example: a 1536x1024 image has a shorter side of 1024, giving a factor of
                    // 0.75 and a 1152x768 result. The int casts truncate any fraction.
                    if (min > 768) {
                        float factor = 768.0F / min;
                        finalBitmap = Bitmap.createScaledBitmap(copiedBitmap, (int) (width * factor), (int) (height * factor), false);
                        // createScaledBitmap can return its input unchanged, so the copy is
                        // recycled only when a distinct scaled bitmap replaced it.
                        if (finalBitmap != copiedBitmap) {
                            copiedBitmap.recycle();
                        }
                    } else {
                        finalBitmap = copiedBitmap;
                    }

                    // Image parts carry the bitmap with kind 1 and keep the content's role.
                    internalSources.add(new InternalPart(role, null, finalBitmap, null, null, null, 1));
                } else {
                    // Function calls become kind 6 parts and function responses kind 7 parts; a
                    // part of any other type falls through and adds nothing.
                    FrozenMap emptyArgs = FrozenMap.EMPTY;
                    if (rawPart instanceof FunctionCallPart) {
                        int role = rawContent.getRole();
                        FunctionCall functionCall = ((FunctionCallPart) rawPart).getFunctionCall();
                        Map<String, FunctionArgValue> mlkitArgs = functionCall.getArguments();

                        // Each ML Kit argument is converted by fromArgValue, keeping insertion
                        // order before the map is frozen.
                        Map args = new LinkedHashMap<>(MapUtils.capacityFor(mlkitArgs.size()));
                        for (Map.Entry<String, FunctionArgValue> mlentry : mlkitArgs.entrySet()) {
                            args.put(
                                    mlentry.getKey(),
                                    fromArgValue(mlentry.getValue()));
                        }
                        FrozenMap.copyOf(emptyArgs);

                        String name = functionCall.getName();
                        // A null name goes to NullChecks.fail; if that returns, the whole method
                        // returns null instead of a request.
                        if (name == null) {
                            NullChecks.fail("Null name");
                            return null;
                        }
                        String id = functionCall.getId();
                        FrozenMap genArgs = FrozenMap.copyOf(args);

                        InternalFunctionCall genFunctionCall = new InternalFunctionCall(name, id, genArgs);

                        InternalPart callPart = new InternalPart(role, null, null, genFunctionCall, null, null, 6);
                        internalSources.add(callPart);
                    } else if (rawPart instanceof FunctionResponsePart) {
                        int role = rawContent.getRole();
                        FunctionResponsePart functionResponsePart = (FunctionResponsePart) rawPart;
                        Map<String, Object> response = functionResponsePart.getResponse();

                        Map args = new LinkedHashMap<>(MapUtils.capacityFor(response.size()));
                        // Response values are arbitrary Java objects, so they go through
                        // fromObject rather than fromArgValue.
                        for (Map.Entry<String, Object> mlentry : response.entrySet()) {
                            args.put(
                                    mlentry.getKey(),
                                    fromObject(mlentry.getValue()));
                        }
                        FrozenMap.copyOf(emptyArgs);

                        String name = functionResponsePart.getName();
                        // As with function calls, a null name goes to NullChecks.fail, and the
                        // method returns null if that call returns.
                        if (name == null) {
                            NullChecks.fail("Null name");
                            return null;
                        }
                        String id = functionResponsePart.getId();
                        FrozenMap outputs = FrozenMap.copyOf(args);

                        InternalFunctionResponse genFunctionResponse = new InternalFunctionResponse(name, id, outputs);

                        InternalPart responsePart = new InternalPart(role, null, null, null,
                                genFunctionResponse, null, 7);
                        internalSources.add(responsePart);
                    }
                }
            }
        }

        // When there is no text part at all but schema text is wanted, the schema context becomes
        // its own role-0 part at the end. It is built from "", so it begins with a newline.
        if (lastTextPart == null && promptSchema != null && includeSchema) {
            String newPromptText = appendSchemaContext("", promptSchema);
            InternalPart schemaSource = InternalPart.text(0, newPromptText);
            internalSources.add(schemaSource);
        }

        CallbackAdapter streamingCb;
        if (streamingCallback != null) {
            // The user callback is wrapped only when one is given; otherwise no streaming callback
            // is set on the builder.
            streamingCb = new CallbackAdapter(10, streamingCallback);
        } else {
            streamingCb = null;
        }

        // When tools exist and are not cached, a role-2 tools part of kind 8 is placed before
        // every other part. The final order is tools, system instruction, standalone prefix,
        // content parts, then standalone schema text.
        InternalTools internalTools = !tools.isEmpty() ? new InternalTools(FrozenList.copyOf(tools)) : InternalTools.EMPTY;
        List internalContents = !tools.isEmpty() && !shouldCacheTools
                ? ListOps.plus((Collection) ListUtils.listOf(new InternalPart(2, null, null, null, null, internalTools, 8)), internalSources)
                : ListOps.toList(internalSources);

        // Each sampling setting below also ORs a bit into presentFields, even when its value is
        // null. Together these lines OR in 0x15BB (bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x80, 0x100,
        // 0x400 and 0x1000) on every call.
        InferenceRequestBuilder builder = InferenceRequest.builder();

        if (promptSchema != null) {
            builder.outputSchema = promptSchema;
        }
        // Build and set Contents
        builder.contents = FrozenList.copyOf(internalContents);

        builder.temperature = request.getTemperature();
        builder.presentFields = (short) (builder.presentFields | 1);

        Integer topK = request.getTopK();
        builder.topK = topK;
        builder.presentFields = (short) (builder.presentFields | 2);

        // Stop sequences are always an empty list, and decode mode is fixed at 1; both share bit
        // 0x8.
        builder.stopSequences = FrozenList.copyOf(EmptyItems.INSTANCE);
        builder.decodeMode = 1;
        builder.presentFields = (short) (builder.presentFields | 8);

        Integer maxOutputTokens = request.getMaxOutputTokens();
        builder.maxOutputTokens = maxOutputTokens;
        builder.presentFields = (short) (builder.presentFields | 0x10);

        // Input and output modes are both fixed at 2, marked by bits 0x80 and 0x100.
        builder.inputMode = 2;
        builder.outputMode = 2;
        builder.presentFields = (short) (builder.presentFields | 0x80);
        builder.presentFields = (short) (builder.presentFields | 0x100);

        Integer candidateCnt = request.getCandidateCount();
        builder.candidateCount = candidateCnt;
        builder.presentFields = (short) (builder.presentFields | 0x20);

        Integer seed = request.getSeed();
        builder.seed = seed;
        builder.presentFields = (short) (builder.presentFields | 0x400);

        Boolean enableThinking = request.getEnableThinking();
        builder.enableThinking = enableThinking;
        builder.presentFields = (short) (builder.presentFields | 0x1000);

        if (streamingCb != null) {
            builder.streamingCallback = streamingCb;
        }
        // The cached prefix is set only when given, matching the earlier choice to skip merging
        // the prefix text.
        if (originalRequest != null) {
            builder.cachedPrefix = originalRequest;
        }

        return builder.build();
    }

    /**
     * Maps each FunctionArgValue subtype to an internal value. Strings, lists and maps become
     * CompositeArgValue with tags 2, 0 and 1, and lists and maps recurse. For example, a list of
     * IntValue 3 and StringValue "a" becomes tag 0 holding IntArgValue(3) and CompositeArgValue(2,
     * "a"). An unmatched subtype goes to WhenChecks.noBranchMatched, and the method returns null
     * if that returns.
     */
    public static final ArgValue fromArgValue(FunctionArgValue value) {
        if (value instanceof FunctionArgValue.StringValue) {
            String stringValue = ((FunctionArgValue.StringValue) value).getValue();
            Objects.requireNonNull(stringValue);
            return new CompositeArgValue(2, stringValue);
        }
        if (value instanceof FunctionArgValue.BoolValue) {
            boolean boolValue = ((FunctionArgValue.BoolValue) value).getValue();
            return new BoolArgValue(boolValue);
        }
        if (value instanceof FunctionArgValue.IntValue) {
            int intValue = ((FunctionArgValue.IntValue) value).getValue();
            return new IntArgValue(intValue);
        }
        if (value instanceof FunctionArgValue.DoubleValue) {
            double doubleValue = ((FunctionArgValue.DoubleValue) value).getValue();
            return new DoubleArgValue(doubleValue);
        }
        if (value instanceof FunctionArgValue.LongValue) {
            long longValue = ((FunctionArgValue.LongValue) value).getValue();
            return new LongArgValue(longValue);
        }
        if (value instanceof FunctionArgValue.ListValue) {
            Iterable<FunctionArgValue> values = ((FunctionArgValue.ListValue) value).getValues();
            ArrayList converted = new ArrayList<>(CollectionSizes.sizeOrDefault(values, 10));
            for (FunctionArgValue item : values) {
                converted.add(fromArgValue(item));
            }
            FrozenList frozen = FrozenList.copyOf(converted);
            Objects.requireNonNull(frozen);
            return new CompositeArgValue(0, frozen);
        }
        if (value instanceof FunctionArgValue.MapValue) {
            Map<String, FunctionArgValue> map = ((FunctionArgValue.MapValue) value).getMap();
            Map converted = new LinkedHashMap<>(MapUtils.capacityFor(map.size()));
            for (Map.Entry<String, FunctionArgValue> entry : map.entrySet()) {
                converted.put(entry.getKey(), fromArgValue(entry.getValue()));
            }
            FrozenMap frozen = FrozenMap.copyOf(converted);
            return new CompositeArgValue(1, frozen);
        }
        WhenChecks.noBranchMatched();
        return null;
    }

    /**
     * Converts an arbitrary Java value using the same tags as fromArgValue. Float is widened to a
     * double, and Number types not listed, such as Short, fall to the string branch, so Short 5
     * becomes "5". Lists and maps recurse.
     */
    public static final ArgValue fromObject(Object value) {
        if ((value instanceof String)) {
            return new CompositeArgValue(2, (String) value);
        } else if ((value instanceof Boolean)) {
            boolean booleanValue = (Boolean) value;
            return new BoolArgValue(booleanValue);
        } else if ((value instanceof Integer)) {
            return new IntArgValue(((Number) value).intValue());
        } else if ((value instanceof Double)) {
            return new DoubleArgValue(((Number) value).doubleValue());
        } else if ((value instanceof Long)) {
            return new LongArgValue(((Number) value).longValue());
        } else if ((value instanceof Float)) {
            double floatAsDouble = ((Number) value).floatValue();
            return new DoubleArgValue(floatAsDouble);
        } else if ((value instanceof List)) {
            Iterable items = (Iterable) value;
            Collection destination = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));

            for (Object item : items) {
                destination.add(fromObject(item));
            }

            FrozenList frozen = FrozenList.copyOf((List) destination);
            Objects.requireNonNull(frozen);
            return new CompositeArgValue(0, frozen);
        } else {
            String asString;
            if ((value instanceof Map)) {
                Iterable entries = ((Map) value).entrySet();
                // The map capacity never drops below 16, even for small or empty maps.
                int capacity = MapUtils.capacityFor(CollectionSizes.sizeOrDefault(entries, 10));
                if (capacity < 16) {
                    capacity = 16;
                }

                Map destination = new LinkedHashMap(capacity);

                for (Object rawEntry : entries) {
                    Map.Entry entry = (Map.Entry) rawEntry;
                    Object key = entry.getKey();
                    // Keys are stringified with String.valueOf, so an Integer key 1 becomes "1"
                    // and a null key becomes "null".
                    asString = String.valueOf(key);
                    Object entryValue = entry.getValue();
                    destination.put(asString, fromObject(entryValue));
                }

                FrozenMap frozen = FrozenMap.copyOf(destination);
                return new CompositeArgValue(1, frozen);
            } else {
                // A null value becomes an empty string value; any other unmatched object uses its
                // toString text, with "" if that returns null.
                if (value == null || (asString = value.toString()) == null) {
                    asString = "";
                }
                return new CompositeArgValue(2, asString);
            }
        }
    }

    /**
     * Appends an instruction block ending with the schema JSON, so "Hi" becomes "Hi", a newline,
     * the "Context:" lines, the schema and a final newline. An empty schema JSON string returns
     * the text unchanged, and toJson can throw JSONException.
     */
    public static final String appendSchemaContext(String text, OutputSchema schemaValue) throws JSONException {
        Objects.requireNonNull(text);

        String schema = schemaValue.toJson().toString();
        Objects.requireNonNull(schema);
        if (schema.length() == 0) {
            return text;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(text);
            builder.append("\n");
            builder.append("Context:\n");
            builder.append("Do NOT generate unsafe content.\n");
            builder.append("If contents are safe, you MUST output ONLY in the following JSON schema without any spaces or newlines:\n");
            builder.append(schema);
            builder.append("\n");
            return builder.toString();
        }
    }

    public static final FunctionArgValue toArgValue(ArgValue value) {
        // kind() is 1-based, so subtracting 1 makes kind 1 a string, 2 a boolean, 3 an int, 4 a
        // double, 5 a list and 6 a long. Any other kind is read as a map.
        switch (value.kind() - 1) {
            case 0:
                return new FunctionArgValue.StringValue(Objects.requireNonNull(value.stringValue()));
            case 1:
                return new FunctionArgValue.BoolValue(value.booleanValue());
            case 2:
                return new FunctionArgValue.IntValue(value.intValue());
            case 3:
                return new FunctionArgValue.DoubleValue(value.doubleValue());
            case 4: {
                FrozenList input = value.listValue();
                input.getClass();

                ArrayList<FunctionArgValue> output = new ArrayList<>(CollectionSizes.sizeOrDefault(input, 10));

                // List items are converted recursively in order; a null item throws through
                // getClass.
                ReadOnlyIterator items = input.listIterator(0);
                while (items.hasNext()) {
                    ArgValue item = (ArgValue) items.next();
                    item.getClass();
                    output.add(toArgValue(item));
                }

                return new FunctionArgValue.ListValue(output);
            }
            case 5:
                return new FunctionArgValue.LongValue(value.longValue());
            default: {
                FrozenMap input = value.mapValue();
                input.getClass();

                // Keys are copied unchanged, and each value is converted recursively; a null value
                // throws through getClass.
                Map outputMap = new LinkedHashMap<>(MapUtils.capacityFor(input.entryCount));
                for (Object rawEntry : ((Map) input).entrySet()) {
                    Map.Entry entry = (Map.Entry) rawEntry;
                    Object key = entry.getKey();
                    Object entryValue = entry.getValue();
                    entryValue.getClass();
                    outputMap.put(key, toArgValue((ArgValue) entryValue));
                }

                return new FunctionArgValue.MapValue(outputMap);
            }
        }
    }

    /**
     * Converts each dynamic function declaration and returns the results sorted with
     * SortOrder(10). A null or empty declaration list yields an empty list. The parameter and
     * response schemas are converted only when present.
     */
    public static final List convertTools(GenerateContentRequest request) {

        request.getClass();
        ArrayList<Object> definitions = new ArrayList<>();
        List<FunctionDeclaration> functionDeclarations = request.getDynamicTools();
        if (functionDeclarations != null && !functionDeclarations.isEmpty()) {

            List<Object> destination = new ArrayList<>(CollectionSizes.sizeOrDefault(functionDeclarations, 10));

            for (FunctionDeclaration dec : functionDeclarations) {
                dec.getClass();
                String name = dec.getName();
                InternalSchema responseJsonSchema = null;
                if (name != null) {

                    String description = dec.getDescription();
                    FunctionSchema parameters = dec.getParameters();
                    InternalSchema paramsSchema = parameters != null ? SchemaConverter.convert(parameters) : null;

                    FunctionSchema responseSchema = dec.getResponseSchema();
                    if ((responseSchema) != null) {
                        responseJsonSchema = SchemaConverter.convert(responseSchema);
                    }

                    InternalFunctionDeclaration genFn = new InternalFunctionDeclaration(name, description, paramsSchema, responseJsonSchema);
                    destination.add(genFn);

                } else {
                    // A declaration without a name goes to NullChecks.fail, and the method returns
                    // null instead of a list if that call returns.
                    NullChecks.fail("Null name");
                    return null;
                }
            }

            definitions.addAll(destination);
        }

        return ListOps.sortedWith(definitions, new SortOrder(10));
    }
}
