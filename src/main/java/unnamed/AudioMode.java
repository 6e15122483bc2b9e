/*
 * Two audio modes, SYSTEM and WEBRTC, with their values kept as entries.
 */
package unnamed;

public enum AudioMode {
    SYSTEM,
    WEBRTC;

    private static final EnumValues entries = new EnumValueList(values());
}
