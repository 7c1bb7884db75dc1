package unnamed

/** What the user did on the upgrade landing screen. */
sealed interface UpgradeLandingResult

object LandingShown : UpgradeLandingResult

object LandingClosed : UpgradeLandingResult

object LandingUpgradeSelected : UpgradeLandingResult

object LandingRestartSelected : UpgradeLandingResult

object LandingLoginSelected : UpgradeLandingResult
