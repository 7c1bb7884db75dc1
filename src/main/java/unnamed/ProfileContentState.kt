package unnamed

/** A state the profile screen renders. */
interface ProfileContentState
