package unnamed;

public abstract class AspectRatioStrategyApi {

    /**
     * Sets one handler per channel. With a null host every handler is set to null instead.
     */
    public static final void setUp(cm binaryMessenger, ApiHost apiHost) {
        m62 codecObj;
        if (apiHost != null) {
            codecObj = apiHost.registrar.getCodec();
        } else {
            // Without a host a fresh codec is used, only to build channels whose handlers are
            // cleared.
            codecObj = new q7(1);
        }

        // The second AspectRatioHandler argument selects the operation. Indexes 0 to 4 must stay
        // paired with these channel names in this order.
        BasicChannel channel1 = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_defaultConstructor", codecObj, null);
        if (apiHost != null) {
            channel1.setHandler(new AspectRatioHandler(apiHost, 0));
        } else {
            // Replaces any handler set on this channel by an earlier call.
            channel1.setHandler(null);
        }

        BasicChannel channel2 = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_16_9FallbackAutoStrategy", codecObj, null);
        if (apiHost != null) {
            channel2.setHandler(new AspectRatioHandler(apiHost, 1));
        } else {
            channel2.setHandler(null);
        }

        BasicChannel channel3 = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.ratio_4_3FallbackAutoStrategy", codecObj, null);
        if (apiHost != null) {
            channel3.setHandler(new AspectRatioHandler(apiHost, 2));
        } else {
            channel3.setHandler(null);
        }

        BasicChannel channel4 = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getFallbackRule", codecObj, null);
        if (apiHost != null) {
            channel4.setHandler(new AspectRatioHandler(apiHost, 3));
        } else {
            channel4.setHandler(null);
        }

        BasicChannel channel5 = new BasicChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.getPreferredAspectRatio", codecObj, null);
        if (apiHost != null) {
            channel5.setHandler(new AspectRatioHandler(apiHost, 4));
        } else {
            channel5.setHandler(null);
        }
    }
}
