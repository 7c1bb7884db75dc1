/*
 * A Gson-mapped model with three nullable strings read from id, name and display_name. Gson fills
 * them by reflection, and outside code can only read id and displayName. Equality, hash and text
 * form use all three fields.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InterestSynonym : Serializable {
    @SerializedName("id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("name")
    @Expose
    private var name: String? = null

    @SerializedName("display_name")
    @Expose
    var displayName: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InterestSynonym) return false

        if (id != other.id) return false
        if (name != other.name) return false
        return displayName == other.displayName
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an object whose fields are all null hashes to 0.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InterestSynonym(id=$id, name=$name, displayName=$displayName)"
    }
}
