package unnamed;

import java.util.List;

/** A media item's effects: a audio, b video, in order. */
public final class Effects {
    public final List a;
    public final List b;

    public Effects(List a, List b) {
        this.a = a;
        this.b = b;
    }
}
