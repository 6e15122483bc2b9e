package unnamed;

import java.util.LinkedHashMap;

/** Collects the encoder of each message class. */
public final class EncoderCollector {
    public final LinkedHashMap<Class, Object> encoders = new LinkedHashMap<>();

    public EncoderCollector registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
