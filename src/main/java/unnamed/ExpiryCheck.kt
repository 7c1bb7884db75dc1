package unnamed

/** Whether every entry of a list has expired at a time. */
interface ExpiryCheck {
    fun isAllExpired(list: List<Any?>, now: Long): Boolean
}
