package unnamed

/**
 * Whether a top-up payment still needs a 3-D Secure check.
 */
abstract class ThreeDSecureState
