package unnamed;

import java.io.IOException;

/** Where an Encoder writes a value's fields, each under its descriptor. */
public interface EncoderContext {
    EncoderContext add(Registry.Descriptor field, Object value) throws IOException;
}
