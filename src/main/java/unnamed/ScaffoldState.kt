package unnamed

/**
 * A sheet or settings screen: an optional header, the scrolling content, the actions pinned below
 * it and an optional overlay (or the item to focus); tag names the screen.
 */
data class ScaffoldState(
    val header: DialogHeader?,
    val content: List<Any?>,
    val actions: List<Any?>,
    val overlay: Any?,
    val tag: String?,
) {
    companion object {
        @JvmStatic
        fun create(
            header: DialogHeader? = null,
            content: List<Any?> = emptyList(),
            actions: List<Any?> = emptyList(),
            overlay: Any? = null,
            tag: String? = null,
        ): ScaffoldState = ScaffoldState(header, content, actions, overlay, tag)
    }
}

/** The onboarding screen's state: its scaffold. */
data class OnboardingUiState(val scaffold: ScaffoldState)
