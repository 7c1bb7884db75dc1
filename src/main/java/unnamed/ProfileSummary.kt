/*
 * Serializable profile facts: gender, age, optional region, verification, language, nationality,
 * and student and primary flags.
 */
package unnamed

import java.io.Serializable

class ProfileSummary(
    val gender: Gender,
    val age: AgeRange,
    val region: Occupation?,
    val isVerified: Boolean,
    val languageId: String,
    val nationality: String,
    val isStudent: Boolean,
    val isPrimary: Boolean,
) : Serializable
