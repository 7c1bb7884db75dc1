package unnamed

/** Records that the user opened the post-an-advert flow. */
fun AdvertHandler.postAdvertStarted() = analytics.trackEvent("post_advert_started")
