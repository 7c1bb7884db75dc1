package unnamed

/** The variant of a remote-config rollout the user is in. */
data class RolloutVariant(val rolloutId: String, val variantId: String)
