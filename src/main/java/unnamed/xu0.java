package unnamed;

import java.util.LinkedHashMap;

/** Collects the encoder of each message class. */
public final class xu0 {
    public final LinkedHashMap<Class, Object> encoders = new LinkedHashMap<>();

    public xu0 registerEncoder(Class type, Object encoder) {
        encoders.put(type, encoder);
        return this;
    }
}
