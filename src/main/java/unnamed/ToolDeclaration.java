package unnamed;

/** A tool declaration: its name, description, parameters and response. */
public final class ToolDeclaration {
    public String name;
    public String description;
    public Schema parameters;
    public Schema response;
}
