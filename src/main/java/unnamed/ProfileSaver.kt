package unnamed

/** Saves the profile being edited, kept for as long as the edit profile screen. */
class ProfileSaver
