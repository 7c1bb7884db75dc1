package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Rows and bars of the Compose list screens, called with the composer and the changed/default flags. */
object ItemViews {
    private fun textOf(value: Any?): String = when (value) {
        is Label -> value.text.orEmpty()
        null -> ""
        else -> value.toString()
    }

    /** A row of a checkable or chevron list: its text and subtitle; a click hands back its key. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun compoundButton(item: CompoundButtonItem, onClick: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { CompoundButton(item, onClick, modifier ?: Modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun CompoundButton(item: CompoundButtonItem, onClick: (Any?) -> Unit, modifier: Modifier = Modifier) {
        Column(modifier.fillMaxWidth().clickable { onClick(item.key) }) {
            Text(textOf(item.text))
            item.subtitle?.let { Text(textOf(it)) }
        }
    }

    /** A row showing [label] for [item]; a click hands back the item. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun item(item: Any?, id: Any?, label: Any?, onClick: ((Any?) -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            Text(textOf(label), Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke(item) })
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /** A top bar holding [content]; the leading arguments are its optional title, icons and colours. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun topBar(
        title: Any?, navigationIcon: Any?, actions: Any?, centered: Boolean, colors: Any?,
        modifier: Modifier?, windowInsets: Any?, elevated: Boolean,
        content: (Composer, Int) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) {
        val bar: @Composable () -> Unit = {
            Column((modifier ?: Modifier).fillMaxWidth()) {
                if (title != null) Text(textOf(title))
                (content as @Composable () -> Unit)()
            }
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
