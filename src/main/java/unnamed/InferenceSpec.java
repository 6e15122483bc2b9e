/*
 * Wraps an InferenceConfig by reference, so later changes to it show through fields.
 */
package unnamed;

public final class InferenceSpec {
    public final InferenceConfig fields;

    public InferenceSpec(InferenceConfig fields) {
        this.fields = fields;
    }
}
