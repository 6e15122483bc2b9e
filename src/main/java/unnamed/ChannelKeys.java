package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The ids of chats' notification channels. A channel made for a chat's sound gets "<base>
 * <serial>", which ChannelIds.pattern matches, so that one no longer saved is swept at an engine's
 * start; keys are the fixed channels, which never match.
 */
public final class ChannelKeys {
    public static final List<String> keys = ChannelIds.known;

    private ChannelKeys() {
    }

    public static String format(int serial, String base) {
        return base + " " + serial;
    }

    /**
     * What the channel of shortcutId needs so that it plays soundPref: the channel as it is when it
     * exists and its saved sound is that one (or no sound is asked for), else a channel made anew
     * with serial, or a copy of the existing one. No sound asked for makes a channel with the
     * system's sound.
     */
    public static SoundAction resolve(String shortcutId, String savedId, boolean channelExists, String savedSound,
            String soundPref, int serial) {
        if (channelExists && (soundPref == null || Objects.equals(soundPref, savedSound))) {
            return new ExistingChannel(savedId != null ? savedId : shortcutId);
        }
        String sound = soundPref != null ? soundPref : "system";
        String channelId = format(serial, shortcutId);
        return channelExists ? new NewChannel(channelId, sound) : new Make(channelId, sound);
    }
}
