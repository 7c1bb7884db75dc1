/*
 * Holds the callbacks and states that a server-driven screen's items are drawn with, and keeps one
 * instance of them in the composition. The callbacks are typed Any?, so each call method casts its
 * handler to the function shape it expects, and does nothing when the handler is null or of
 * another shape. rememberParams reuses the stored instance across recompositions. It builds a new
 * one only when nothing is stored yet or onClick differs.
 */
package unnamed

import androidx.compose.runtime.Composer

/** The callbacks and states a server-driven screen's items are drawn with. */
class ComposeParams(
    val onClick: Any?,
    val onRefresh: Any?,
    val onLoadMore: Any?,
    val onTextChanged: Any?,
    val onFocusChanged: Any?,
    val onAction: Any?,
    val listState: Any?,
    val inputState: Any?,
    val backgroundColor: Int?,
    val padding: Padding?,
) {
    /**
     * A null handler, or one that is not a one-argument function, is skipped rather than throwing.
     */
    @Suppress("UNCHECKED_CAST")
    fun click(item: Any?) {
        (onClick as? Function1<Any?, Any?>)?.invoke(item)
    }

    /**
     * Same rule, with a two-argument handler that gets the item and the new text.
     */
    @Suppress("UNCHECKED_CAST")
    fun textChanged(item: Any?, text: String) {
        (onTextChanged as? Function2<Any?, String, Any?>)?.invoke(item, text)
    }

    /**
     * Refresh and load-more take no argument; a missing handler makes each a no-op.
     */
    @Suppress("UNCHECKED_CAST")
    fun refresh() {
        (onRefresh as? Function0<Any?>)?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMore() {
        (onLoadMore as? Function0<Any?>)?.invoke()
    }
}

object ComposeParamsFactory {
    /** The params are kept in the composition, made once for the group that asks for them. */
    @Suppress("UNUSED_PARAMETER")
    fun rememberParams(
        onClick: Any?,
        onRefresh: Any?,
        onLoadMore: Any?,
        onTextChanged: Any?,
        onFocusChanged: Any?,
        onAction: Any?,
        listState: Any?,
        inputState: Any?,
        backgroundColor: Int?,
        padding: Padding?,
        composer: Composer,
        defaults: Int,
    ): ComposeParams {
        // The fixed key marks this replace group, so the remembered slot read next belongs to this
        // call site.
        composer.startReplaceGroup(-1204300126)
        var params = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet. Otherwise the params are rebuilt only when
        // onClick differs by equals, so a change to any other argument alone keeps the old
        // instance.
        if (params === Composer.Empty || (params as ComposeParams).onClick != onClick) {
            params = ComposeParams(
                onClick, onRefresh, onLoadMore, onTextChanged, onFocusChanged, onAction,
                listState, inputState, backgroundColor, padding,
            )
            composer.updateRememberedValue(params)
        }
        composer.endReplaceGroup()
        return params as ComposeParams
    }
}
