package unnamed

/** A row of the about-you list; id tells the rows apart. */
abstract class AboutSeekersListItem(val id: Any?)

/** A row of the account screen's list. */
abstract class AccountItem(open val itemId: Any?)

/** A row of the settings list. */
abstract class SettingsListItem(open val itemId: Any?)

/** A row of the biometrics sheet. */
abstract class BiometricsItem(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the pricing format sheet. */
abstract class ConversationItem(open val itemId: Any?) {
    val id: Any? get() = itemId
}

/** A row of the country list. */
abstract class BadgeItem2(itemId: Any?) {
    val id: Any? = itemId
}

/** A row of the manage video list. */
abstract class ThreadItem(open val itemId: Any?) {
    val id: Any? get() = itemId
}

/** A row of the pending photos list. */
abstract class FilterItem(open val itemId: Any?) {
    val id: Any? get() = itemId
}

/** A row of the alert settings list. */
abstract class AlertItem(itemId: Any?) {
    val id: Any? = itemId
}
