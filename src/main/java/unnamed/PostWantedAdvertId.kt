/*
 * Serializable wrapper for an advert id string. Its equality and hash depend only on the id, and
 * toString prints PostWantedAdvert(id=...).
 */
package unnamed

import java.io.Serializable

class PostWantedAdvertId(val advertId: String) : Serializable{
    override fun equals(other: Any?): Boolean {
        return when{
            this === other -> true
            other !is PostWantedAdvertId -> false
            advertId != other.advertId -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return advertId.hashCode()
    }

    override fun toString(): String {
        return "PostWantedAdvert(id=$advertId)"
    }
}
