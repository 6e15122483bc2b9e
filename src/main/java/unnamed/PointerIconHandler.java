package unnamed;

import android.view.PointerIcon;

/**
 * Sets the {@link PointerIcon} to show.
 */
public interface PointerIconHandler {
	/**
	 * Implementations show the given icon; this interface sets no rule for null.
	 */
	public void setPointerIcon(PointerIcon pointerIcon);

}
