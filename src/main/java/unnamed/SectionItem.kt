package unnamed

import androidx.compose.runtime.Composable

/** A list row that shows one server-driven section. */
data class SectionItem(val section: Any?) : GhostItem {
    override val content: Any? get() = section
}

/** Draws a section row. */
@Composable
fun SectionItemView(item: SectionItem) {
    val section = item.section ?: return
    ItemRenderer.Item(section, ComposeParams(null, null, null, null, null, null, null, null, null, null), null)
}
