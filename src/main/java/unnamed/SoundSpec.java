package unnamed;

/** What a sound to play is made of; each kind of sound is a subclass. */
public abstract class SoundSpec {
}
