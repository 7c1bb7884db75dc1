package unnamed

/** Hands out the entries a kind-7 [SearchListRepository] holds: the registered ones, then the pending ones. */
class OwnerCallback2(private val holder: SearchListRepository) : () -> List<Any?> {
    override fun invoke(): List<Any?> = holder.collectEntries()
}
