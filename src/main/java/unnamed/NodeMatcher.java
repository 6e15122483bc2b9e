package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Finds named nodes in a tree, depth first.
 */
public final class NodeMatcher {
    /**
     * Walks the tree from node, with path holding the names above it. Each node named in wanted
     * is put into found under its name, with the path to it (the first one found wins). missing
     * gets the wanted names no node had. Answers whether every wanted name was found.
     */
    public final Boolean match(TreeNode node, ArrayList path, LinkedHashMap found, List wanted, ArrayList missing) {
        walk(node, path, found, wanted);
        for (Object name : wanted) {
            if (!found.containsKey(name)) {
                missing.add(name);
            }
        }
        return found.keySet().containsAll(wanted);
    }

    private static void walk(TreeNode node, ArrayList path, LinkedHashMap found, List wanted) {
        path.add(node.name);
        if (wanted.contains(node.name) && !found.containsKey(node.name)) {
            found.put(node.name, new ArrayList(path));
        }
        for (TreeNode child : node.children) {
            walk(child, path, found, wanted);
        }
        path.remove(path.size() - 1);
    }
}
