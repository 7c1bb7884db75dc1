package unnamed

/**
 * Moves the offset of [screen] to the centre of the host's size and then runs a [ConsumeUpdateJob] in a new scope.
 */
class UpdateSizeCoroutine(private val screen: UpdateSizeOwner) : suspend (CoroutineHost) -> Unit {

    override suspend fun invoke(host: CoroutineHost) {
        // The packed size keeps one dimension in the high 32 bits and the other in the low 32 bits.
        val size = host.size
        // Each dimension is halved with integer division, so an odd 101 gives 50.
        val halfSize = IntPacking.pack((size shr 32).toInt() / 2, (size and 0xffffffffL).toInt() / 2)
        val scaledHalfSize = BorderUtil.packOffset(
            (halfSize shr 32).toInt(),
            (halfSize and 0xffffffffL).toInt()
        )

        // The offset is set before the update job starts, so the job begins from the centred
        // position.
        screen.state.offset = scaledHalfSize

        val updateDimensionAction = SizeUpdateAction(screen, null)
        val checkInteractionComplete = CallbackDispatcher2(11, screen)

        Coroutines.withScope(
            ConsumeUpdateJob(host, updateDimensionAction, checkInteractionComplete, DelayedDensity(host), null)
        )
    }
}
