/*
 * Draws the items of a server-driven screen, choosing a material widget by each item's runtime
 * type. render is the entry point for callers that hold a Composer: it calls the composable Item
 * with that composer. Item matches the item's type and recurses into container items such as
 * UiNode, TwoButtonsItem, OnboardingHeader, ButtonPair and ItemsHolder, passing a null modifier so
 * that only the outermost item gets the caller's modifier. Taps go to params.click, carrying
 * either a key the item holds or the item itself, and text edits go to params.textChanged. An item
 * of any other type draws nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.dp

/** Draws one item of a server-driven screen with the material widget its kind names. */
object ItemRenderer {
    /**
     * The changed and defaults arguments are ignored, and the content is always called with 0 as
     * its changed flags.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun render(item: Any, params: ComposeParams, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Item(item, params, modifier) }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Item(item: Any, params: ComposeParams, modifier: Modifier?) {
        // A null modifier becomes the empty Modifier, so the clickable and padding chains below
        // always have a base to build on. Nested items are passed null, so they start from the
        // empty Modifier too.
        val base = modifier ?: Modifier
        // Branches are tried in order against the item's runtime type. An item that matches none
        // of them falls through to else and draws nothing.
        when (item) {
            is UiNode -> Column(base) {
                (item.topBar + item.content + item.footer).forEach { Item(it, params, null) }
            }
            is TextItem -> if (item.visible) Text(item.annotatedText ?: AnnotatedString(item.text.orEmpty()), base.clickable { params.click(item) })
            is TopBarModel -> Text(item.title?.toString().orEmpty(), base)
            is OptionCardItem -> Column(base.clickable { params.click(item.key) }.padding(start = item.startPadding.dp, end = item.endPadding.dp)) {
                // Null parts are dropped, and a promo price, when set, takes the regular price's
                // place. For example, price "£500" with promo "£450" shows only "£450" under the
                // title and description.
                listOfNotNull(item.title, item.description, item.promoPrice ?: item.price).forEach { Text(it) }
            }
            is SectionHeader2 -> Column(base) { listOf(item.title, item.subtitle, item.paragraph).forEach { Text(it) } }
            is SpaceItem -> Spacer(base.height(item.height.dp))
            is MessageFieldItem -> OutlinedTextField(
                item.text.orEmpty(), { params.textChanged(item, it) }, base, placeholder = { Text(item.hint) },
            )
            is TwoButtonsItem -> Row(base) {
                // Both buttons recurse with no modifier, so the Row's modifier is applied once,
                // not to each button.
                Item(item.buttonOne, params, null)
                Item(item.buttonTwo, params, null)
            }
            is EmptyStateItem -> Column(base) {
                Text(item.state.title)
                Text(item.state.message)
                // Only the buttons that are set get a TextButton. Each tap sends that button's
                // onClick value as the click key.
                listOfNotNull(item.state.primaryButton, item.state.secondaryButton).forEach { button ->
                    TextButton({ params.click(button.onClick) }) { Text(button.text) }
                }
            }
            is MessageRow -> Column(base) {
                val links = item.text.links
                val text = item.text.annotatedText
                // Links are made only when there is annotated text and a non-empty link map.
                // Otherwise the plain text is shown, or "" when it is null.
                if (text != null && !links.isNullOrEmpty()) Text(withLinks(text, links, params)) else Text(item.text.text.orEmpty())
                // The date line is drawn only when the date and its text are both present.
                item.date?.text?.let { Text(it) }
            }
            is StepHeaderItem -> Text(item.title, base)
            is Space -> Spacer(base.height(16.dp))
            is DividerItem3, is RandomIdDivider -> HorizontalDivider(base)
            is OnboardingHeader -> Column(base) {
                // The three header texts are drawn through Item itself, so each one is handled by
                // its own type's branch.
                listOf(item.texts.smallHeader, item.texts.largeHeader, item.texts.description).forEach { Item(it, params, null) }
            }
            is ButtonPair -> Row(base) { listOfNotNull(item.first, item.second).forEach { Item(it, params, null) } }
            is ButtonState -> Button({ params.click(item.key) }, base) {
                // The label may be a Label or a TextItem. A label of any other kind, or a null
                // text, gives an empty button caption.
                Text(when (val label = item.label) { is Label -> label.text; is TextItem -> label.text; else -> null }.orEmpty())
            }
            // The option sheets' rows (the header with its close or back key, a choice, a title with its value)
            // and the conversation's advert row.
            is DialogHeader -> Column(base) {
                Row {
                    // The title and description show only when they are Labels. The Close button
                    // appears only when onClose is set, and sends it as the click key.
                    Text((item.title as? Label)?.text.orEmpty())
                    item.onClose?.let { close -> TextButton({ params.click(close) }) { Text("Close") } }
                }
                (item.description as? Label)?.let { Text(it.text.orEmpty()) }
            }
            is SelectionItem -> Text(
                listOfNotNull(item.text, "✓".takeIf { item.selected }).joinToString(" "),
                base.clickable { params.click(item.key) }.padding(16.dp),
            )
            is RadioRow -> Text(
                listOfNotNull(item.title, item.subtitle, "✓".takeIf { item.selected }).joinToString(" "),
                base.clickable { params.click(item.key) }.padding(16.dp),
            )
            is AdvertTileModel -> Text((item.title as? Label)?.text.orEmpty(), base.clickable { params.click(item.key) }.padding(16.dp))
            is KeyValueRowItem -> Column(base.clickable(item.clickable) { params.click(item.key) }.padding(16.dp)) {
                Text(item.title)
                // Taps on this row are enabled only when item.clickable is true, because the
                // Column passes it to clickable. The value line is skipped when it is null.
                item.value?.let { Text(it) }
            }
            // A profile's title row; an advert's advertiser card, whose tap asks for the advertiser's
            // profile; a conversation's user tile, whose tap hands its avatar's key on.
            is ProfileHeaderRowItem -> Column(base.padding(16.dp)) { Labels(item.name, item.advertiserType, item.lastActive) }
            is ItemsHolder -> Column(base) { item.items.forEach { Item(it, params, null) } }
            is UserItem -> Column(base.clickable { params.click(item) }.padding(16.dp)) {
                // Labels skips any argument that is not a Label or whose text is null or empty, so
                // missing fields leave no blank line.
                Labels(item.title, item.image.name, item.image.memberSince, item.tagLine, item.lastOnline)
            }
            is UserTileItem -> Column(base.clickable { params.click(item.avatar.getKey()) }.padding(16.dp)) {
                // A tap sends the avatar's key rather than the tile itself.
                Labels(item.name, item.subtitle, item.description)
            }
            else -> {}
        }
    }

    /** The texts of the labels given, one a line. */
    @Composable
    private fun Labels(vararg labels: Any?) = labels.forEach { label ->
        (label as? Label)?.text?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }

    /** [text] with each range whose tag names one of [links] made a link; a tap hands that link's key to the screen. */
    private fun withLinks(text: AnnotatedString, links: Map<*, *>, params: ComposeParams): AnnotatedString =
        AnnotatedString.Builder(text).apply {
            // One link is made for each distinct tag, placed on the first span style that carries
            // that tag. A tag with no entry in links is skipped.
            text.spanStyles.distinctBy { it.tag }.forEach { range ->
                val key = links[range.tag] ?: return@forEach
                // The clickable annotation is tagged with the span's tag, and a tap sends the link
                // map's value for that tag to params.click.
                addLink(LinkAnnotation.Clickable(range.tag) { params.click(key) }, range.start, range.end)
            }
        }.toAnnotatedString()
}
