package unnamed;

import static org.junit.Assert.*;

import com.google.android.aicore.ModelService;
import com.google.mlkit.genai.prompt.*;
import com.google.mlkit.genai.schema.tools.FunctionSchema;
import com.google.mlkit.genai.schema.tools.FunctionType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromptRequestConverterTest {
    static GenerateContentRequest ask(String text, Integer candidates) {
        Content c = ContentKt.content(b -> ((Content.Builder) b).text(text));
        return new GenerateContentRequest(List.of(c), new PromptPrefix("why "), null, null, null, null, null, null, candidates, null, false, null);
    }

    @Test
    public void promptIsAnsweredAndStreamedByTheModelService() throws Exception {
        List<String> streamed = new ArrayList<>();
        InferenceRequest in = PromptRequestConverter.buildInferenceRequest(new PromptRequest(ask("blue is sky the", 2), null, false, null), streamed::add, null);
        GenerateContentResponse out = PromptRequestConverter.toGenerateContentResponse(ModelService.generate(in));
        assertEquals(1, out.getCandidates().size()); // equal candidates are kept once
        assertEquals("the sky is blue why", out.getCandidates().get(0).getText());
        assertEquals("the sky is blue why ", String.join("", streamed));
        assertEquals(5, ModelService.countTokens(in).getTotalTokens());
    }

    @Test
    public void schemaGuidesTheLastText() throws Exception {
        FunctionSchema schema = new FunctionSchema(FunctionType.OBJECT, null, Map.of("n", new FunctionSchema(FunctionType.INTEGER, null)));
        InferenceRequest in = PromptRequestConverter.buildInferenceRequest(new PromptRequest(ask("count", null), new ResponseFormat(schema), true, null), null, null);
        String text = ((InternalPart) in.contents.get(0)).text;
        assertTrue(text, text.startsWith("why count\nContext:\n"));
        assertTrue(text, text.endsWith("{\"type\":\"object\",\"properties\":{\"n\":{\"type\":\"integer\"}}}\n"));
    }

    @Test
    public void clientReportsUsageByMode() {
        PromptClient client = new PromptClient(new com.google.mlkit.genai.prompt.GenerationConfig(), PromptMode.INFERENCE_WITH_CACHE);
        client.create();
        client.runInferenceWithRequest(1, new PromptRequest(ask("a b", null), null, false, null), 0);
        client.countTokens(2, 0);
        assertEquals(List.of(EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_CREATE, EventCode.SAPI_PROMPT_INFERENCE_WITH_CACHE_INFERENCE,
                EventCode.SAPI_PROMPT_COUNT_TOKENS), client.executor.sent);
    }
}
