/*
 * Serializable arguments for the advert placement screen, with an optional ad id and an arbitrary
 * origin value.
 */
package unnamed

import java.io.Serializable

class PlaceAdvertArgs(
        val screenName: String,
        val editing: Boolean,
        val type: DraftType,
        val adId: String? = null,
        val origin: Any? = null
): Serializable {
    /**
     * Computed once at construction and true only when type is a WholePropertyDraftType.
     */
    val isAdType: Boolean = type is WholePropertyDraftType

    /**
     * adId and origin are ignored, so two args that differ only in those fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceAdvertArgs) return false

        if (screenName != other.screenName) return false
        if (editing != other.editing) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // The three compared fields are combined with the multiplier 31, so the hash stays
        // consistent with equals.
        var result = screenName.hashCode()
        result = 31 * result + editing.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * adId, origin and isAdType are left out of this text.
     */
    override fun toString(): String {
        return "PlaceAdvertArgs(screenName=$screenName, editing=$editing, type=$type)"
    }




}
