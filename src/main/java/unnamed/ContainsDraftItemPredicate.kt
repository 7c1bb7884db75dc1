/*
 * Reports whether an area's id is among the draft's area ids, whatever kind is; a null list
 * matches nothing.
 */
package unnamed

class ContainsDraftItemPredicate(private val owner: SearchDraftHandler, private val kind: Int) :
    (PostAdvertArea) -> Boolean {

    override fun invoke(it: PostAdvertArea): Boolean {
        return when (kind) {
            0 -> owner.draft.areaList.orEmpty().map { it.getId() }.contains(it.getId())
            else -> owner.draft.areaList.orEmpty().map { it.getId() }.contains(it.getId())
        }
    }
}
