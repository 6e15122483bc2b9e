package unnamed;

/**
 * A person a shortcut is about: a name to show and a key that stays the same across renames.
 */
public final class ShortcutPerson {
    public final CharSequence name;
    public final String key;

    public ShortcutPerson(CharSequence name, String key) {
        this.name = name;
        this.key = key;
    }
}
