package unnamed;

import java.util.List;

/** Several parts combined into one, in the order given. */
public final class CompositeElement implements Element {
    public final List parts;

    public CompositeElement(List parts) {
        this.parts = parts;
    }
}
