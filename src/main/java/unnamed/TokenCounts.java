/*
 * Keeps a fixed copy of a ResultHolder's total and prefix lengths, taken at construction.
 */
package unnamed;

public final class TokenCounts {
    public final int totalLength;
    public final int prefixLength;

    public TokenCounts(ResultHolder counts) {
        this.totalLength = counts.totalLength;
        this.prefixLength = counts.prefixLength;
    }
}
