/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed through
 * reflection. The method is looked up once when the file's top-level value is initialized. If the
 * lookup finds nothing, addSuppressed does nothing.
 */
package unnamed

import java.lang.reflect.Method

private val throwableAddSuppressed: Method? =
    Throwable::class.java.methods.find {
        it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
    }

open class ThrowableSuppressor() {

    // The argument is not used.
    constructor(marker: Int) : this()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        throwableAddSuppressed?.apply {
            invoke(cause, exception)
        }
    }
}
