package unnamed;

import java.util.List;

/**
 * A function of a text and a start index, picked by kind. 5: where the first of the delimiters
 * (a List of String) occurs at or after the index, as {index, length}, or null when none does.
 * Where two delimiters occur at the same index the one listed first wins.
 */
public final class IndexedFunction {
    public final int kind;
    public final Object target;

    public IndexedFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int[] invoke(CharSequence text, int startIndex) {
        switch (kind) {
            case 5: {
                String input = text.toString();
                int bestIndex = -1;
                int bestLength = 0;
                for (Object delimiter : (List) target) {
                    String d = (String) delimiter;
                    int found = input.indexOf(d, Math.max(startIndex, 0));
                    if (found != -1 && (bestIndex == -1 || found < bestIndex)) {
                        bestIndex = found;
                        bestLength = d.length();
                    }
                }
                return bestIndex == -1 ? null : new int[]{bestIndex, bestLength};
            }
            default:
                throw new IllegalStateException("IndexedFunction kind " + kind);
        }
    }
}
