/*
 * Gson-mapped holder for a company name read from the JSON key name. Equality and hashing use only
 * that name, so two instances with null names are equal and both hash to 0.
 */
package unnamed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Company {

    @SerializedName("name")
    @Expose
    val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Company) {
            return false
        }
        if (name != other.name) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return name?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Company(name=$name)"
    }
}
