/*
 * Checks how a prompt request becomes an inference request and how model output comes back as a
 * response. The prefix is joined to the text, a response schema is appended as JSON after a
 * Context line, and system text and tools become their own parts, with tools sorted by name. A
 * cached prefix drops the parts it covers, and a large image is scaled down. On the way back equal
 * candidates merge, function calls and responses keep their values, thought text is kept apart,
 * and the client reports one event per step for its mode.
 */
package unnamed;

import static org.junit.Assert.*;

import com.google.android.aicore.ModelService;
import android.graphics.Bitmap;
import com.google.mlkit.genai.common.FunctionArgValue;
import com.google.mlkit.genai.common.FunctionCall;
import com.google.mlkit.genai.prompt.*;
import com.google.mlkit.genai.schema.tools.FunctionDeclaration;
import com.google.mlkit.genai.schema.tools.FunctionSchema;
import com.google.mlkit.genai.schema.tools.FunctionType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromptRequestConverterTest {
    /**
     * Builds a request with one text part, the prefix why and the given candidate count; every
     * other field is null.
     */
    static GenerateContentRequest ask(String text, Integer candidates) {
        Content c = ContentKt.content(b -> ((Content.Builder) b).text(text));
        return new GenerateContentRequest(List.of(c), new PromptPrefix("why "), null, null, null, null, null, null, candidates, null, false, null);
    }

    @Test
    public void promptIsAnsweredAndStreamedByTheModelService() throws Exception {
        List<String> streamed = new ArrayList<>();
        // Two candidates are asked for, and streamed chunks are collected in order.
        InferenceRequest in = PromptRequestConverter.buildInferenceRequest(new PromptRequest(ask("blue is sky the", 2), null, false, null), streamed::add, null);
        GenerateContentResponse out = PromptRequestConverter.toGenerateContentResponse(ModelService.generate(in));
        assertEquals(1, out.getCandidates().size()); // equal candidates are kept once
        // The sent prompt is why blue is sky the, and the answer has its words in reverse order;
        // the streamed chunks join to the same words with a trailing space.
        assertEquals("the sky is blue why", out.getCandidates().get(0).getText());
        assertEquals("the sky is blue why ", String.join("", streamed));
        assertEquals(5, ModelService.countTokens(in).getTotalTokens());
    }

    @Test
    public void schemaGuidesTheLastText() throws Exception {
        FunctionSchema schema = new FunctionSchema(FunctionType.OBJECT, null, Map.of("n", new FunctionSchema(FunctionType.INTEGER, null)));
        // true asks for the schema to be added to the text, and the prefix still comes first.
        InferenceRequest in = PromptRequestConverter.buildInferenceRequest(new PromptRequest(ask("count", null), new ResponseFormat(schema), true, null), null, null);
        String text = ((InternalPart) in.contents.get(0)).text;
        // The last text is prefix, text, a newline, a Context line, then the schema's JSON and a
        // final newline.
        assertTrue(text, text.startsWith("why count\nContext:\n"));
        assertTrue(text, text.endsWith("{\"type\":\"object\",\"properties\":{\"n\":{\"type\":\"integer\"}}}\n"));
    }

    @Test
    public void clientReportsUsageByMode() {
        // A client in inference-with-cache mode reports create, inference and count-tokens events
        // in call order.
        PromptClient client = new PromptClient(new com.google.mlkit.genai.prompt.GenerationConfig(), PromptMode.INFERENCE_WITH_CACHE);
        client.create();
        client.runInferenceWithRequest(1, new PromptRequest(ask("a b", null), null, false, null), 0);
        client.countTokens(2, 0);
        assertEquals(List.of(EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE, EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE,
                EventCode.SAPI_PROMPT_COUNT_TOKENS), client.executor.sent);
    }

    /**
     * Prints each part as kind/role, then a space and its text when it has one, then a semicolon.
     */
    static String show(List<?> parts) {
        StringBuilder out = new StringBuilder();
        for (Object o : parts) {
            InternalPart p = (InternalPart) o;
            out.append(p.kind).append('/').append(p.role).append(p.text == null ? "" : " " + p.text).append(';');
        }
        return out.toString();
    }

    @Test
    public void aCachedPrefixLeavesOutWhatItsCacheHoldsAndBoundsReachTheSchema() throws Exception {
        Content c = ContentKt.content(b -> ((Content.Builder) b).text("hi"));
        // A prefix with both flags true, a system instruction, and tools given as b then a.
        GenerateContentRequest request = new GenerateContentRequest(List.of(c), new PromptPrefix("Q: ", true, true), new SystemInstruction("be brief"),
                List.of(new FunctionDeclaration("b", null), new FunctionDeclaration("a", null)), null, null, null, null, null, null, false, null);
        PromptRequest prompt = new PromptRequest(request, null, false, null);
        InferenceRequest plain = PromptRequestConverter.buildInferenceRequest(prompt, null, null);
        // Without a cache there are three parts: tools, the system text, and the prefixed user
        // text.
        assertEquals("8/2;0/2 be brief;0/0 Q: hi;", show(plain.contents));
        // Tools come out sorted by name, so a comes before b.
        assertEquals("a", ((InternalFunctionDeclaration) ((InternalPart) plain.contents.get(0)).tools.declarations.get(0)).name);
        // With a cached prefix only the bare text remains; tools, system text and prefix are left
        // out.
        assertEquals("0/0 hi;", show(PromptRequestConverter.buildInferenceRequest(prompt, null, new CachedPrefix("p")).contents));
        // Only the length and property bounds are set, and they appear in the JSON in this order.
        FunctionSchema bounded = new FunctionSchema(FunctionType.STRING, null, null, null, null, null, null, null, null, null, null, null,
                3L, 8L, null, null, null, 1L, 4L);
        assertEquals("{\"type\":\"string\",\"minLength\":3,\"maxLength\":8,\"minProperties\":1,\"maxProperties\":4}",
                SchemaConverter.convert(bounded).json.toString());
    }

    @Test
    public void withoutATextPartThePrefixAndSchemaStandAloneAndALargeImageShrinks() throws Exception {
        // A 2000 by 1000 bitmap; it is sent as 1536 by 768, which keeps the 2 to 1 ratio.
        Content image = ContentKt.content(b -> ((Content.Builder) b).image(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888)));
        GenerateContentRequest request = new GenerateContentRequest(List.of(image), new PromptPrefix("Q: "), null, null, null, null, null, null, null, null, false, null);
        FunctionSchema schema = new FunctionSchema(FunctionType.STRING, null);
        FrozenList parts = PromptRequestConverter.buildInferenceRequest(new PromptRequest(request, new ResponseFormat(schema), true, null), null, null).contents;
        // With no text part the prefix stands as its own text part before the image, and the
        // schema text follows after it.
        assertTrue(show(parts), show(parts).startsWith("0/0 Q: ;1/0;0/0 \nContext:\n"));
        assertTrue(show(parts), show(parts).endsWith("{\"type\":\"string\"}\n;"));
        Bitmap sent = ((InternalPart) parts.get(1)).image;
        assertEquals(1536, sent.getWidth());
        assertEquals(768, sent.getHeight());
    }

    @Test
    public void functionCallsAndResponsesKeepTheirValuesAndCandidatesTheirRankAndFinish() throws Exception {
        FunctionCall call = new FunctionCall("f", Map.of("xs", new FunctionArgValue.ListValue(List.of(new FunctionArgValue.LongValue(5L))),
                "m", new FunctionArgValue.MapValue(Map.of("b", new FunctionArgValue.BoolValue(true)))), "id1");
        // A float 0.1f, a map with a null key, and a null value: the float widens to
        // 0.10000000149011612, the null key becomes the string null, and the null value an empty
        // string.
        Map<String, Object> response = new HashMap<>(Map.of("f", 0.1f, "m", Collections.singletonMap(null, "x")));
        response.put("n", null);
        Content asked = Content.Companion.builder().addPart(new FunctionCallPart(call)).addPart(new FunctionResponsePart("id1", "f", response)).build();
        FrozenList parts = PromptRequestConverter.buildInferenceRequest(new PromptRequest(new GenerateContentRequest(List.of(asked), null, null, null, null,
                null, null, null, null, null, false, null), null, false, null), null, null).contents;
        FrozenMap outputs = ((InternalPart) parts.get(1)).functionResponse.outputs;
        assertEquals(0.10000000149011612, ((ArgValue) outputs.get("f")).doubleValue(), 0);
        assertEquals("x", ((ArgValue) ((ArgValue) outputs.get("m")).mapValue().get("null")).stringValue());
        assertEquals("", ((ArgValue) outputs.get("n")).stringValue());

        FrozenList none = FrozenList.copyOf(List.of());
        // The candidate with first value 0 comes out first with the function call, the other's
        // finish value 2 comes back as -100, and the thought candidate keeps its text and its
        // finish value 1.
        InternalResponse raw = new InternalResponse(FrozenList.copyOf(List.of(new InternalCandidate(1, "late", none, 2),
                new InternalCandidate(0, "", FrozenList.copyOf(List.of(((InternalPart) parts.get(0)).functionCall)), 0))),
                FrozenList.copyOf(List.of(new InternalCandidate(0, "thinking", none, 1))));
        GenerateContentResponse out = PromptRequestConverter.toGenerateContentResponse(raw);
        assertEquals(List.of(call), out.getCandidates().get(0).getFunctionCalls());
        assertEquals(Integer.valueOf(-100), out.getCandidates().get(1).getFinishReason());
        assertEquals("thinking", out.getThoughtProcess().get(0).getText());
        assertEquals(Integer.valueOf(1), out.getThoughtProcess().get(0).getFinishReason());
    }
}
