package unnamed

/** What the user did on the upgrade prompt. */
sealed interface UpgradePromptResult

object UpgradePromptShown : UpgradePromptResult

object UpgradePromptClosed : UpgradePromptResult

object LoginRequested : UpgradePromptResult

object UpgradeRequested : UpgradePromptResult
