package unnamed

/** A row of the confirm email sheet. */
abstract class ConfirmEmailItem(val id: Any?)
