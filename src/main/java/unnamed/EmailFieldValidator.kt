package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/** The error an email field shows: empty or malformed, or null for a well-formed address. */
class EmailFieldValidator(private val application: Application) {
    @Suppress("UNUSED_PARAMETER")
    fun validate(email: String?, force: Boolean): String? =
        when {
            email.isNullOrBlank() -> application.getString(R.string.email_cant_be_empty)
            EmailValidator().validate(email) != 0 -> application.getString(R.string.email_not_valid)
            else -> null
        }
}

/** The email field's validator. */
val ProfileBuilder.validator: EmailFieldValidator get() = EmailFieldValidator(application)
