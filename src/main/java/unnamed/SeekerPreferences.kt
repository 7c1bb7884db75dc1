package unnamed

import java.io.Serializable
import com.ralletix.model.business.Occupation

/** The flatmate preferences the about-seekers form saves: who may reply, and the rent range. */
class SeekerPreferences(
    var occupantType: OccupantType? = null,
    var gender: Gender? = null,
    var occupation: Occupation? = null,
    var smoking: Boolean = false,
    var pets: Boolean = false,
    var title: TextValue2? = null,
    var enabled: Boolean = false,
    var promoted: Boolean = false,
    var minAge: Int = 0,
    var maxAge: Int? = null,
    var isNew: Boolean = true,
) : Serializable
