package unnamed;

/** Mixes a hash code's high bits into its low ones, which index the tables. */
public abstract class HashSpreader {
    public static int spread(int hashCode) {
        return hashCode ^ (hashCode >>> 16);
    }
}
