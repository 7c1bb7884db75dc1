package unnamed

/** The "post an advert" card among the search results. */
class PostAdvertCardItem(val card: PostAdvertCard) : UnitItem(card.id ?: "post_ad_card")
