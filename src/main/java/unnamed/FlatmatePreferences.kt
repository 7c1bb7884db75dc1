/*
 * Serializable holder of six boolean flags, an age range with nullable bounds, an occupation, a
 * gender field type and a verified flag.
 */
package unnamed

import java.io.Serializable
import com.ralletix.model.business.Occupation

class FlatmatePreferences(
    val isEnabled: Boolean,

    val isPremium: Boolean,

    val isNotified: Boolean,

    val isSubscribed: Boolean,

    val isTrial: Boolean,
    
    val isDefault: Boolean,

    languageId: String,

    val age: AgeRange<Int?, Int?>,

    val occupation: Occupation,

    val gender: FieldType,

    val isVerified: Boolean
) : Serializable
