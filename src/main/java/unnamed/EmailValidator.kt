package unnamed

import android.util.Patterns

/**
 * validate gives 0 for a well-formed email address and 1 for a blank or malformed one.
 */
class EmailValidator {
    fun validate(email: String?): Int =
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) 0 else 1
}
