package unnamed;

public abstract class AspectRatioStrategyApi {

    /**
     * Sets one handler per channel. With a null host every handler is set to null instead.
     */
    public static final void setUp(Messenger binaryMessenger, ApiHost apiHost) {
        Codec codecObj;
        if (apiHost != null) {
            codecObj = apiHost.registrar.getCodec();
        } else {
            // Without a host a fresh codec is used, only to build channels whose handlers are
            // cleared.
            codecObj = new PigeonCodec(1);
        }

        // The second AspectRatioHandler argument selects the operation. Indexes 0 to 4 must stay
        // paired with these channel names in this order.
        MessageChannel channel1 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor", codecObj, null);
        if (apiHost != null) {
            channel1.setHandler(new AspectRatioHandler(apiHost, 0));
        } else {
            // Replaces any handler set on this channel by an earlier call.
            channel1.setHandler(null);
        }

        MessageChannel channel2 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", codecObj, null);
        if (apiHost != null) {
            channel2.setHandler(new AspectRatioHandler(apiHost, 1));
        } else {
            channel2.setHandler(null);
        }

        MessageChannel channel3 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", codecObj, null);
        if (apiHost != null) {
            channel3.setHandler(new AspectRatioHandler(apiHost, 2));
        } else {
            channel3.setHandler(null);
        }

        MessageChannel channel4 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule", codecObj, null);
        if (apiHost != null) {
            channel4.setHandler(new AspectRatioHandler(apiHost, 3));
        } else {
            channel4.setHandler(null);
        }

        MessageChannel channel5 = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio", codecObj, null);
        if (apiHost != null) {
            channel5.setHandler(new AspectRatioHandler(apiHost, 4));
        } else {
            channel5.setHandler(null);
        }
    }
}
