/*
 * Draws from the Random returned by random(); nextBits keeps the top bitCount bits of one nextInt.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends RandomBase {
    public abstract Random random();

    @Override
    public final int nextBits(int bitCount) {
        // The mask is all ones for bitCount above 0 and zero otherwise, so nextBits(8) keeps the
        // top 8 bits and nextBits(0) returns 0.
        return (random().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    public RandomSource() {
        super(0);
    }
}
