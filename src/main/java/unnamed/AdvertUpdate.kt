package unnamed

/** An advert change pushed to the screen that shows it. */
interface AdvertUpdate
