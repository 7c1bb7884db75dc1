/*
 * Holds optional flatmate criteria for a seeker, where null means unset; the class is Serializable
 * so Java serialization can write it.
 */
package unnamed

import java.io.Serializable

data class SeekersFlatmatePreferences(
        val gender: FieldType? = null,
        val occupation: Occupation? = null,
        val minAge: Int? = null,
        val maxAge: Int? = null,
        val smokers: Boolean? = null,
        val petOwners: Boolean? = null,
) : Serializable
