package unnamed

/** The state of a list that loads its items at start. */
abstract class StartupState4
