package unnamed

import androidx.core.util.Pools
import androidx.recyclerview.widget.RecyclerView

/** The layout info an item animator keeps for a view holder. */
typealias HolderInfo = RecyclerView.ItemAnimator.ItemHolderInfo

/** What the item animator knows of one view holder: state flags and its pre- and post-layout infos. */
class InfoRecord {
    var flags = 0
    var preInfo: HolderInfo? = null
    var postInfo: HolderInfo? = null

    companion object {
        @JvmField
        val pool = Pools.SimplePool<InfoRecord>(20)

        @JvmStatic
        fun obtain(): InfoRecord = pool.acquire() ?: InfoRecord()
    }
}
