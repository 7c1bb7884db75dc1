package unnamed

/** Feature flags by key, as the remote config gives them; a missing key has no value. */
data class FlagMapState(val flags: Map<String, Boolean>)
