/*
 * Pairs a Country with a Session, though toString prints it as SessionWrapper.
 */
package unnamed

import com.ralletix.model.business.Session

data class CountrySession(
    val country: Country,
    val session: Session
) {
    override fun toString(): String = "SessionWrapper(country=$country, session=$session)"
}
