/*
 * State signalling that 3D Secure authentication is needed, carrying a secret key. Equality and
 * hashing use only that key, and toString prints it under the name ThreeDSecureRequired.
 */
package unnamed

/**
 * State requiring 3DS authentication with the given secret key.
 */
class ThreeDSecureRequired2(
    val secretKey: String
) : Lists() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreeDSecureRequired2) return false
        if (secretKey != other.secretKey) return false
        return true
    }

    override fun hashCode(): Int = secretKey.hashCode()

    override fun toString(): String = "ThreeDSecureRequired(secretKey=$secretKey)"
}
