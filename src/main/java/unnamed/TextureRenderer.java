package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/** Draws the engine's textures through its native side. */
public final class TextureRenderer {
    public final FlutterJNI flutterJNI;

    public TextureRenderer(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
