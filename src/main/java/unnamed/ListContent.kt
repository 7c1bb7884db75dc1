package unnamed

import androidx.compose.foundation.lazy.LazyListScope

/** A lazy list's content: the rows of [state], drawn for [owner] by the shared list body of [kind]. */
class ListContent(private val state: Any?, private val kind: Int, private val owner: Any?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        SwitchingLambda(state, kind, owner).invoke(scope)
    }
}
