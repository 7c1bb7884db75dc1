/*
 * Wraps an Occupation so that two options are equal, and hash alike, exactly when their
 * occupations are equal; toString shows the wrapped occupation.
 */
package unnamed

import com.ralletix.model.business.Occupation

class OccupationOption(
		val occupation: Occupation
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OccupationOption) return false

		val option = other

		if (occupation != option.occupation) return false

		return true
	}

	override fun hashCode(): Int {
		var result = occupation.hashCode()
		return result
	}

	override fun toString(): String {
		return "OccupationOption(occupation=$occupation)"
	}
}
