package unnamed;

import java.util.List;

/** A prompt entry: a its role (0 user text, 2 system), b its text, g its kind (8 tools), f its tools. */
public final class PromptEntry {
    public int a;
    public String b;
    public int g;
    public Tools f;

    /** The tool declarations of an entry. */
    public static final class Tools {
        public final List<ToolDeclaration> a;

        public Tools(List<ToolDeclaration> a) {
            this.a = a;
        }
    }
}
