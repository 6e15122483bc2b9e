/*
 * Holds a CreateConfig as fields, fixed once at construction.
 */
package unnamed;

public final class CreateSpec {
    public final CreateConfig fields;

    public CreateSpec(CreateConfig fields) {
        this.fields = fields;
    }
}
