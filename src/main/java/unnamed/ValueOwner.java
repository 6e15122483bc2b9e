package unnamed;

/**
 * A shortcut as the share-target store keeps it, the owner of its stored icon's name and path.
 */
public final class ValueOwner extends ShortcutDetails {
}
