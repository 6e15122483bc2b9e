package unnamed;

/** The communication device's AudioDeviceInfo type (API 31 on), or null when none is set. */
public final class CommunicationDevice implements DeviceStateListener {
    public final Integer type;

    public CommunicationDevice(Integer type) {
        this.type = type;
    }

    @Override
    public String describe() {
        return type == null ? "no communication device" : "communication device type " + type;
    }
}
