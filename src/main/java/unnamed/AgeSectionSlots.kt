package unnamed

// The age section builder (AdvertFormViewModel built with the date utils and the session
// manager): its two collaborators as the edit settings screen reads them.

val AdvertFormViewModel.utils: Any get() = dependency

val AdvertFormViewModel.sessionManager: Any get() = state
