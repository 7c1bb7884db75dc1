package unnamed

import java.io.Serializable

/** A new flatmate preference left open: the advertiser has no preference. */
data object NoPreference : Serializable
