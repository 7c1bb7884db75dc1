package unnamed

import com.ralletix.model.business.SavedSearch

/** Instant email alerts are on for this saved search. */
val SavedSearch.isMarked: Boolean
    get() = instantEmailAlertsActivated

/** Daily email alerts are on for this saved search. */
val SavedSearch.isFlagged: Boolean
    get() = dailyEmailAlertsActivated
