package unnamed;

import java.util.List;
import java.util.regex.Pattern;

/**
 * The ids of the app's notification channels: the fixed ones, and the pattern of those it makes per
 * chat, which end in a space and a serial ("<base> <serial>"). A made channel whose id is no longer
 * saved in the "notify_channels" preferences is swept at the engine's start; fixed ids never match
 * the pattern.
 */
public final class ChannelIds {
    public static final String RINGS = "rings";
    public static final String CALL = "call";
    public static final String LOCATION = "geolocator_channel_01";
    public static final String TRANSFER = "transfer";
    public static final String SYNC = "sync";

    public static final List<String> known = List.of(RINGS, CALL, LOCATION, TRANSFER, SYNC);
    public static final IdPattern pattern = new IdPattern(".+ \\d+");

    private ChannelIds() {
    }

    /** A compiled pattern that whole ids are matched against. */
    public static final class IdPattern {
        public final Pattern nativePattern;

        public IdPattern(String regex) {
            this.nativePattern = Pattern.compile(regex);
        }
    }
}
