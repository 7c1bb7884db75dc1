package unnamed

/** A row of the email list. */
abstract class EmailItem(val id: Any?)
