package unnamed

/** A basic room listing is the free advert type; every other draft type is paid. */
fun DraftType.isFree(): Boolean = enabled
