package unnamed

/** Keys for list items and uploads that must not repeat. */
object IdGenerator {
    fun newId(): String = DateFormatter.generateId()
}
