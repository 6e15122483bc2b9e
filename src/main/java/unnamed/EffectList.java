/*
 * A raw, changeable list of effects, built empty or as a copy of a collection.
 */
package unnamed;

import java.util.ArrayList;

/** A list of effects. */
public final class EffectList extends ArrayList {
    public EffectList() {
    }

    public EffectList(java.util.Collection items) {
        super(items);
    }
}
