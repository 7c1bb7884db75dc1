package unnamed

/**
 * A screen node with [topBar] (when given) over [content]; [id] tags it and [embedded] draws it
 * as a card inside another node. UiNode has no scroll-to-top field, so [scrollToTop] is not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun UiNode.Companion.create(
    topBar: Any?,
    content: List<*> = emptyList<Any>(),
    event: AreaEvent? = null,
    scrollToTop: Boolean = false,
    id: String? = null,
    embedded: Boolean = false,
): UiNode = FlagResolver.newTopBarScaffold(listOfNotNull(topBar), content, event = event, label = id)
    .copy(card = embedded)
