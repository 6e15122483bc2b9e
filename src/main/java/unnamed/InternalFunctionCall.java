/*
 * Function call named by the model, with an id and an argument map.
 */
package unnamed;

import java.util.Objects;

public final class InternalFunctionCall {
    public final String name;
    public final String id;
    public final FrozenMap args;

    public InternalFunctionCall(String name, String id, FrozenMap args) {
        this.name = name;
        this.id = id;
        this.args = args;
    }

    @Override
    public boolean equals(Object o) {
        // name.equals and args.equals throw if this call's name or args is null. id goes through
        // Objects.equals, so two null ids match.
        return o instanceof InternalFunctionCall && name.equals(((InternalFunctionCall) o).name)
                && Objects.equals(id, ((InternalFunctionCall) o).id) && args.equals(((InternalFunctionCall) o).args);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal calls hash alike.
        return Objects.hash(name, id, args);
    }
}
