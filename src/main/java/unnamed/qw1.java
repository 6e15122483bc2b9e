package unnamed;

import java.util.ArrayList;

/** A list of effects. */
public final class qw1 extends ArrayList {
    public qw1() {
    }

    public qw1(java.util.Collection items) {
        super(items);
    }
}
