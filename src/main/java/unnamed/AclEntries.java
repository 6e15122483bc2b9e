package unnamed;

import java.nio.file.attribute.AclEntry;
import java.util.ArrayList;

/** A file's access control list, in the order the entries are checked. */
public final class AclEntries extends ArrayList<AclEntry> implements AclValue {
}
