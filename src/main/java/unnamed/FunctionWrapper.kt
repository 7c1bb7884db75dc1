/*
 * Adapts a single-argument function to EventConsumer2 so it can be passed where consumers are
 * expected and later matched by function identity. Each secondary constructor fixes a distinct
 * kind code. accept forwards the event to the function. equals compares the stored function with
 * another holder's delegate, and hashCode uses the function's hash, so two wrappers of the same
 * function compare and hash alike whatever their kinds.
 */
package unnamed

// Wraps a function as an EventConsumer2; kind records which constructor created it.
class FunctionWrapper(val kind: Int, val function: Function1<Any?, Any?>) : EventConsumer2, FunctionDelegateHolder {

    /**
     * The secondary constructors set kind to 0, 2, 3, 4, 7, 8, 9, 10, 11, 13, 17, 18, 22 or 23;
     * the primary constructor accepts any other value as well.
     */
    constructor(function: ObserverLambda) : this(0, function)

    /**
     * The Byte, Char, Int and Short markers are never read and only select an overload, letting
     * one lambda type map to kind 2, 3, 4 or 7.
     */
    constructor(function: ObserverLambda, marker: Byte) : this(2, function)

    constructor(function: ObserverLambda, marker: Char) : this(3, function)

    constructor(function: ObserverLambda, marker: Int) : this(4, function)

    constructor(function: ObserverLambda, marker: Short) : this(7, function)

    constructor(function: ConsumerLambda) : this(22, function)

    constructor(function: HandlerLambda) : this(13, function)

    constructor(function: ListenerLambda) : this(8, function)

    constructor(function: ObserverCallback) : this(9, function)

    constructor(function: ObserverCallback, marker: Byte) : this(10, function)

    constructor(function: ObserverCallback, marker: Char) : this(11, function)

    constructor(function: ObserverCallback, marker: Int) : this(18, function)

    constructor(function: ReceiverLambda) : this(17, function)

    constructor(function: SinkLambda) : this(23, function)

    /**
     * Every branch, including else, calls function.invoke(o) the same way, so kind does not change
     * what accept does; the function's return value is dropped.
     */
    override fun accept(o: Any?) {
        when (this.kind) {
            0 -> {
                this.function.invoke(o)
            }
            1 -> {
                this.function.invoke(o)
            }
            2 -> {
                this.function.invoke(o)
            }
            3 -> {
                this.function.invoke(o)
            }
            4 -> {
                this.function.invoke(o)
            }
            7 -> {
                this.function.invoke(o)
            }
            else -> {
                this.function.invoke(o)
            }
        }
    }

    /**
     * Exposes the wrapped function for the comparison in equals; the cast requires the stored
     * function to be a FunctionBase, otherwise a ClassCastException is thrown.
     */
    override fun getDelegate(): FunctionBase {
        return this.function as FunctionBase
    }

    /**
     * Each kind branch and the fallback after the when run the same test: other must implement
     * both EventConsumer2 and FunctionDelegateHolder, and its delegate must equal this function;
     * kind itself is never compared.
     */
    override fun equals(other: Any?): Boolean {
        when (this.kind) {
            0 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                // Null, or an object implementing only one of the two interfaces, yields false.
                return false
            }
            2 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            3 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            4 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            5 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            7 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            8 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            9 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            10 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            11 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            12 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            13 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            16 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            17 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            18 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            22 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
            23 -> {
                if (other is EventConsumer2 && other is FunctionDelegateHolder) {
                    val fn = other.getDelegate()
                    return this.function == fn
                }
                return false
            }
        }
        // Reached for kinds with no branch above, such as values passed straight to the primary
        // constructor; it applies the same delegate comparison.
        if (other is EventConsumer2 && other is FunctionDelegateHolder) {
            val fn = other.getDelegate()
            return this.function == fn
        }
        return false
    }

    /**
     * Hashes only the function, matching equals, which ignores kind; for example wrappers with
     * kind 0 and kind 9 around the same function produce the same hash.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
