package unnamed

/** State of the profile being edited, kept for as long as the edit profile screen. */
class ProfileState
