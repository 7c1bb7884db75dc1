package unnamed

/** An operator applied to its (unevaluated) arguments; the interpreter hands it to the operator's group. */
open class CommandValue(@JvmField val name: String, @JvmField val arguments: List<RuntimeValue>) : RuntimeValue
