/*
 * One function offered to the model: its name, its description, and schemas for the parameters it
 * takes and the response it returns.
 */
package unnamed;

public final class InternalFunctionDeclaration {
    public final String name;
    public final String description;
    public final InternalSchema parameters;
    public final InternalSchema response;

    public InternalFunctionDeclaration(String name, String description, InternalSchema parameters, InternalSchema response) {
        this.name = name;
        this.description = description;
        this.parameters = parameters;
        this.response = response;
    }
}
