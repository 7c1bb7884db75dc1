package unnamed

import com.ralletix.model.business.Occupation

/** A profile's about-me facts as a seeker summary: age, gender and occupation. */
data class AdWanted2(val age: String?, val gender: String?, val occupation: Occupation?) {
    fun toSummary(): AdWanted2 = this
}
