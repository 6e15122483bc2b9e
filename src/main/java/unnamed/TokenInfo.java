/*
 * Value object whose equality, hash and text all depend only on the token count.
 */
package unnamed;

public final class TokenInfo {
    public final int tokenCount;

    public TokenInfo(int tokenCount) {
        this.tokenCount = tokenCount;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TokenInfo)) {
            return false;
        }
        return this.tokenCount == ((TokenInfo) obj).tokenCount;
    }

    public int hashCode() {
        // Equal counts give equal hashes; for example, count 0 hashes to 1000003.
        return this.tokenCount ^ 1000003;
    }

    public String toString() {
        int i = this.tokenCount;
        // The extra 22 covers the 21-character prefix and the closing brace.
        StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 22);
        sb.append("TokenInfo{tokenCount=");
        sb.append(i);
        sb.append('}');
        return sb.toString();
    }
}
