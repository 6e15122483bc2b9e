package unnamed;

import java.util.List;

/** A prompt entry: its role (0 user text, 2 system), text, kind (8 tools) and tools. */
public final class PromptEntry {
    public int role;
    public String text;
    public int kind;
    public Tools tools;

    /** The tool declarations of an entry. */
    public static final class Tools {
        public final List<ToolDeclaration> declarations;

        public Tools(List<ToolDeclaration> declarations) {
            this.declarations = declarations;
        }
    }
}
