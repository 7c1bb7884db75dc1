package unnamed

/** The base of the compiled lambda classes: a Kotlin lambda of the given arity. */
abstract class LambdaBase(arity: Int) : kotlin.jvm.internal.Lambda<Any?>(arity)
