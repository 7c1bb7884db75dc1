package unnamed

/** A break, continue or return on its way out of a block: [type] says which, [value] is what a return carries. */
class ControlValue(@JvmField val type: Opcode, @JvmField val value: RuntimeValue = RuntimeValue.UNDEFINED) : RuntimeValue
