package unnamed

/** A horizontally scrolling row of cards. */
data class CarouselItem(val cards: List<Any?>)

/** A horizontally scrolling row of review cards. */
data class ReviewsCarousel(val cards: List<Any?>)
