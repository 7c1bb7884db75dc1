package unnamed

/**
 * The saved-state handle view models are given.
 */
typealias StateHandle = androidx.lifecycle.SavedStateHandle
