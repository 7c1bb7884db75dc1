package unnamed

import java.io.Serializable

/** What the Upgrade screen asks its host to do (handled by UiEventConsumer). */
sealed interface UpgradeEvent2

data class UpgradeShowSnackbar(val item: SnackbarItem) : UpgradeEvent2

data class UpgradeShowFaq(val args: Serializable) : UpgradeEvent2

data class UpgradeShowExtraListings(val args: Serializable) : UpgradeEvent2

data class UpgradeShowOnboarding(val args: Serializable) : UpgradeEvent2

object UpgradeClose : UpgradeEvent2
