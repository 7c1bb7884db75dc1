/*
 * Evaluates one named operator of a small expression language. The evaluate method finds the
 * opcode by name and refuses any opcode that this group's commands don't hold. Arguments arrive
 * unevaluated and go through the scope only when an operator asks, so each operator decides which
 * arguments run and how often. Bodies of blocks, if branches and loops run in a fresh child scope,
 * and RETURN, BREAK and CONTINUE come back as ControlValue markers that WHILE acts on.
 */
package unnamed

/**
 * The operators of one kind (0 bitwise, 1 comparison, 2 control flow, 3 boolean logic, 4 loops,
 * 5 math, 6 the fallback, 7 values), evaluated on unevaluated arguments in a scope.
 */
class OperatorGroup(val kind: Int) {

    /**
     * The opcodes this group accepts. The list starts empty, so every evaluate call throws until a
     * caller adds opcodes to it.
     */
    val commands: ArrayList<Opcode> = ArrayList()

    fun evaluate(name: String, scope: ConfigReader, args: List<RuntimeValue>): RuntimeValue {
        val opcode = Opcode.entries.firstOrNull { it.name == name }
        // Kind 6 refuses every name, even one listed in commands. Unknown names and opcodes
        // missing from this group throw the same exception.
        if (kind == 6 || opcode == null || opcode !in commands) {
            throw IllegalArgumentException("Command not supported: $name")
        }
        // A missing argument evaluates as UNDEFINED. Each call evaluates the argument again, which
        // is how WHILE checks its condition on every pass.
        fun arg(i: Int): RuntimeValue = scope.evaluate(args.getOrElse(i) { RuntimeValue.UNDEFINED })
        // NaN and infinities become 0. Any other value is cut toward zero as a Long and then keeps
        // its low 32 bits, so 4294967297.5 gives 1.
        fun int(i: Int): Int = arg(i).toNumber().let { if (it.isNaN() || it.isInfinite()) 0 else it.toLong().toInt() }
        fun num(i: Int): Double = arg(i).toNumber()
        // Reads the raw, unevaluated argument as a variable name; it throws when the argument is
        // missing.
        fun nameAt(i: Int): String = args[i].asString()
        return when (opcode) {
            Opcode.BITWISE_AND -> NumberValue((int(0) and int(1)).toDouble())
            Opcode.BITWISE_OR -> NumberValue((int(0) or int(1)).toDouble())
            Opcode.BITWISE_XOR -> NumberValue((int(0) xor int(1)).toDouble())
            Opcode.BITWISE_NOT -> NumberValue(int(0).inv().toDouble())
            // The shift count is masked to the range 0 to 31, so 1 shifted left by 33 gives 2.
            Opcode.BITWISE_LEFT_SHIFT -> NumberValue((int(0) shl (int(1) and 31)).toDouble())
            Opcode.BITWISE_RIGHT_SHIFT -> NumberValue((int(0) shr (int(1) and 31)).toDouble())
            // The operand is widened to an unsigned Long first, so -1 shifted right by 0 gives
            // 4294967295, not -1.
            Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT -> NumberValue(((int(0).toLong() and 0xffffffffL) ushr (int(1) and 31)).toDouble())
            Opcode.EQUALS -> BooleanValue(looseEquals(arg(0), arg(1)))
            Opcode.NOT_EQUALS -> BooleanValue(!looseEquals(arg(0), arg(1)))
            // These use the values' own equality, with none of the type conversion that
            // looseEquals applies.
            Opcode.IDENTITY_EQUALS -> BooleanValue(arg(0) == arg(1))
            Opcode.IDENTITY_NOT_EQUALS -> BooleanValue(arg(0) != arg(1))
            Opcode.LESS_THAN -> BooleanValue(num(0) < num(1))
            Opcode.LESS_THAN_EQUALS -> BooleanValue(num(0) <= num(1))
            Opcode.GREATER_THAN -> BooleanValue(num(0) > num(1))
            Opcode.GREATER_THAN_EQUALS -> BooleanValue(num(0) >= num(1))
            // All of the arguments run together as one block in a new child scope.
            Opcode.BLOCK -> scope.createChildScope().evaluateBlock(ArrayValue(args.toMutableList()))
            Opcode.IF -> {
                // Only the chosen branch is evaluated. A missing branch yields UNDEFINED, an
                // ArrayValue runs as a block in a child scope, and anything else is evaluated in
                // place.
                val branch = if (arg(0).isTruthy()) args.getOrNull(1) else args.getOrNull(2)
                when (branch) {
                    null -> RuntimeValue.UNDEFINED
                    is ArrayValue -> scope.createChildScope().evaluateBlock(branch)
                    else -> scope.evaluate(branch)
                }
            }
            // Only the selected operand is evaluated.
            Opcode.TERNARY -> if (arg(0).isTruthy()) arg(1) else arg(2)
            // Returns the first argument without evaluating it.
            Opcode.QUOTE -> args.getOrElse(0) { RuntimeValue.UNDEFINED }
            // WHILE stops on this marker and passes it up as its own result.
            Opcode.RETURN -> ControlValue(Opcode.RETURN, if (args.isEmpty()) RuntimeValue.UNDEFINED else arg(0))
            Opcode.BREAK, Opcode.CONTINUE -> ControlValue(opcode)
            // AND returns the first operand when it is falsy and otherwise the evaluated second,
            // so the result may not be a Boolean.
            Opcode.AND -> arg(0).let { if (!it.isTruthy()) it else arg(1) }
            // OR returns the first operand when it is truthy, and otherwise evaluates and returns
            // the second.
            Opcode.OR -> arg(0).let { if (it.isTruthy()) it else arg(1) }
            Opcode.NOT -> BooleanValue(!arg(0).isTruthy())
            Opcode.WHILE -> {
                // A missing body, or one that is not an array, runs as an empty block.
                val body = args.getOrNull(1) as? ArrayValue ?: ArrayValue()
                var result: RuntimeValue = RuntimeValue.UNDEFINED
                while (arg(0).isTruthy()) {
                    val step = scope.createChildScope().evaluateBlock(body)
                    // BREAK ends the loop with the result UNDEFINED, and RETURN ends it and
                    // returns the marker. CONTINUE and any other result go straight on to the next
                    // condition check.
                    if (step is ControlValue) {
                        if (step.type == Opcode.BREAK) break
                        if (step.type == Opcode.RETURN) {
                            result = step
                            break
                        }
                    }
                }
                result
            }
            Opcode.ADD -> {
                val left = arg(0)
                val right = arg(1)
                // A string on either side joins the two asString forms; otherwise both sides are
                // added as numbers.
                if (left is StringValue || right is StringValue) StringValue(left.asString() + right.asString())
                else NumberValue(left.toNumber() + right.toNumber())
            }
            Opcode.SUBTRACT -> NumberValue(num(0) - num(1))
            Opcode.MULTIPLY -> NumberValue(num(0) * num(1))
            // Division follows Double rules: 5 / 0 gives Infinity, 0 / 0 gives NaN, and neither
            // throws.
            Opcode.DIVIDE -> NumberValue(num(0) / num(1))
            // The result takes the dividend's sign, so -7 % 3 gives -1.
            Opcode.MODULUS -> NumberValue(num(0) % num(1))
            Opcode.NEGATE -> NumberValue(-num(0))
            Opcode.PRE_INCREMENT, Opcode.PRE_DECREMENT, Opcode.POST_INCREMENT, Opcode.POST_DECREMENT -> {
                val variable = nameAt(0)
                // A variable that is not set is read as UNDEFINED before it is converted to a
                // number.
                val old = (scope.lookup(variable) ?: RuntimeValue.UNDEFINED).toNumber()
                val step = if (opcode == Opcode.PRE_INCREMENT || opcode == Opcode.POST_INCREMENT) 1.0 else -1.0
                scope.assign(variable, NumberValue(old + step))
                // The pre forms yield the new value and the post forms the old one: with x equal
                // to 3, x++ yields 3 and leaves x at 4, while ++x yields 4.
                NumberValue(if (opcode == Opcode.PRE_INCREMENT || opcode == Opcode.PRE_DECREMENT) old + step else old)
            }
            // The value is evaluated, stored and then returned, so assignments can be chained.
            Opcode.ASSIGN -> arg(1).also { scope.assign(nameAt(0), it) }
            Opcode.VAR, Opcode.CONST -> {
                var i = 0
                while (i < args.size) {
                    // Arguments come in name and value pairs, so [a, 1, b] declares a as 1 and b
                    // as UNDEFINED. VAR and CONST are treated alike here.
                    scope.putLocal(nameAt(i), if (i + 1 < args.size) arg(i + 1) else RuntimeValue.UNDEFINED)
                    i += 2
                }
                RuntimeValue.UNDEFINED
            }
            Opcode.GET -> scope.lookup(nameAt(0)) ?: RuntimeValue.UNDEFINED
            Opcode.NULL -> RuntimeValue.NULL
            Opcode.UNDEFINED -> RuntimeValue.UNDEFINED
            // Elements are evaluated in argument order.
            Opcode.CREATE_ARRAY -> ArrayValue(args.indices.map { arg(it) }.toMutableList())
            Opcode.EXPRESSION_LIST -> {
                var last: RuntimeValue = RuntimeValue.UNDEFINED
                // Every argument is evaluated in order. The result is the last value, or UNDEFINED
                // when there are no arguments.
                for (i in args.indices) last = arg(i)
                last
            }
            // A target that is not an array yields UNDEFINED. The index converts like int(), so
            // 1.9 reads element 1.
            Opcode.GET_INDEX -> (arg(0) as? ArrayValue)?.get(int(1)) ?: RuntimeValue.UNDEFINED
            Opcode.TYPEOF -> StringValue(
                when (arg(0)) {
                    is NumberValue -> "number"
                    is StringValue -> "string"
                    is BooleanValue -> "boolean"
                    is CallableValue -> "function"
                    // Any value not matched above reads as "object".
                    UndefinedValue -> "undefined"
                    else -> "object"
                }
            )
            else -> throw IllegalArgumentException("Command not supported: $name")
        }
    }

    /**
     * NULL and UNDEFINED equal each other, and two strings compare by their text. Any other pair
     * compares as numbers, so a NaN on either side makes them unequal.
     */
    private fun looseEquals(left: RuntimeValue, right: RuntimeValue): Boolean = when {
        left == right -> true
        (left === RuntimeValue.NULL || left === RuntimeValue.UNDEFINED) &&
            (right === RuntimeValue.NULL || right === RuntimeValue.UNDEFINED) -> true
        left is StringValue && right is StringValue -> left.value == right.value
        else -> left.toNumber() == right.toNumber()
    }
}
