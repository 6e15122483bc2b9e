package unnamed;

import io.flutter.view.TextureRegistry;

/** Kind 0: when the engine takes back the texture's surface, the request it was for gets none. */
public final class ProducerCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public ProducerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        if (kind == 0) {
            ((SurfaceRequest) target).willNotProvideSurface();
        }
    }
}
