package unnamed;

import java.util.Comparator;
import java.util.Map;

/** Kind 12 orders map entries by key, kind 13 tool declarations by name. */
public final class g40 implements Comparator {
    public final int kind;

    public g40(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 12) {
            return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
        }
        return ((ToolDeclaration) first).name.compareTo(((ToolDeclaration) second).name);
    }
}
