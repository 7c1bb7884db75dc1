package unnamed

/** Interests are picked as tags when the interests feature is on, else typed as free text. */
fun FeatureManager.hasInterestTags(): Boolean = isInterestsEnabled()

/** Offering to buddy up with other seekers goes with the interests feature. */
fun FeatureManager.hasBuddyUp(): Boolean = isInterestsEnabled()
