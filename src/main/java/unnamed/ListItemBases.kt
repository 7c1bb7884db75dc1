package unnamed

/** A row of the about-you list; id tells the rows apart. */
abstract class AboutSeekersListItem(val id: Any?) {
    data class InputLayout(val itemId: Any?, val layout: InputField) : AboutSeekersListItem(itemId)

    /** A gap of [item] pixels. */
    data class Space(val itemId: Any?, val item: Int) : AboutSeekersListItem(itemId)
}

/** A row of the account screen's list. */
abstract class AccountItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    data class Button(override val itemId: Any?, val button: ActionButtonItem) : AccountItem(itemId)

    /** The upgrade status row: its text, with a spinner while loading or a retry button. */
    data class UpgradeStatus(override val itemId: Any?, val upgradeStatusItem: Status) : AccountItem(itemId) {
        data class Status(val status: String?, val loading: Boolean)
    }
}

/** A row of the settings list. */
abstract class SettingsListItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    data class Header(override val itemId: Any?, val header: HeaderContent) : SettingsListItem(itemId)

    /** A gap of [item] pixels. */
    data class Space(override val itemId: Any?, val item: Int) : SettingsListItem(itemId)
}

/** A row of the biometrics sheet. */
abstract class BiometricsItem(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the pricing format sheet. */
abstract class ConversationItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    /** The line under the header; every divider carries the same id, so any two compare equal. */
    class Divider : ConversationItem(DIVIDER) {
        override fun equals(other: Any?): Boolean = other is Divider

        override fun hashCode(): Int = DIVIDER.hashCode()

        override fun toString(): String = "Divider(itemId=$DIVIDER)"

        companion object {
            @JvmField val DIVIDER = ItemId("DIVIDER")
        }
    }
}

/** A row of the country list. */
abstract class BadgeItem2(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the manage video list. */
abstract class ThreadItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    /** A video of the list with its status text and which controls show. */
    data class Video(
        override val itemId: Any?,
        val text: String?,
        val showCancel: Boolean,
        val showRetry: Boolean,
        val loading: Boolean,
    ) : ThreadItem(itemId)

    data class Space(override val itemId: Any?, val height: Int) : ThreadItem(itemId)
}

/** A row of the pending photos list. */
abstract class FilterItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    data class Header(override val itemId: Any?, val title: HeaderContent) : FilterItem(itemId)

    data class ActionButton(override val itemId: Any?, val button: ActionButtonItem) : FilterItem(itemId)
}

/** A row of the alert settings list. */
abstract class AlertItem(open val itemId: Any?) {
    val id: Any? get() = itemId

    data class CheckBox(override val itemId: Any?, val checkBox: CheckBoxItemData) : AlertItem(itemId)

    data class Space(override val itemId: Any?, val height: Int) : AlertItem(itemId)

    data class InputButton(override val itemId: Any?, val inputButton: Any?) : AlertItem(itemId)
}

/** A row of a card form list. */
abstract class CardItem(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the note editor list. */
abstract class NoteItem(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the featured ads stats list. */
typealias ProfileItem = com.ralletix.model.business.FeaturedAdsStatsListItem

/** A row of a list that starts with a header. */
abstract class HeaderBase(open val itemId: Any?) {
    val id: Any? get() = itemId
}

/** A row of the interests chip list. */
abstract class ChipGroupItem(val id: Any?)

/** A row of an advert task list. */
abstract class TaskItem(open val id: Any?)

/** A row of the listing sort list. */
abstract class AlertItem2(open val itemId: Any?) {
    val id: Any? get() = itemId
}

/** A row of the search results list. */
abstract class UnitItem(val id: Any?)

/** A chip of a chip list. */
abstract class ChipItem(val id: Any?)

/** A row of a comment list. */
abstract class CommentItem(val id: Any?)

/** A row of an action list. */
abstract class ActionItem(val id: Any?)

/** A row of the reorder list. */
abstract class ItemTag(val id: Any?)
