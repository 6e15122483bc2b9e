/*
 * A value type for a sound action that keeps its channel: two actions with the same channel id are
 * equal.
 */
package unnamed;

/** The chat's channel stays as it is. */
public final class ExistingChannel extends SoundAction {
    public final String channelId;

    public ExistingChannel(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object other) {
        // Both equals and hashCode use channelId alone, so they agree; a null channelId would
        // throw in either.
        return other instanceof ExistingChannel && ((ExistingChannel) other).channelId.equals(this.channelId);
    }

    @Override
    public int hashCode() {
        return this.channelId.hashCode();
    }

    @Override
    public String toString() {
        return "ExistingChannel(id=" + this.channelId + ")";
    }
}
