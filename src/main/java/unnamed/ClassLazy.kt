/*
 * Pairs a class key with the shared default initializer from SwitchLambda3.
 */
package unnamed

internal class ClassLazy(
    clazz: ClassKey
    ) {
    val clazz: TypeKey = clazz
    val initializer: Function1<*, *> = SwitchLambda3.defaultInitializer
}
