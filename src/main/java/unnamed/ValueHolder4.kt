package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A form value converted from its raw input by [converter]; the converted value is published to the
 * [parent]'s state and to [current]. [pending] is the conversion work still running, if any.
 */
class ValueHolder4(private val converter: (Any?) -> Any?, parent: ValueHolder4? = null) {
    val state = MutableStateFlow<Any?>(null)
    val current = MutableStateFlow<Any?>(null)
    val parent: ValueHolder4 = parent ?: this
    var pending: Job? = null

    fun cancelPending() {
        pending?.cancel()
        pending = null
    }

    fun convert(value: Any?): Any? = converter(value)
}
