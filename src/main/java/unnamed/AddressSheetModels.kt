package unnamed

import com.ralletix.spareroomuk.R
import java.io.Serializable

// The address bottom sheet of the post-advert address step (AddressSheetHandler).

/** An item of a bottom sheet list. */
typealias SheetItem = Any

/** A bottom sheet: its header, the scrolling [body] and the fixed [footer]. */
data class BottomSheet(val header: Any?, val body: List<Any>, val footer: List<Any>) {
    /** The body rows with the keys they are found by. */
    val items: List<KeyedRow> get() = body.map { KeyedRow(it) }

    companion object {
        fun create(header: Any?, body: List<Any>, footer: List<Any> = emptyList()) = BottomSheet(header, body, footer)
    }
}

/** Spacing, lines and click actions of the bottom sheets. */
object BottomSheetBuilder {
    fun actionOf(action: Any) = AdvertViewModelBase.wrapValue(action)

    fun padding16TopRow(resources: Any?) = SpacerRow(null, R.dimen.margin)

    fun padding16BottomRow(resources: Any?) = SpacerRow(null, R.dimen.margin)

    fun footerSpacer(resources: Any?) = SpacerRow(null, R.dimen.margin_small)

    fun line() = SheetBuilder.divider()
}

/** A sheet row with a text; an inert row may show a check mark, a chevron row leads elsewhere. */
class AppRow(
    val content: String?,
    val iconStart: IconItem?,
    val checkIconVisible: Boolean,
    val hasChevron: Boolean,
    val onClick: Any?,
) {
    companion object {
        fun inertRow(content: String?, checkIconVisible: Boolean = false, onClick: Any?) =
            AppRow(content, null, checkIconVisible, false, onClick)

        fun chevronRow(content: String?, iconStart: IconItem?, onClick: Any?) =
            AppRow(content, iconStart, false, true, onClick)
    }
}

/** This drawable as an icon; tapping it runs [onClick]. */
fun Int.toIcon(onClick: ItemKey? = null) = IconItem(this, key = onClick)

/** The addresses found for a postcode; [selected] is the id of the chosen one. */
data class ListState(val addresses: List<AddressChoice>, val selected: String?) : AddressMode2

/** One address of the list: its [id] and the [label] shown. */
data class AddressChoice(val id: String, val label: String) : Serializable

/** The areas a postcode may belong to; [selected] is the id of the chosen one. */
data class AreaState(val areas: List<com.ralletix.model.business.address.Area>, val selected: String?) : AddressMode2

/** The user's address is not among the ones found, so street and postcode are typed in. */
data object NotListedState : AddressMode2

/** A sheet row and its key: a [SheetRow]'s own key, else the row itself. */
class KeyedRow(val row: Any) {
    val key: Any? get() = (row as? SheetRow)?.getKey() ?: row
}
