package unnamed

/**
 * A map overlay that invokes [setter] with [listener] on [apply] and with `null` on
 * [clear] / [reset].
 */
internal class MapSetterBinding<Listener : Any>(
    private val map: MapHandle,
    private val setter: (MapHandle, Listener?) -> Unit,
    private val listener: Listener,
) : MapOverlay {
    override fun apply() = setter(map, listener)
    /**
     * Clearing and resetting both detach the listener by passing null to setter.
     */
    override fun clear() = setter(map, null)
    override fun reset() = setter(map, null)
}
