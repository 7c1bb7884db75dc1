/*
 * Lazy whose kind records which constructor built it. For kind 3, value runs initializer as a ()
 * -> Any? function once valueHolder is the SharedHolder marker, stores the result and drops the
 * initializer. The other kinds keep their first argument in initializer and their second in
 * valueHolder, which value returns as is. Only kind 3 gets the lazy-style toString.
 */
package unnamed

import java.io.Serializable

public class UnsafeLazy : Lazy<Any?>, Serializable {

    // Kind 3 keeps its initializer and value here; the other kinds keep their two arguments
    public var initializer: Any? = null
    public var valueHolder: Any? = null

    public val kind: Int

    public constructor() {
        this.kind = 3
    }

    public constructor(url: String, title: String) {
        this.kind = 0
        this.initializer = url
        this.valueHolder = title
    }

    public constructor(filters: MessageFilters, userLabels: List<*>) {
        this.kind = 1
        this.initializer = filters
        this.valueHolder = userLabels
    }

    public constructor(key: ActionHandler, date: java.time.LocalDate) {
        this.kind = 2
        this.initializer = key
        this.valueHolder = date
    }

    override val value: Any?
        get() {
            if (valueHolder === SharedHolder) {
                @Suppress("UNCHECKED_CAST")
                val init = initializer as (() -> Any?)?
                valueHolder = init!!()
                initializer = null
            }
            return valueHolder
        }

    override fun isInitialized(): Boolean = valueHolder !== SharedHolder

    override fun toString(): String = when (kind) {
        // An initialized null value prints as "null".
        3 -> if (isInitialized()) value.toString() else "Lazy value not initialized yet."
        else -> super.toString()
    }
}
