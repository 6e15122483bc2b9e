/*
 * Answers the Dart channel's calls by turning their arguments into ML Kit prompt requests and
 * passing them to the StandinModel singleton. For generate, the request is built and run through
 * the model's execute with an Answer continuation. The candidates come back through Answer, either
 * straight away or when the model resumes it, and streamed text goes back as "chunk" calls on
 * channel. countTokens, createCache and deleteCache answer at once. A GenAiException from any of
 * these, including an unknown cache name, becomes a "failed" error.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.google.mlkit.genai.common.FunctionArgValue;
import com.google.mlkit.genai.common.FunctionCall;
import com.google.mlkit.genai.common.GenAiException;
import com.google.mlkit.genai.common.StreamingCallback;
import com.google.mlkit.genai.prompt.CachedContext;
import com.google.mlkit.genai.prompt.Candidate;
import com.google.mlkit.genai.prompt.Content;
import com.google.mlkit.genai.prompt.CreateCachedContextRequest;
import com.google.mlkit.genai.prompt.FunctionResponsePart;
import com.google.mlkit.genai.prompt.GenerateContentRequest;
import com.google.mlkit.genai.prompt.GenerateContentResponse;
import com.google.mlkit.genai.prompt.PromptPrefix;
import com.google.mlkit.genai.prompt.SystemInstruction;
import com.google.mlkit.genai.schema.tools.FunctionDeclaration;
import com.google.mlkit.genai.schema.tools.FunctionSchema;
import com.google.mlkit.genai.schema.tools.FunctionType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The Java side of the "weft/standin_model" channel, on which Dart prompts the on-device model
 * (StandinModel). Dart's calls:
 * - generate {prompt, image, candidateCount, temperature, maxOutputTokens, system, stream,
 *   turns: [{role, text}], tools: {function: {parameter: type}}, functionResponse: {name, response},
 *   cache}: answers the candidates, each {text, finishReason, functionCalls: [{name, args}]}; with
 *   stream, the text comes first in "chunk" calls to Dart. An image is its encoded bytes, system the
 *   system instruction, turns the earlier turns before the prompt, a role "user" or "model".
 *   A type is "string", "number", "integer" or "boolean".
 * - countTokens {prompt}: answers the prompt's token count.
 * - createCache {name, prefix} and deleteCache {name}: keep or drop a prefix that generate's cache
 *   names; it goes before the prompt.
 * Anything else is answered notImplemented.
 */
public final class StandinCalls {
    /**
     * A type's place here plus one is the number given to its parameter's FunctionSchema: "string"
     * gives 1, "boolean" gives 4, and a type not listed gives 0.
     */
    private static final List<String> TYPES = List.of("string", "number", "integer", "boolean");
    /**
     * Carries the "chunk" calls of a streamed generate back to Dart.
     */
    public final ChannelBridge channel;

    public StandinCalls(ChannelBridge channel) {
        this.channel = channel;
    }

    public void handle(ArgumentBundle call, MethodResult result) {
        StandinModel model = StandinModel.INSTANCE;
        try {
            switch (call.method) {
                case "generate":
                    // A named cache must have been made by createCache first; get throws
                    // GenAiException for an unknown name, which the catch below turns into a
                    // "failed" error.
                    String cache = (String) call.argument("cache");
                    PromptRequest prompt = new PromptRequest(request(call, cache == null ? null : ((CachedContext) model.get(cache, null)).getName()), null, false, null);
                    Continuation<Object> answer = new Answer(result);
                    // Each streamed piece of text goes to Dart as a "chunk" call with no reply
                    // wanted; the model passes the callback on only when stream is true.
                    Object done = model.execute(prompt, (StreamingCallback) text -> channel.invokeMethod("chunk", text, null),
                            Boolean.TRUE.equals(call.argument("stream")), answer);
                    // execute returns the coroutine marker when it will answer later; any other
                    // value is already the outcome, so Answer is resumed with it here to reply to
                    // Dart.
                    if (done != IntrinsicsKt.getCOROUTINE_SUSPENDED()) answer.resumeWith(done);
                    return;
                case "countTokens":
                    // The request is built without a cache, so a cache argument plays no part in
                    // the count.
                    result.success(model.countTokens(new PromptRequest(request(call, null), null, false, null)));
                    return;
                case "createCache":
                    String name = (String) call.argument("name");
                    model.create(new CreateCachedContextRequest(name, new PromptPrefix((String) call.argument("prefix"))), null);
                    // Answers with the name it was asked to use, which generate's cache argument
                    // then names.
                    result.success(name);
                    return;
                case "deleteCache":
                    // Answers true only when a context was kept under that name.
                    result.success(model.delete((String) call.argument("name"), null));
                    return;
                default:
                    result.notImplemented();
            }
        } catch (GenAiException e) {
            // Only GenAiException is turned into a Dart error here; its message travels with the
            // code "failed".
            result.error("failed", e.getMessage(), null);
        }
    }

