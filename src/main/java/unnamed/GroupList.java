package unnamed;

import java.util.AbstractList;

/**
 * The group values of a regex match (a TaskExecutor of kind 1): index 0 is the whole match, and a
 * group that took no part is the empty string.
 */
public final class GroupList extends AbstractList {
    public final TaskExecutor match;

    public GroupList(TaskExecutor match) {
        this.match = match;
    }

    @Override
    public Object get(int index) {
        String group = match.matcher.group(index);
        return group != null ? group : "";
    }

    @Override
    public int size() {
        return match.matcher.groupCount() + 1;
    }
}
