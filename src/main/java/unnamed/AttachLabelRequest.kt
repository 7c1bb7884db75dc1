/*
 * Request body holding a list of message threads, marked for Gson to serialize under the JSON name
 * threads. Equality and hash code depend on that list alone, so two requests with equal thread
 * lists are equal.
 */
package unnamed

import java.util.ArrayList
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName as JsonFieldName

data class AttachLabelRequest(
    @field:Exposed @field:JsonFieldName("threads") private val threads: ArrayList<MessageThread>
) {
    override fun toString(): String = EnumCodec.wrap("AttachLabelRequest(threads=", ")", threads)

    override fun hashCode(): Int = threads.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachLabelRequest) return false

        val request = other
        if (threads != request.threads) return false

        return true
    }
}
