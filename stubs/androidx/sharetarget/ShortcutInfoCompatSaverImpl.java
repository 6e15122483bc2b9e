// Stand-in for androidx.sharetarget's ShortcutInfoCompatSaverImpl (an AAR): only the stored-shortcut map.
package androidx.sharetarget;

import unnamed.ValuesMap;

public final class ShortcutInfoCompatSaverImpl {
    /**
     * Stored shortcuts by id; each value is a NamedValue whose owner is the shortcut and whose
     * value is the path of its saved icon.
     */
    public final ValuesMap b = new ValuesMap();
}
