package unnamed;

/** A texture that the engine draws from; once released its frames are not drawn. */
public final class TextureEntry {
    public final TextureRenderer renderer;
    public final SurfaceTextureWrapper texture;
    public volatile boolean released;

    public TextureEntry(TextureRenderer renderer, SurfaceTextureWrapper texture) {
        this.renderer = renderer;
        this.texture = texture;
    }
}
