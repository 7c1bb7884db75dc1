package unnamed

/** The caption step has finished. */
data object CaptionCompleted
