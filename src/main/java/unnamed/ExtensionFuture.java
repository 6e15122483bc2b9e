package unnamed;

/** The future of the camera provider that extensions need. */
public final class ExtensionFuture extends com.google.common.util.concurrent.a<ExtensionConfig> {
}
