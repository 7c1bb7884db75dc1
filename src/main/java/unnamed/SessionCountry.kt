package unnamed

import com.ralletix.model.business.Session

/** The site (region) a session was opened on: the site the app runs for, where the session is kept. */
val Session.country: Country get() = RegionUtils.current()
