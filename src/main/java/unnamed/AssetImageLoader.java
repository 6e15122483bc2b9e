package unnamed;

/** Loads images for the asset loader. */
public final class AssetImageLoader {
}
