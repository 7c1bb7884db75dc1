/*
 * Keeps Int values by Int key; setting an existing key overwrites it.
 */
package unnamed

class FlagTable {
    private val flags = HashMap<Int, Int>()

    fun setFlags(key: Int, value: Int) {
        flags[key] = value
    }
}
