package unnamed;

/**
 * A short cue to play once: source (a path or uri) on stream ("ring", "notification", "media",
 * "voice", ...) at volume. A cue with a key replaces the one still playing under that key.
 */
public final class CueRequest extends SoundSpec {
    public final String key;
    public final String source;
    public final String stream;
    public final float volume;

    public CueRequest(String key, String source, String stream, float volume) {
        this.key = key;
        this.source = source;
        this.stream = stream;
        this.volume = volume;
    }
}
