package unnamed

/**
 * An event of the boosts screens; product events start a purchase.
 */
interface BoostEvent
