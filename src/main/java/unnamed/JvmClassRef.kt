/*
 * Turns a Java Class into its KClass through Kotlin's kotlin extension property.
 */
package unnamed

import kotlin.reflect.KClass

object JvmClassRef {
    @JvmStatic
    fun <T : Any> getOrCreate(javaClass: Class<T>): KClass<T> = javaClass.kotlin
}
