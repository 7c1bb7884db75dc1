package unnamed

/** The "internal.platform" module a config script loads with require. */
class PlatformModule : RuntimeValue
