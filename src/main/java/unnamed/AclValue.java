package unnamed;

import java.nio.file.attribute.AclEntry;
import java.util.List;

/** The value of the "acl:acl" file attribute: the entries of the access control list. */
public interface AclValue extends List<AclEntry> {
}