    /** A prompt with neither text nor image has no parts, which Content refuses. */
    private static GenerateContentRequest request(ArgumentBundle call, String cache) {
        Content.Builder user = Content.Companion.builder();
        String text = (String) call.argument("prompt");
        // An empty prompt adds no text part, the same as a missing one.
        if (text != null && !text.isEmpty()) user.text(text);
        byte[] image = (byte[]) call.argument("image");
        // The encoded bytes are decoded into a bitmap for the image part.
        if (image != null) user.image(BitmapFactory.decodeByteArray(image, 0, image.length));
        List<Content> contents = new ArrayList<>();
        List<Map<String, String>> turns = (List<Map<String, String>>) call.argument("turns");
        if (turns != null) {
            for (Map<String, String> turn : turns) {
                // Earlier turns go first, in Dart's order; a role of "model" becomes 1 and any
                // other role, "user" or missing, becomes 0.
                contents.add(Content.Companion.builder().setRole("model".equals(turn.get("role")) ? 1 : 0).text(turn.get("text")).build());
            }
        }
        // The current prompt follows the turns, and a function response, when given, comes after
        // it.
        contents.add(user.build());
        Map<String, Object> response = (Map<String, Object>) call.argument("functionResponse");
        if (response != null) {
            contents.add(Content.Companion.builder().addPart(new FunctionResponsePart(null, (String) response.get("name"),
                    (Map<String, Object>) response.get("response"))).build());
        }
        List<FunctionDeclaration> tools = new ArrayList<>();
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) call.argument("tools");
        if (declared != null) {
            for (Map.Entry<String, Map<String, String>> tool : declared.entrySet()) {
                Map<String, FunctionSchema> parameters = new LinkedHashMap<>();
                // LinkedHashMap keeps the parameters in Dart's order; for example {"city":
                // "string"} gives city schema type 1.
                for (Map.Entry<String, String> p : tool.getValue().entrySet()) parameters.put(p.getKey(), new FunctionSchema(TYPES.indexOf(p.getValue()) + 1));
                // Each tool becomes a function whose parameters are the properties of one object
                // schema.
                tools.add(new FunctionDeclaration(tool.getKey(), null, new FunctionSchema(FunctionType.OBJECT, null, parameters)));
            }
        }
        Number temperature = (Number) call.argument("temperature");
        String system = (String) call.argument("system");
        // The temperature may arrive as any Number and is narrowed to float; a missing
        // candidateCount or maxOutputTokens stays null.
        return new GenerateContentRequest(contents, null, system == null ? null : new SystemInstruction(system), tools, cache,
                temperature == null ? null : temperature.floatValue(), null, null, (Integer) call.argument("candidateCount"),
                (Integer) call.argument("maxOutputTokens"), false, null);
    }

    /**
     * Turns a function call's argument tree into plain values Dart can receive: scalars as they
     * are, lists item by item, and every other value as a map whose keys the TreeMap sorts.
     */
    private static Object plain(FunctionArgValue value) {
        if (value instanceof FunctionArgValue.StringValue s) return s.getValue();
        if (value instanceof FunctionArgValue.BoolValue b) return b.getValue();
        if (value instanceof FunctionArgValue.IntValue i) return i.getValue();
        if (value instanceof FunctionArgValue.LongValue l) return l.getValue();
        if (value instanceof FunctionArgValue.DoubleValue d) return d.getValue();
        if (value instanceof FunctionArgValue.ListValue list) {
            List<Object> out = new ArrayList<>();
            for (FunctionArgValue item : list.getValues()) out.add(plain(item));
            return out;
        }
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, FunctionArgValue> e : ((FunctionArgValue.MapValue) value).getMap().entrySet()) out.put(e.getKey(), plain(e.getValue()));
        return out;
    }

    /** Answers Dart with the candidates when the prompt comes back, or with its failure; maps go in key order. */
    private static final class Answer implements Continuation<Object> {
        private final MethodResult result;

        Answer(MethodResult result) {
            this.result = result;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyExecutionContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object outcome) {
            try {
                // throwOnFailure rethrows the failure that a failed Result holds, and leaves a
                // plain response alone.
                ResultKt.throwOnFailure(outcome);
            } catch (Throwable failed) {
                result.error("failed", failed.getMessage(), null);
                return;
            }
            List<Object> candidates = new ArrayList<>();
            for (Candidate candidate : ((GenerateContentResponse) outcome).getCandidates()) {
                List<Object> calls = new ArrayList<>();
                // The arguments map is wrapped in a MapValue so plain converts it like a nested
                // map, giving {args, name} in key order.
                for (FunctionCall f : candidate.getFunctionCalls()) calls.add(new TreeMap<>(Map.of("name", f.getName(), "args", plain(new FunctionArgValue.MapValue(f.getArguments())))));
                candidates.add(new TreeMap<>(Map.of("text", candidate.getText(), "finishReason", candidate.getFinishReason(), "functionCalls", calls)));
            }
            result.success(candidates);
        }
    }
}
