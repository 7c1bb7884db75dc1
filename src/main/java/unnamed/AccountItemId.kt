package unnamed

/** Id of the user row of the account screen. */
object AccountItemId {
    override fun toString(): String = "USER"
}
