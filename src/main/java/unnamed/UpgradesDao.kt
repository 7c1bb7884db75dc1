package unnamed

/** Reads the upgrades the server offers. */
class UpgradesDao
