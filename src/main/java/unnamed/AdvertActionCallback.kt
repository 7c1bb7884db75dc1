/*
 * Sends analytics hits for an advert's detail screen: a summary view, a phone contact or an email
 * contact. AdvertActionCallback is a no-argument function that picks one of the three AdActionImpl
 * methods by its id and passes on its context and advert. Each method builds an item from the
 * context, wraps it in a TrackingHit with an action name, and tracks it under a screen path made
 * from the advert's subtype and the login state read from the context's session manager.
 */
package unnamed

import com.ralletix.model.business.advert.offered.AdOffered
import com.ralletix.model.business.advert.wanted.AdWanted

/**
 * id 0 tracks the summary and 1 the phone contact; any other value, negative ones included, tracks
 * the email contact, so id 2 sends the email hit.
 */
class AdvertActionCallback(val context: PriceCalculator, val item: Advert2, val id: Int) : () -> Unit {
    override fun invoke() = when (id) {
        0 -> AdActionImpl.trackSummary(context, item)
        1 -> AdActionImpl.trackContactByPhone(context, item)
        else -> AdActionImpl.trackContactByEmail(context, item)
    }
}

object AdActionImpl {
    fun trackSummary(context: PriceCalculator, advert: Advert2) {
        val event = TrackingHit()
        event.action = ActionHitBuilder("detail")
        event.addItem(context.buildAdvertItem(advert))
        // The session manager must be a SessionManager2, or this cast throws ClassCastException
        // before anything is tracked.
        val loggedIn = (context.sessionManager as SessionManager2).isLoggedIn()
        val state = state(loggedIn)
        // Only the AdOffered and AdWanted subtypes of Advert2 are supported; any other type
        // raises an exception.
        context.trackScreen(
            event,
            when (advert) {
                is AdOffered -> String.format("/%s/detail_offered_%s_summary", "flatshare", state)
                is AdWanted -> String.format("/%s/detail_wanted_%s_summary", "flatshare", state)
                else -> throw IllegalArgumentException("Unsupported advert type")
            }
        )
    }

    fun trackContactByEmail(context: PriceCalculator, advert: Advert2) {
        val item = context.buildAdvertItem(advert)
        // The email hit sets metric 4 to 1 and metric 5 to 0, and the phone hit sets the reverse,
        // so these two metrics tell the contact channels apart.
        item.setMetric(4, 1)
        item.setMetric(5, 0)
        val event = TrackingHit()
        event.action = ActionHitBuilder("add")
        event.addItem(item)
        val loggedIn = (context.sessionManager as SessionManager2).isLoggedIn()
        val state = state(loggedIn)
        // The path is built before trackScreen runs, so an unsupported advert tracks nothing; an
        // AdWanted advert with a logged-out user gives
        // "/flatshare/detail_wanted_notlogged_in_contact_byemail_sent".
        context.trackScreen(
            event,
            when (advert) {
                is AdOffered -> String.format("/%s/detail_offered_%s_contact_byemail_sent", "flatshare", state)
                is AdWanted -> String.format("/%s/detail_wanted_%s_contact_byemail_sent", "flatshare", state)
                else -> throw IllegalArgumentException("Unsupported advert type")
            }
        )
    }

    fun trackContactByPhone(context: PriceCalculator, advert: Advert2) {
        val item = context.buildAdvertItem(advert)
        item.setMetric(4, 0)
        item.setMetric(5, 1)
        val event = TrackingHit()
        event.action = ActionHitBuilder("add")
        event.addItem(item)
        val loggedIn = (context.sessionManager as SessionManager2).isLoggedIn()
        val state = state(loggedIn)
        context.trackScreen(
            event,
            when (advert) {
                is AdOffered -> String.format("/%s/detail_offered_%s_contact_bytel", "flatshare", state)
                is AdWanted -> String.format("/%s/detail_wanted_%s_contact_bytel", "flatshare", state)
                else -> throw IllegalArgumentException("Unsupported advert type")
            }
        )
    }

    /**
     * Gives the path segment for the login state; note the logged-out form has no underscore after
     * "not".
     */
    private fun state(loggedIn: Boolean): String {
        return if (loggedIn) "logged_in" else "notlogged_in"
    }
}
