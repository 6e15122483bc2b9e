/*
 * A value type pairing a channel id with a sound. Two instances are equal when both fields match,
 * the hash is built from both, and toString prints them as Make(id=..., sound=...).
 */
package unnamed;

public final class Make extends SoundAction {
    public final String channelId;
    public final String sound;

    public Make(String channelId, String sound) {
        super();
        this.channelId = channelId;
        this.sound = sound;
    }

    @Override
    public final boolean equals(Object other) {
        // channelId and sound must be non-null, because equals and hashCode dereference both.
        if (this != other) {
            if (other instanceof Make) {
                Make make = (Make) other;
                if (this.channelId.equals(make.channelId)) {
                    if (this.sound.equals(make.sound)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the channel id's hash plus the sound's hash, with int overflow
        // wrapping. For example, channel "a" (hash 97) and sound "b" (hash 98) give 97*31+98 =
        // 3105.
        return this.sound.hashCode() + (this.channelId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Make(id=" + this.channelId + ", sound=" + this.sound + ")";
    }
}
