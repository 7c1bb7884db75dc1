package unnamed

/** A key looked up in a [LookupSource] or a [KeyedCache]. */
interface LookupKey
