package unnamed

import java.io.Serializable

/** Which verifications a user passed, read from the server's "verified_by" list. */
data class VerificationBadges(val photoId: Boolean, val backgroundCheck: Boolean) : Serializable {
    companion object {
        /** Null for a missing or empty list. */
        fun from(checks: List<String>?): VerificationBadges? {
            if (checks.isNullOrEmpty()) return null
            return VerificationBadges(photoId = "photo_id" in checks, backgroundCheck = "background_check" in checks)
        }
    }
}
