/*
 * Wraps a reflective Type in canonical form. The raw class and hash are computed once at
 * construction. Equality and printing go through TypeUtils; a null type throws
 * NullPointerException.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeToken {
    public final Type type;
    public final Class rawType;
    public final int hash;


    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = TypeUtils.canonicalize(type);
        this.rawType = TypeUtils.getRawType(this.type);
        // The hash is taken from the canonical type, the same form equals compares.
        this.hash = this.type.hashCode();
    }


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypeToken)) {
            return false;
        }
        return TypeUtils.equal(this.type, ((TypeToken) obj).type);
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }


    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.type);
    }
}
