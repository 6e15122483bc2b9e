package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named node with its children, in order.
 */
public final class TreeNode {
    public final String name;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode(String name) {
        this.name = name;
    }
}
