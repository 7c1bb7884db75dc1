package unnamed

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

/** A value read as Compose state that can also be provided to a composition; [kind] 1 holds a flag. */
class MutableValueSource(val kind: Int, initial: Any?) : ValueSource {
    private val state = mutableStateOf(initial)

    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
        }

    override fun getValueProvider(): ValueProvider = ValueProvider { LocalSourceValue provides value }

    companion object {
        val LocalSourceValue = compositionLocalOf<Any?> { null }
    }
}
