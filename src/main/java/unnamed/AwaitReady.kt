package unnamed

/** Waits until the conversation is loaded. */
suspend fun ConversationViewModel.awaitReady() {
    runSuspended()
}
