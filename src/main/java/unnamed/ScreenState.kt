package unnamed

/** What a list screen shows: a top bar, its items, items pinned at the bottom and a title. */
interface ScreenState {
    companion object {
        fun create(
            topBar: Any? = null,
            content: List<Any?> = emptyList(),
            bottomBar: List<Any?> = emptyList(),
            title: String? = null,
        ): ScreenState = ScreenLayout(topBar, content, bottomBar, title)
    }
}

data class ScreenLayout(
    val topBar: Any?,
    val content: List<Any?>,
    val bottomBar: List<Any?>,
    val title: String?,
) : ScreenState
