package unnamed

import java.io.Serializable
import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

/**
 * Serialized interest; equality and hashing cover id, name, preferSynonym, synonym and display
 * name.
 */
public class Interest
/** Construct a new interest  */
(
    @field:Exposed
    @field:SerializedName("id")
    private val idField: String,
    /** The name of this interest  */
    @field:Exposed
    @field:SerializedName("name")
    public val name: String,
    @field:Exposed
    @field:SerializedName("display_name")
    private val displayNameField: String?
) : Identifiable, Serializable {
    /**
     * Gets the display name of the interest, or its name if no display name was set.
     *
     * @return The display name
     */
    public val interestDisplayName: String
        get() = if (displayNameField != null) displayNameField else name

    /** Gets the internal ID used to identify this interest.  */
    public override val id: String
        get() = idField

    /** Whether this interest is a close variant of its synonym  */
    @field:Exposed
    @field:SerializedName("close_variant")
    @get:JvmName("isPreferSynonym")
    public val preferSynonym: Boolean = false

    /** Gets the synonym of this interest, if defined  */
    @field:Exposed
    @field:SerializedName("synonym_of")
    public val synonym: InterestSynonym? = null

    /** Gets the ID to use for this interest  */
    public val preferredId: String
        get() {
            // Uses the synonym's id only when preferSynonym is set and both the synonym and its id
            // are non-null; otherwise falls back to this interest's own id.
            if (preferSynonym) {
                val synonym: InterestSynonym? = this.synonym
                if (synonym != null) {
                    val id: String? = synonym.id
                    if (id != null) {
                        return id
                    }
                }
            }
            return this.idField
        }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is Interest) {
            return false
        }
        if (this.idField != o!!.idField) {
            return false
        }
        if (this.name != o!!.name) {
            return false
        }
        if (this.preferSynonym != o!!.preferSynonym) {
            return false
        }
        if (this.synonym != o!!.synonym) {
            return false
        }
        return if (this.displayNameField != o!!.displayNameField) {
            false
        } else true
    }

    override fun hashCode(): Int {
        val hashCode: Int
        val id1 = idField.hashCode()
        val name = this.name
        // Hash order is id, name, preferSynonym, synonym, display name, each step multiplied by
        // 31; keep it in step with equals.
        var i = StringUtils2.addBooleanHash(TextHashing.addStringHash(name, id1 * 31, 31), 31, this.preferSynonym)
        val synonym = this.synonym
        if (synonym != null) {
            hashCode = synonym.hashCode()
        } else {
            hashCode = 0
        }
        // A null display name adds 0, so it hashes like a missing synonym in the same position.
        return ((i + hashCode) * 31) + (if (displayNameField != null) displayNameField.hashCode() else 0)
    }

    override fun toString(): String {
        val idField = this.idField
        val name = this.name
        val preferPrevious = this.preferSynonym
        val synonym = this.synonym
        val displayNameField = this.displayNameField
        val sb = StringBuilder("Interest(idField=")
        sb.append(idField)
        sb.append(", name=")
        sb.append(name)
        sb.append(", preferSynonym=")
        sb.append(preferPrevious)
        sb.append(", synonym=")
        sb.append(synonym)
        sb.append(", displayNameField=")
        sb.append(displayNameField)
        sb.append(")")
        return sb.toString()
    }
}
