/*
 * Holds a sound action naming a channel id and a sound. Equality and hash code both use the pair,
 * so two actions with the same id and sound match.
 */
package unnamed;

/** The chat's channel is copied under channelId with the sound soundName, and the old one goes. */
public final class NewChannel extends SoundAction {
    public final String channelId;
    public final String soundName;

    public NewChannel(String channelId, String soundName) {
        this.channelId = channelId;
        this.soundName = soundName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NewChannel)) {
            return false;
        }
        NewChannel channel = (NewChannel) other;
        // A null channelId in the other object throws here, as does a null soundName, and hashCode
        // does the same; the constructor checks neither.
        return channel.channelId.equals(this.channelId) && channel.soundName.equals(this.soundName);
    }

    @Override
    public int hashCode() {
        // Example: channelId "a" (hash 97) and soundName "b" (hash 98) give 98 + 97 * 31 = 3105.
        return this.soundName.hashCode() + this.channelId.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "NewChannel(id=" + this.channelId + ", sound=" + this.soundName + ")";
    }
}
