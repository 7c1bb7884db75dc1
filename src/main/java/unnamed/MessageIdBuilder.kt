package unnamed

/** Puts the ids of the messages to read, joined with commas, into a parameter map. */
class MessageIdBuilder(private val messageIds: List<String>) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        @Suppress("UNCHECKED_CAST")
        val map = arg as MutableMap<String, String>
        map.put("message_id", messageIds.joinToString(","))
    }
}
