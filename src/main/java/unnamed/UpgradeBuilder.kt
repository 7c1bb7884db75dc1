package unnamed

/** Builds the rows of the upgrade screen. */
class UpgradeBuilder
