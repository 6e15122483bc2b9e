/*
 * Registers handlers for four resolution-strategy operations on named message channels of a
 * messenger. The handler for each channel gets an index from 0 to 3 that picks its operation. With
 * a null host the same four channels are given a null handler instead.
 */
package unnamed;

public abstract class ResolutionStrategyApi {
    public static void setUp(Messenger messenger, ResolutionStrategyHost host) {
        // getClass() throws NullPointerException for a null messenger before any channel is
        // created.
        messenger.getClass();
        Codec codec;
        // All four channels share one codec: the host registrar's codec, or a new PigeonCodec when
        // there is no host.
        if (host != null) {
            codec = host.registrar.getCodec();
        } else {
            codec = new PigeonCodec(1);
        }
        MessageChannel channel = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.pigeon_defaultConstructor", codec, null);
        if (host != null) {
            channel.setHandler(new ResolutionStrategyHandler(host, 0));
        } else {
            channel.setHandler(null);
        }
        MessageChannel channel2 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.highestAvailableStrategy", codec, null);
        if (host != null) {
            channel2.setHandler(new ResolutionStrategyHandler(host, 1));
        } else {
            channel2.setHandler(null);
        }
        MessageChannel channel3 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getBoundSize", codec, null);
        if (host != null) {
            channel3.setHandler(new ResolutionStrategyHandler(host, 2));
        } else {
            channel3.setHandler(null);
        }
        MessageChannel channel4 = new MessageChannel(messenger, "dev.flutter.pigeon.camera_android_camerax.ResolutionStrategy.getFallbackRule", codec, null);
        if (host != null) {
            channel4.setHandler(new ResolutionStrategyHandler(host, 3));
        } else {
            channel4.setHandler(null);
        }
    }
}
