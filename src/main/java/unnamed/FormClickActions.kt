/*
 * Declares parameterless marker actions for the advert form rows. Each can be reached only through
 * its INSTANCE field, since every constructor is private.
 */
package unnamed

// Click and header actions of the advert form rows; each is one shared instance.

class AreaFieldClick private constructor() {
    /**
     * The private constructor and this field keep exactly one instance, so reference equality
     * tells one action from another; these classes declare no equals of their own.
     */
    companion object {
        @JvmField val INSTANCE = AreaFieldClick()
    }
}

class GeolocationClick private constructor() {
    companion object {
        @JvmField val INSTANCE = GeolocationClick()
    }
}

class PostcodeClearClick private constructor() {
    companion object {
        @JvmField val INSTANCE = PostcodeClearClick()
    }
}

class PostcodeInputAction private constructor() {
    companion object {
        @JvmField val INSTANCE = PostcodeInputAction()
    }
}

class PostAdHeaderAction private constructor() {
    companion object {
        @JvmField val INSTANCE = PostAdHeaderAction()
    }
}

class LocationHeaderAction private constructor() {
    companion object {
        @JvmField val INSTANCE = LocationHeaderAction()
    }
}

class ExistingFlatmatesHeaderAction private constructor() {
    companion object {
        @JvmField val INSTANCE = ExistingFlatmatesHeaderAction()
    }
}
