/*
 * Turns prompt-cache signals from PromptCacheSink into logged rows: each method fills a
 * CacheEventBuilder, wraps it in a RequestHolder and hands it to the logger with a SapiEvent tag.
 * encode and record both log SAPI_PROMPT_CACHE_CREATION_INFERENCE, encode from the text size of a
 * request and record from a given offset and size, while create and close log their own tags.
 * Every row carries the single generationConfig built at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// Emits one logger row per prompt-cache signal: inference, create and close.
public final class PromptCacheSession implements PromptCacheSink {

    /**
     * Built once with GENERATION_MODE_REGENERATIVE and reused in every row; being final, it is
     * never replaced.
     */
    public final GenerationConfig generationConfig;

    public final SapiLogger logger;

    public PromptCacheSession() {
        ConfigBuilder builder = new ConfigBuilder(15);
        builder.value = GenerationMode.GENERATION_MODE_REGENERATIVE;
        generationConfig = new GenerationConfig(builder);
        logger = LoggerFactory.create();
    }

    /**
     * Counts characters across all parts, with a null text adding 0, e.g. "ab", null and "cde"
     * give 5; a request without parts gives 0.
     */
    public static final int textLength(PromptRequest request) {
        int chars = 0;
        for (PromptPart part : (List<PromptPart>) request.parts) {
            String text = part.text;
            chars += text != null ? text.length() : 0;
        }
        return chars;
    }

    @Override
    public final void encode(InferenceWindow window, Object operand, Object gen) {
        PromptRequest request = (PromptRequest) operand;
        ArrayList parts = new ArrayList<>();
        ContentBuilder content = new ContentBuilder(19, false);
        content.modality = ModalityType.MODALITY_TYPE_TEXT;
        // The same text length fills content.length, both count fields and the window length;
        // textLength runs again for each of them and scans the parts each time.
        content.length = (long) textLength(request);
        int length = textLength(request);
        RequestHolder count = new RequestHolder(18, false);
        count.second = count.first = length;
        content.count = new CountSpec(count);
        parts.add(new ContentPart(content));
        CacheEventBuilder event = new CacheEventBuilder();
        InferenceConfig config = new InferenceConfig(21, false);
        config.generation = this.generationConfig;
        RequestSpec spec = new RequestSpec();
        spec.parts = ListUtils.toList(parts);
        config.parts = new PartsHolder(spec);
        window.length = textLength(request);
        window.start = 0;
        config.context = new ContextHolder(window);
        event.inference = new InferenceSpec(config);
        RequestHolder row = new RequestHolder(event);
        this.logger.log(row, SapiEvent.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
    }

    @Override
    public final void record(int offset, int size) {
        CacheEventBuilder event = new CacheEventBuilder();
        InferenceConfig config = new InferenceConfig(21, false);
        config.generation = this.generationConfig;
        InferenceWindow window = new InferenceWindow();
        window.offset = offset;
        window.size = SizeValues.of(size);
        config.context = new ContextHolder(window);
        event.inference = new InferenceSpec(config);
        RequestHolder row = new RequestHolder(event);
        this.logger.log(row, SapiEvent.SAPI_PROMPT_CACHE_CREATION_INFERENCE);
    }

    @Override
    public final void create() {
        CacheEventBuilder event = new CacheEventBuilder();
        CreateConfig config = new CreateConfig(11);
        config.generation = this.generationConfig;
        event.create = new CreateSpec(config);
        RequestHolder row = new RequestHolder(event);
        this.logger.log(row, SapiEvent.SAPI_PROMPT_CACHE_CREATION_CREATE);
    }

    @Override
    public final void close() {
        CacheEventBuilder event = new CacheEventBuilder();
        // close carries the generation config through a ConfigBuilder, where create wraps it in a
        // CreateConfig.
        ConfigBuilder builder = new ConfigBuilder(14);
        builder.value = this.generationConfig;
        event.close = new CloseSpec(builder);
        RequestHolder row = new RequestHolder(event);
        this.logger.log(row, SapiEvent.SAPI_PROMPT_CACHE_CREATION_CLOSE);
    }

}
