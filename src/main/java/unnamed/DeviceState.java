package unnamed;

/** The sound goes to a device of an AudioDeviceInfo type the caller named. */
public final class DeviceState implements DeviceStateListener {
    public final int type;

    public DeviceState(int type) {
        this.type = type;
    }

    @Override
    public String describe() {
        return "device type " + type;
    }
}
