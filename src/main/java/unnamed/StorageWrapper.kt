package unnamed

/** Storage access over a preference repository. */
class StorageWrapper(val repository: PreferenceRepository)
