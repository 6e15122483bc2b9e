package unnamed;

import io.flutter.view.TextureRegistry;

/** The camera preview's texture in the engine; surfaceProducer is the current one. */
public final class PreviewTexture {
    public TextureRegistry.SurfaceProducer surfaceProducer;
}
