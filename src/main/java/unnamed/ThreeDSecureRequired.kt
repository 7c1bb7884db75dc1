package unnamed

/**
 * State carrying the secret key needed for 3D Secure
 */
data class ThreeDSecureRequired(val secretKey: String) : ThreeDSecureState()
