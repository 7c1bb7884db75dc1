/*
 * Parcelable key of four nullable strings: user, session, chat and thread ids. The base class
 * reads its part of the Parcel first, then the four strings in declaration order. Equality and
 * hash code use only these four strings.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SessionKey(parcel: Parcel) : ParcelableBase(parcel) {
    @JvmField
    var userId: String? = parcel.readString()

    @JvmField
    var sessionId: String? = parcel.readString()

    @JvmField
    var chatId: String? = parcel.readString()

    @JvmField
    var threadId: String? = parcel.readString()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionKey) return false
        return userId == other.userId &&
            sessionId == other.sessionId &&
            chatId == other.chatId &&
            threadId == other.threadId
    }

    override fun hashCode(): Int = HashHelper.hashOf(userId, sessionId, chatId, threadId)

    /**
     * The write order mirrors the read order: base data first, then the four strings. Any other
     * order would put values into the wrong fields on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(userId)
        parcel.writeString(sessionId)
        parcel.writeString(chatId)
        parcel.writeString(threadId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionKey> = ParcelableCreator(16)
    }
}
