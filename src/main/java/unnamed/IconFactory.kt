package unnamed

/**
 * A module of the app component, given to AppModule as its retrofitFactory; the component only
 * holds it, and kind picks the role, 0 there.
 */
class IconFactory(val kind: Int)
