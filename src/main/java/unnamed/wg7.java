/*
 * An ArrayList subclass that adds no members of its own.
 */
package unnamed;

import java.util.ArrayList;

public final class wg7 extends ArrayList {
}
