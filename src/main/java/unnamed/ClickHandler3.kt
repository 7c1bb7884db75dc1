/*
 * Zero-argument callback that passes its stored item to onClick, whatever its kind.
 */
package unnamed

class ClickHandler3(
    val onClick: Function1<IconItem, Unit>,
    val item: IconItem,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onClick(item)
            else -> onClick(item)
        }
    }
}
