package unnamed;

import kotlin.random.Random;

/** A Kotlin random number generator; subclasses supply the bits. */
public abstract class RandomBase extends Random {
    public RandomBase(int kind) {
        // The kind only tells the subclasses apart where they were made; nothing reads it.
    }
}
