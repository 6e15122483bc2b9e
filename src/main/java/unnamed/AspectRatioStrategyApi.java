/*
 * Binds five named message channels on binaryMessenger to the aspect-ratio operations: a default
 * constructor, the 16:9 and 4:3 fallback-auto strategies, and getters for the fallback rule and
 * the preferred ratio. With a host, each channel gets an AspectRatioHandler built from apiHost and
 * its own index, 0 to 4 in channel order. Without a host, every channel's handler is set to null.
 * All five channels share one codec.
 */
package unnamed;

public abstract class AspectRatioStrategyApi {

    public static final void setUp(Messenger binaryMessenger, ApiHost apiHost) {
        Codec codec;
        if (apiHost != null) {
            // Taken from the host's registrar; only a null host gets the new PigeonCodec(1) below.
            codec = apiHost.registrar.getCodec();
        } else {
            codec = new PigeonCodec(1);
        }

        MessageChannel constructorChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor", codec, null);
        if (apiHost != null) {
            // Indices 0 to 4 pair each handler with its channel, so a new channel needs the next
            // unused index and the same pairing.
            constructorChannel.setHandler(new AspectRatioHandler(apiHost, 0));
        } else {
            constructorChannel.setHandler(null);
        }

        MessageChannel ratio16To9Channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", codec, null);
        if (apiHost != null) {
            ratio16To9Channel.setHandler(new AspectRatioHandler(apiHost, 1));
        } else {
            ratio16To9Channel.setHandler(null);
        }

        MessageChannel ratio4To3Channel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", codec, null);
        if (apiHost != null) {
            ratio4To3Channel.setHandler(new AspectRatioHandler(apiHost, 2));
        } else {
            ratio4To3Channel.setHandler(null);
        }

        MessageChannel fallbackRuleChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule", codec, null);
        if (apiHost != null) {
            fallbackRuleChannel.setHandler(new AspectRatioHandler(apiHost, 3));
        } else {
            fallbackRuleChannel.setHandler(null);
        }

        MessageChannel preferredRatioChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio", codec, null);
        if (apiHost != null) {
            preferredRatioChannel.setHandler(new AspectRatioHandler(apiHost, 4));
        } else {
            preferredRatioChannel.setHandler(null);
        }
    }
}
