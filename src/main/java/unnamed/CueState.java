package unnamed;

import android.media.MediaPlayer;

/** The looping cue that sounds now: its sound, its kind ("ring", "voice", ...) and its state. */
public final class CueState {
    public final String uri;
    public final String type;
    public final float volume;
    /** The player while the loop sounds; null while the ringer mode keeps it silent. */
    public MediaPlayer player;
    public boolean vibrating;

    public CueState(String uri, String type, float volume) {
        this.uri = uri;
        this.type = type;
        this.volume = volume;
    }
}
