package unnamed;

/** A tool declaration: a name, b description, c parameters, d response. */
public final class ToolDeclaration {
    public String a;
    public String b;
    public Schema c;
    public Schema d;
}
