package unnamed

/** The tap handler of a tappable text. */
class TappableState(private val onTap: () -> Unit) : () -> Unit {
    override fun invoke() = onTap()
}
