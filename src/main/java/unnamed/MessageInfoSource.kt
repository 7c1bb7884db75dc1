package unnamed

import com.google.protobuf.GeneratedMessageLite

/** Tells whether it can describe the schema of a protobuf message class. */
interface MessageInfoSource {
    fun isSupported(messageType: Class<*>): Boolean
}

/** Asks its sources in order; the first that supports a class describes it. */
class CompositeInfoSource : MessageInfoSource {
    var sources: Array<MessageInfoSource> = emptyArray()

    override fun isSupported(messageType: Class<*>): Boolean = sources.any { it.isSupported(messageType) }
}

/** Kind 0 describes generated lite messages; any other kind supports no class (the fallback). */
class GeneratedInfoFactory(val kind: Int) : MessageInfoSource {
    override fun isSupported(messageType: Class<*>): Boolean =
        kind == 0 && GeneratedMessageLite::class.java.isAssignableFrom(messageType)

    companion object {
        @JvmField
        val shared = GeneratedInfoFactory(0)
    }
}
