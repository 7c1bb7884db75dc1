package unnamed

/** An advert type option of the post advert flow. */
interface TypeOption
