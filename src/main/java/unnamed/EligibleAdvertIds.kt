package unnamed

/** The id of the advert an eligible-advert row stands for. */
fun EligibleAdvert.getId(): String = advert.id

/** The title of the advert an eligible-advert row stands for. */
fun EligibleAdvert.getTitle(): String? = advert.title
