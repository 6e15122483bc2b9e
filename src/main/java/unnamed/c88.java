package unnamed;

import java.lang.reflect.Type;

/** A type and its raw class. */
public final class c88 {
    public final Class a;
    public final Type b;

    public c88(Type b, Class a) {
        this.b = b;
        this.a = a;
    }
}
