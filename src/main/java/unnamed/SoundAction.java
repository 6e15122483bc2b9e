package unnamed;

/**
 * What a chat's notification channel needs for the sound asked for: the channel as it is
 * (ExistingChannel), a new channel where none is (Make), or a copy under a new id with the new
 * sound (NewChannel). A channel's sound cannot change once it exists.
 */
public abstract class SoundAction {
    SoundAction() {
    }
}
