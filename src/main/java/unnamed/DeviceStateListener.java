package unnamed;

/** Where the sound of a call goes, as the call screen is told. */
public interface DeviceStateListener {
    String describe();
}
