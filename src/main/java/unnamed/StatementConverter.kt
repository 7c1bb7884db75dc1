/*
 * Recursively converts a parsed Statement tree into RuntimeValue objects. An Opcode becomes a
 * command with its arguments converted first, and literals map to matching value types.
 */
package unnamed

/** Turns a parsed statement into the interpreter's value; an operator name becomes a command. */
object StatementConverter {

    @JvmStatic
    fun toValue(statement: Statement): RuntimeValue {
        val value = statement.value
        if (value is Opcode) {
            return CommandValue(value.name, statement.arguments.map { toValue(it) })
        }
        // Every number widens to Double, so an Int 3 becomes NumberValue(3.0); unlisted types
        // throw.
        return when (value) {
            null -> RuntimeValue.NULL
            is RuntimeValue -> value
            is Boolean -> BooleanValue(value)
            is Number -> NumberValue(value.toDouble())
            is String -> StringValue(value)
            is List<*> -> ArrayValue(value.map { if (it is Statement) toValue(it) else toValue(Statement(it)) }.toMutableList())
            else -> throw IllegalArgumentException("Unknown statement: $value")
        }
    }
}
