package unnamed;

import java.util.List;

/** A media item's effects: a audio, b video, in order. */
public final class at0 {
    public final List a;
    public final List b;

    public at0(List a, List b) {
        this.a = a;
        this.b = b;
    }
}
