/*
 * One callable whose behaviour is chosen by kind. Kind 0 ignores its argument and passes the
 * wrapped holder's ComposeView to the host's click listener. Any other kind takes a row scope and
 * adds one item per image entry, giving the entries and image loader to the content and
 * content-type lambdas.
 */
package unnamed

import androidx.compose.ui.platform.ComposeView

class LazyRowItemFunction(
    val owner: Any?,
    val kind: Int,
    val dependency: Any?
) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val host = owner as ClickableComposeHost
                val wrapper = dependency as ViewBindingWrapper
                host.clickListener.onClick((wrapper.holder as ComposeViewHolder).composeView as ComposeView)
            }
            else -> {
                val scope = p1 as RowItemScope
                val item = owner as ImageRowItem
                val imageLoader = dependency as ImageLoaderHandle
                val entries = item.entries
                val size = entries.size
                val contentType = IndexLambda(18, entries)
                val itemContent = ItemContentLambda(entries, imageLoader, 11)
                // The item count is entries.size, so an empty entry list adds no items, and the
                // null argument is passed in the position before the content-type lambda.
                scope.addItems(size, null, contentType, TrackedComposableLambda(-632812321, true, itemContent))
            }
        }
    }
}
