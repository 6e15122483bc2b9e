package unnamed;

public abstract class PendingRecordingApi {
    /**
     * Sets the handlers for three channels, and the indexes 0 to 2 select which call each handler
     * serves. A null api clears all three handlers and uses PigeonCodec. The channel names must
     * match the sending side exactly.
     */
    public static void registerPendingRecordingChannels(
            Messenger binaryMessenger, PendingRecordingHandler api) {
        Codec codec = api != null ? api.registrar.getCodec() : new PigeonCodec(1);
        MessageChannel withAudioEnabledChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.withAudioEnabled", codec, null);
        if (api != null) {
            withAudioEnabledChannel.setHandler(new IndexedMessageHandler(api, 0));
        } else {
            withAudioEnabledChannel.setHandler(null);
        }
        MessageChannel asPersistentRecordingChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.asPersistentRecording", codec, null);
        if (api != null) {
            asPersistentRecordingChannel.setHandler(new IndexedMessageHandler(api, 1));
        } else {
            asPersistentRecordingChannel.setHandler(null);
        }
        MessageChannel startChannel = new MessageChannel(binaryMessenger, "dev.flutter.pigeon.camera_android_camerax.PendingRecording.start", codec, null);
        if (api != null) {
            startChannel.setHandler(new IndexedMessageHandler(api, 2));
        } else {
            startChannel.setHandler(null);
        }
    }
}
