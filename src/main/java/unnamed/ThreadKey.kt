package unnamed

import java.util.UUID

import java.io.Serializable

class ThreadKey : Serializable {
    val threadId: String

    /**
     * Both branches store the id unchanged, so kind has no effect on the key.
     */
    constructor(threadId: String, kind: Int) {
        when (kind) {
            2 -> this.threadId = threadId
            else -> this.threadId = threadId
        }
    }

    /**
     * With no id given, a fresh one comes from a random UUID.
     */
    constructor() {
        threadId = UUID.randomUUID().toString()
    }
}
