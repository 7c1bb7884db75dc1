/*
 * Holds a loaded list of items as a ResendEmailState.
 */
package unnamed

data class LoadedState2<out T : Any>(
    val items: List<T>,
) : ResendEmailState() {
    /**
     * The printed name is "Loaded", without the 2.
     */
    override fun toString(): String = "Loaded(items=$items)"
}
