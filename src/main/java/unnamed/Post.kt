package unnamed

import com.ralletix.model.business.Session

/** Tells every analytics listener whose session is current: its user's id, or null when signed out. */
fun AnalyticsEventBus.post(session: Session?) = dispatch { it.setUserIdentifier(session?.user?.userId) }
