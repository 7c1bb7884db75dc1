/*
 * Deferred action that either sends a message or fills a request parameter map, with the
 * constructor choosing the mode. The first constructor sets kind 0 and calls sendMessage on a
 * MessageSender. The second sets kind 2 for a bulk reply, and the third sets kind 1 for a single
 * reply. Both map kinds write fixed form fields and add one extra field only when flag is true.
 */
package unnamed

class MessageParamsBuilder : Function1<Any, Unit> {
    @JvmField val kind: Int
    @JvmField val text: String
    @JvmField val payload: Any
    @JvmField val flag: Boolean

    /**
     * Differs from the kind 1 constructor only in the order of its parameters.
     */
    constructor(confirm: Boolean, messageId: String, message: String) {
        kind = 0
        flag = confirm
        text = messageId
        payload = message
    }

    constructor(messageIds: List<*>, template: String, confirm: Boolean) {
        kind = 2
        payload = messageIds
        text = template
        flag = confirm
    }

    constructor(messageId: String, message: String, confirm: Boolean) {
        kind = 1
        text = messageId
        payload = message
        flag = confirm
    }

    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val sender = arg as MessageSender
                sender.sendMessage(text, payload as String, flag)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<String, String>
                map.put("message_id", text)
                map.put("message", payload as String)
                map.put("formaction", "reply")
                if (flag) {
                    map.put("confirm_ok_to_send", "1")
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<String, String>
                val messageIds = payload as List<*>
                // The ids are joined with commas, so ids [4, 9] give message_id "4,9", and an
                // empty list gives an empty value.
                map.put("message_id", messageIds.joinToString(","))
                map.put("etemplate", text)
                map.put("action", "bulk_reply")
                if (flag) {
                    map.put("delete_messages_after_sending", "1")
                }
            }
        }
    }

}
