/*
 * Models a screen section as a tree whose content may hold nested UiNodes. On construction, the
 * content is flattened into a list of leaves, a tag for each leaf, and the leaves of card nodes;
 * topBar and footer are not flattened. screenItems and bodyItems filter these lists down to
 * GhostItem rows, and scrollIndex finds where the row keyed by scrollToId sits in the flattened
 * content.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
data class UiNode(
    val topBar: List<GroupItem2>,
    val content: List<GroupItem2>,
    val footer: List<GroupItem2>,
    val scrollToId: AreaEvent?,
    val keyboard: ProgressState,
    val tag: LabelEntry,
    val pullRefresh: PullRefreshConfig,
    val canLoadMore: Boolean,
    val card: Boolean,
) : GroupItem2 {

    companion object {
        @JvmField
        val KEY_FACTORY = FlagResolver(1)
    }

    /**
     * Depth-first, so nested leaves stay in place: content [a, Node[b, c], d] flattens to [a, b,
     * c, d].
     */
    val flatContent = mutableListOf<Any>().also { it.collectContent(this) } as MutableList<GroupItem2>

    /**
     * Each tag joins the string form of the direct parent's tag with the leaf's class name; equal
     * leaves share one map key, so the tag put last wins.
     */
    val tagByNode = mutableMapOf<Any, LabelEntry>().also { it.mapTags(this) } as MutableMap<GroupItem2, LabelEntry>

    /**
     * A leaf is kept only when its direct parent has card set, so non-card children nested in a
     * card node are left out.
     */
    val flatCards = mutableListOf<Any>().also { it.collectCards(this) } as MutableList<GroupItem2>

    override fun getKey(): Any? = null

    /** The list rows of the whole screen: top bar, content and footer, in order. */
    val screenItems: List<GhostItem>
        get() = (topBar + flatContent + footer).filterIsInstance<GhostItem>()

    /** The list rows of the content alone. */
    val bodyItems: List<GhostItem>
        get() = flatContent.filterIsInstance<GhostItem>()

    /**
     * The index counts positions in flatContent, items that are not GroupItem2 included; those
     * items and nodes, whose key is null, never match, and no match gives null.
     */
    val scrollIndex: ScrollTo? =
        scrollToId?.let { focusTag ->
            val index = (flatContent as List<Any>).indexOfFirst { (it as? GroupItem2)?.getKey() == focusTag }
            if (index == -1) null else {
                ScrollTo(index, scrollToId = focusTag)
            }
        }

    private fun MutableCollection<Any>.collectCards(node: UiNode) {
        node.leaves.forEach { item ->
            when (item) {
                is UiNode -> collectCards(item)
                else -> if (node.card) {
                    add(item)
                }
            }
        }
    }

    private fun MutableCollection<Any>.collectContent(node: UiNode) {
        node.leaves.forEach { item ->
            when (item) {
                is UiNode -> collectContent(item)
                else -> add(item)
            }
        }
    }

    /** The content as its builders give it: spaces, texts and dividers are items too, though no GroupItem2. */
    private val UiNode.leaves get() = content as List<Any>

    private fun MutableMap<Any, LabelEntry>.mapTags(node: UiNode) {
        node.leaves.forEach { item ->
            when (item) {
                is UiNode -> mapTags(item)
                else -> put(item, LabelEntry("${node.tag}_${item::class.simpleName}"))
            }
        }
    }
}
