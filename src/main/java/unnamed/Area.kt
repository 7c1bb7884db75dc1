/*
 * Serializable location value that Gson fills from area_name and area_parent_name, compared and
 * hashed by both names.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Area : Serializable {
    @Expose
    @SerializedName("area_name")
    private var areaNameField: String? = null

    fun getAreaName(): String {
        // Never returns null: a missing name comes back as an empty string.
        return areaNameField ?: ""
    }

    @Expose
    @SerializedName("area_parent_name")
    private var areaParentNameField: String? = null
    /**
     * Two Areas are equal only when both the name and the parent name match, with two nulls
     * counting as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
            if (other !is Area) return false
        val ep = other as Area
        if (areaNameField != ep.areaNameField) return false
        return if (areaParentNameField != ep.areaParentNameField) false else true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for a null field, so the hash stays consistent with
        // equals.
        var result: Int = areaNameField.hashCode()
        result = 31 * result + areaParentNameField.hashCode()
        return result
    }

    override fun toString(): String {
        return "Area(areaNameField=" + this.areaNameField + ", areaParentNameField=" + this.areaParentNameField + ')'
    }
}
