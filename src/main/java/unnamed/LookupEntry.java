package unnamed;

/** What a LookupService finds for a name. */
public interface LookupEntry {
}
