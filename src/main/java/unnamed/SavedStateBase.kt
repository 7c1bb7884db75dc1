package unnamed

/** An event of the alert settings screen: the alerts loaded or saved, or a frequency to pick. */
abstract class SavedStateBase
