package unnamed

/**
 * The listings screen's scaffold as its compiled callers build it: [focusKey] is the row to scroll
 * to, [paging] whether another page can be asked for (its third flag), [refreshing] whether the
 * pull-to-refresh indicator shows; [keyFactory] and [mask] are the callers' defaults bookkeeping.
 */
@Suppress("UNCHECKED_CAST")
fun FlagResolver.Companion.newTopBarScaffold(
    keyFactory: FlagResolver,
    topBar: List<*>,
    content: List<*>,
    footer: List<*>?,
    focusKey: Any?,
    event: AreaEvent?,
    paging: PagingState?,
    refreshing: Boolean?,
    mask: Int,
): UiNode = UiNode(
    topBar as List<GroupItem2>,
    content as List<GroupItem2>,
    (footer ?: emptyList<GroupItem2>()) as List<GroupItem2>,
    focusKey as? AreaEvent ?: event,
    ProgressState(false),
    LabelEntry(null),
    PullRefreshConfig(14, true, refreshing == true),
    paging?.refreshing == true,
    false,
)

/** The listings screen while its first page loads: the placeholder [content] with progress showing. */
@Suppress("UNCHECKED_CAST")
fun FlagResolver.Companion.newLoadingScaffold(
    keyFactory: FlagResolver,
    topBar: List<*>?,
    content: List<*>,
    footer: List<*>?,
    event: AreaEvent?,
    edgeToEdge: Boolean,
    label: String?,
    pullRefresh: PullRefreshConfig?,
    canLoadMore: Boolean,
    card: Boolean,
    mask: Int,
): UiNode = UiNode(
    (topBar ?: emptyList<GroupItem2>()) as List<GroupItem2>,
    content as List<GroupItem2>,
    (footer ?: emptyList<GroupItem2>()) as List<GroupItem2>,
    event,
    ProgressState(true),
    LabelEntry(label),
    pullRefresh ?: PullRefreshConfig(14, false, false),
    canLoadMore,
    card,
)

/**
 * [node] with its content replaced by [items], its scroll target by [focusKey] and its paging by
 * [paging] where these are given; the other arguments are the compiled callers' defaults.
 */
@Suppress("UNCHECKED_CAST")
fun UiNode.Companion.copyWith(
    node: UiNode,
    items: List<*>?,
    focusKey: Any?,
    footer: List<*>?,
    paging: PagingState?,
    card: Boolean,
    mask: Int,
): UiNode = node.copy(
    content = (items ?: node.content) as List<GroupItem2>,
    footer = (footer ?: node.footer) as List<GroupItem2>,
    scrollToId = focusKey as? AreaEvent ?: node.scrollToId,
    canLoadMore = paging?.refreshing ?: node.canLoadMore,
)

/** A node's paging: its third flag tells whether another page can be asked for. */
val UiNode.paging: PagingState get() = PullRefreshConfig(12, true, canLoadMore)

fun GroupItem2.key(): Any? = getKey()
