package unnamed;

/** Where the sound goes below API 31: the loudspeaker, Bluetooth SCO and wired headset flags. */
public final class LegacyAudioState implements DeviceStateListener {
    public final boolean speakerphone;
    public final boolean bluetoothSco;
    public final boolean wiredHeadset;

    public LegacyAudioState(boolean speakerphone, boolean bluetoothSco, boolean wiredHeadset) {
        this.speakerphone = speakerphone;
        this.bluetoothSco = bluetoothSco;
        this.wiredHeadset = wiredHeadset;
    }

    @Override
    public String describe() {
        return speakerphone ? "loudspeaker" : bluetoothSco ? "Bluetooth" : wiredHeadset ? "wired headset" : "earpiece";
    }
}
