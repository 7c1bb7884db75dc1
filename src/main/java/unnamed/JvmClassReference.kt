/*
 * Wraps a Java Class as a ReflectClass, with equality and hash based only on the wrapped class and
 * a string form that says Kotlin reflection is not available.
 */
package unnamed

class JvmClassReference(
        jClass: Class<*>
) : ReflectClass {
    @JvmField
    val wrappedClass: Class<*> = jClass

    override fun javaClass(): Class<*> = wrappedClass

    override fun equals(other: Any?): Boolean =
            other is JvmClassReference &&
                    wrappedClass == other.wrappedClass

    override fun hashCode(): Int = wrappedClass.hashCode()

    override fun toString(): String = wrappedClass.toString() + " (Kotlin reflection is not available)"
}
