package unnamed

import java.io.Serializable

/** The genders a wanted advert asks for, from its gender_req code: "M" males, "F" females, else any. */
data class GenderMix(val code: String) : Serializable {
    val includesMales: Boolean get() = code == "M"
    val includesFemales: Boolean get() = code == "F"
}
