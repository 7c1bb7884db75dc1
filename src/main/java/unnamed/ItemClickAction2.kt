/*
 * Click callback that reports the item's key for kind 0 and the delete icon's key for any other
 * kind.
 */
package unnamed

class ItemClickAction2 constructor(
    val onClick: (Any?) -> Unit,
    val item: AdvertDraftCardItem,
    val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> onClick(item.key)
            else -> onClick(item.deleteIcon.key)
        }
    }
}
