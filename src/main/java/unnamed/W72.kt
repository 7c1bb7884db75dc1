/*
 * Exposes one sz1 instance, created once, which b() returns on every call.
 */
package unnamed

object W72 : NS0 {
    @JvmField
    val descriptor = sz1()

    override fun b(): YY1 {
        return descriptor
    }
}
