/*
 * Serializable, Gson-mapped label model whose id comes from either the id or the label_id field.
 * Equality, hashing and the string form all use the same four stored fields.
 */
package unnamed

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonName
import com.google.gson.annotations.Expose as Exposed

public class Label2 : Serializable {
    @JsonName(value = "id")
    @Exposed()
    private var idField: String? = null

    @JsonName(value = "label_id")
    @Exposed()
    private var labelIdField: String? = null

    @JsonName(value = "color")
    @Exposed()
    public var color: String? = null
        /**
         * The setter is private, so outside callers can only read the value; Gson fills the
         * backing field by reflection.
         */
        private set

    @JsonName(value = "name")
    @Exposed()
    public var name: String? = null
        private set

    public val id: String
        get() = idField ?: (labelIdField ?: "")

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label2) return false
        if (idField != other.idField) return false
        if (labelIdField != other.labelIdField) return false
        if (color != other.color) return false
        if (name != other.name) return false
        return true
    }

    public override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination over the same fields that equals compares, so
        // equal labels hash alike; null fields count as 0.
        var result = idField?.hashCode() ?: 0
        result = result * 31 + (labelIdField?.hashCode() ?: 0)
        result = result * 31 + (color?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String {
        // The printed class name is Label, not Label2.
        return "Label(idField=$idField, labelIdField=$labelIdField, color=$color, name=$name)"
    }
}
