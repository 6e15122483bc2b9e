/*
 * A function's outputs returned to the model, paired with the call's name and id.
 */
package unnamed;

public final class InternalFunctionResponse {
    public final String name;
    public final String id;
    public final FrozenMap outputs;

    public InternalFunctionResponse(String name, String id, FrozenMap outputs) {
        this.name = name;
        this.id = id;
        this.outputs = outputs;
    }
}
