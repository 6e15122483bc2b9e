package unnamed;

public abstract class RadixCharsKt {
	/**
	 * Checks that the given radix is a valid radix for string representation or parsing of a number.
	 *
	 * @throws IllegalArgumentException if the radix is not in the range `2..36`.
	 */
	public static void checkRadix(int radix) {
		if (2 > radix || radix >= 37) {
			throw new IllegalArgumentException("radix " + radix + " was not in valid range " +
				new RadixRange(2, 36, 1)
			);
		}
	}

	public static final boolean charsEqual(char first, char second,  boolean ignoreCase) {
		if (first == second) {
			return true;
		} else if (!ignoreCase) {
			return false;
		} else {
			char upperFirst = Character.toUpperCase(first);
			char upperSecond = Character.toUpperCase(second);
			return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
		}
	}
}
