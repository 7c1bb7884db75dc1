/*
 * Mutable serializable holder of an email and a progress-bar flag, with equality, hash and text
 * form all built from both fields.
 */
package unnamed

import java.io.Serializable

class ForgottenPasswordDraft : Serializable {
    var email: String? = null
    var showProgressBar = false

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ForgottenPasswordDraft) {
            return false
        }
        // Kotlin's nullable equals treats two null emails as equal, so drafts without an email can
        // still match.
        if (!email.equals(other.email)) {
            return false
        }
        return showProgressBar == other.showProgressBar
    }

    override fun hashCode(): Int {
        var n: Int
        n = (if (email != null) email.hashCode() else 0) * 31 + showProgressBar.hashCode()
        return n
    }

    override fun toString(): String {
        return "ForgottenPasswordDraft(email=$email, showProgressBar=$showProgressBar)"
    }
}
