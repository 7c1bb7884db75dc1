package unnamed

/** The base of the compiled lambda classes: a function object of the given arity. */
abstract class LambdaBase(val arity: Int) : java.io.Serializable
