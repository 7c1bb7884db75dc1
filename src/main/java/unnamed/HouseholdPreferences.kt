package unnamed

import java.io.Serializable

/** Who a wanted advert's poster would share with; an unset value means no preference. */
data class HouseholdPreferences(
    val minAge: Int? = null,
    val maxAge: Int? = null,
    val gender: FieldType? = null,
    val occupation: Any? = null,
    val couplesAllowed: Boolean? = null,
    val smokersAllowed: Boolean? = null,
    val option: Any? = null,
) : Serializable
