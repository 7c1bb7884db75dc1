/*
 * Adapts the java.util.Random from getRandom to RandomSource, passing doubles and ints straight
 * through.
 */
package unnamed;

import java.util.Random;

public abstract class RandomIntProvider extends RandomSource {
    public RandomIntProvider() {
    }

    public RandomIntProvider(int i) {
    }

    public abstract Random getRandom();

    // Takes the upper i bits of a random int; yields 0 when i is 0.
    @Override
    public final int nextBits(int i) {
        // For i from 1 to 32, -i >> 31 is all ones; i = 8, for example, keeps the top 8 bits as a
        // value from 0 to 255.
        return -i >> 31 & getRandom().nextInt() >>> 32 - i;
    }

    @Override
    public final double nextDouble2() {
        return getRandom().nextDouble();
    }

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextPositiveInt() {
        // Draws uniformly from 0 up to, but not including, 2147418112.
        return getRandom().nextInt(2147418112);
    }
}
