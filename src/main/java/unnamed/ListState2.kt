package unnamed

/** The state of a list that is loaded in one go: its items (Loaded3, LoadedState3) or the failure (FailureResult). */
abstract class ListState2
