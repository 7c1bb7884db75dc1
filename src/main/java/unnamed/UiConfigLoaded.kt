package unnamed

/** A screen whose UI has been loaded: the items it draws, one under the other. */
data class UiConfigLoaded(val content: SectionGroup)
