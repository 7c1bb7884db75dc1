/*
 * Supplies random values from the calling thread's ThreadLocalRandom, so each thread draws from
 * its own generator.
 */
package unnamed

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomIntProvider {
    constructor() : super(0)

    constructor(i: Int) : super(0)

    override fun nextInt3(): Int {
        // The upper bound is exclusive: results lie in [0, 2147418112).
        return ThreadLocalRandom.current().nextInt(0, 2147418112)
    }

    override val random: Random
        get() {
            val random =
                ThreadLocalRandom.current()
            return random
        }
}
