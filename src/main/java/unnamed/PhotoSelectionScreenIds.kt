package unnamed

/** The screen a photo selection was started from. */
sealed interface PhotoSelectionScreen

data object ConversationScreenId : PhotoSelectionScreen

data object ConversationListScreenId : PhotoSelectionScreen

data object ComposeScreenId : PhotoSelectionScreen

data object ComposeHostScreenId : PhotoSelectionScreen

data object SelectionListScreenId : PhotoSelectionScreen
