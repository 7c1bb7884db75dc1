package unnamed

/** A save of an advert from its details screen, with whether the user was logged in and the advert's type. */
fun AnalyticsListener.trackSave(loggedIn: Boolean, offered: Boolean) =
    trackEvent("advert_save_" + (if (offered) "offered" else "wanted") + (if (loggedIn) "" else "_logged_out"))

/** An unsave of an advert from its details screen. */
fun AnalyticsListener.trackUnsave(loggedIn: Boolean, offered: Boolean) =
    trackEvent("advert_unsave_" + (if (offered) "offered" else "wanted") + (if (loggedIn) "" else "_logged_out"))

/** The featured ads promotion shown after an advert loaded. */
fun AnalyticsListener.trackPromotionShown(offered: Boolean) =
    trackEvent("advert_promotion_shown_" + if (offered) "offered" else "wanted")
