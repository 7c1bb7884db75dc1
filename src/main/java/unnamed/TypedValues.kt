package unnamed

/** A value and the type it was entered as. */
class TypedEntry(val type: Any?, val value: Any?)

/** An option's value and its type. */
class TypedOption(val type: Any?, val value: Any?)

/** Something known by its id. */
interface IdHolder {
    val id: Any?
}
