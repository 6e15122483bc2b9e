package unnamed;

/** Builds a jp3. */
public final class e9 {
    public final int kind;
    public String audio;
    public String video;
    public int s;

    public e9(int kind) {
        this.kind = kind;
    }

    public void i(String mime) {
        audio = mime;
    }

    public void j(String mime) {
        video = mime;
    }

    public jp3 b() {
        return new jp3(audio, video, s);
    }
}
