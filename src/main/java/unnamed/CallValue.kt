package unnamed

/** A call of the function [callee] evaluates to, with the given arguments. */
class CallValue(@JvmField val callee: RuntimeValue, @JvmField val arguments: List<RuntimeValue>) : RuntimeValue
