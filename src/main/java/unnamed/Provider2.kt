package unnamed

/**
 * Provides one dependency of a component; callers cast what get() returns to the bound type.
 */
interface Provider2 {
    fun get(): Any?
}
