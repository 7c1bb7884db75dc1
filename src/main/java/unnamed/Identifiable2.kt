package unnamed

/** A row of the advert details list, told apart from the other rows by its id. */
interface Identifiable2 {
    val id: Any?
}
