package unnamed

/**
 * The config script interpreter: a command goes to the operator group registered for its name
 * (else to [fallbackGroup]); a call runs the callable its callee evaluates to; any other value
 * comes back unchanged.
 */
class Interpreter(val kind: Int, val strict: Boolean) {

    var handlers: HashMap<String, OperatorGroup> = HashMap()

    lateinit var fallbackGroup: OperatorGroup

    /** A later group registering the same operator replaces the earlier one. */
    fun register(group: OperatorGroup) {
        for (opcode in group.commands) {
            handlers[opcode.toString()] = group
        }
    }

    fun evaluate(scope: ConfigReader?, value: RuntimeValue): RuntimeValue {
        val checked = RuntimeChecks.checkScope(scope)
        return when (value) {
            is CommandValue -> (handlers[value.name] ?: fallbackGroup).evaluate(value.name, checked, value.arguments)
            is CallValue -> {
                val callee = checked.evaluate(value.callee) as? CallableValue
                    ?: throw IllegalArgumentException("Value is not callable")
                callee.call(checked, value.arguments.map { checked.evaluate(it) })
            }
            else -> value
        }
    }
}
