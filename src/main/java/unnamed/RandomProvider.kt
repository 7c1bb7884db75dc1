/*
 * Serves getRandom from a RandomThreadLocal, so the Random returned is whatever that holder yields
 * for the calling thread.
 */
package unnamed

import java.util.Random

internal class RandomProvider : RandomIntProvider(0) {

    private val threadLocal = RandomThreadLocal(0)

    override fun getRandom(): Random {
        return threadLocal.get()
    }
}
