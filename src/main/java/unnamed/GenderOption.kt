/*
 * Wraps a FieldType as an OptionItem2, with equality, hashing and toString depending only on
 * gender.
 */
package unnamed

import com.ralletix.model.business.OptionItem

class GenderOption(val gender: FieldType) : OptionItem2 {
    override fun toString(): String = "GenderOption(gender=$gender)"

    override fun hashCode(): Int {
        return gender.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenderOption) return false

        if (gender != other.gender) return false

        return true
    }
}
