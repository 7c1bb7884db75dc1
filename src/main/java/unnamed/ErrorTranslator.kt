/*
 * Turns throwables into error-state objects that carry an icon, a title and a message, and checks
 * email and password input, returning localized error text or null. Every text lookup goes through
 * StringResolver.resolve with the held Application, so instance methods need that context. The
 * companion's validateEmail uses no context, so it runs without an instance. toLoginErrorState
 * overrides only the not-logged-in case and hands every other throwable to toErrorState.
 */
package unnamed

import android.app.Application
import com.ralletix.model.business.ErrorInfo as ErrorMessage
import com.ralletix.model.business.OtherError as GenericErrorState
import com.ralletix.integration.webservice.exception.NoGooglePlayServicesException as GooglePlayServicesException
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.integration.webservice.exception.ServerException
import com.ralletix.spareroomuk.R
import unnamed.ResourceUtils as StringResolver

/**
 * Class that's responsible for creating [ErrorMessage]s and validation errors.
 * [variant] does not change its behaviour.
 */
class ErrorTranslator(@JvmField val application: Application, variant: Int) {

    /**
     * Create an [ErrorMessage] from [throwable].
     */
    fun toErrorState(
        throwable: Throwable,
        message: String? = null,
        title: String? = null
    ): ErrorMessage {
        // Only the fallback branch uses message and title. The three known exception types always
        // get fixed resource texts, and any caller-supplied text is ignored for them.
        return when (throwable) {
            is NotLoggedInException -> {
                val titleText = getString(R.string.make_app_your_own)
                val messageText = getString(R.string.create_account_description)

                LoginRequiredState(R.drawable.ic_list, titleText, messageText)
            }
            is OfflineException -> {
                val titleText = getString(R.string.no_connection)
                val messageText = getString(R.string.offline_message)

                ErrorMessage(R.drawable.ic_offline, titleText, messageText)
            }
            is ServerException -> {
                val titleText = getString(R.string.unable_to_connect)
                val messageText = getString(R.string.unable_to_connect_desc)

                ErrorMessage(R.drawable.ic_cloud, titleText, messageText)
            }
            else -> {
                val titleText = title ?: getString(R.string.something_has_gone_wrong)
                val messageText = message ?: getString(R.string.problem_with_request)

                // The last argument records whether the unmatched throwable was the
                // missing-Play-services exception, because that type has no branch of its own
                // above.
                GenericErrorState(titleText, messageText, throwable is GooglePlayServicesException)
            }
        }
    }

    companion object {

        /**
         * @see toErrorState
         */
        @JvmStatic
        fun toLoginErrorState(translator: ErrorTranslator, throwable: Throwable, title: String?): ErrorMessage {
            // For a not-logged-in throwable, only the title differs from toErrorState ("please log
            // in" instead of "make app your own"). No message is passed on, so the generic
            // fallback always shows the default message.
            return if (throwable is NotLoggedInException) {
                val titleText = translator.getString(R.string.please_log_in)
                val messageText = translator.getString(R.string.create_account_description)

                LoginRequiredState(R.drawable.ic_list, titleText, messageText)
            } else {
                translator.toErrorState(throwable, title = title)
            }
        }

        @JvmStatic
        fun validateEmail(email: String?): EmailValidation = when {
            // Null and "" give EmailEmpty. A whitespace-only value such as "  " is not treated as
            // empty here: it trims to "", fails the "@" check and gives EmailInvalid.
            email == null || email.isEmpty() -> EmailEmpty
            else -> {
                val trimmed = email.trim()

                var valid = false

                val at = trimmed.indexOf("@")
                // Index 0 means nothing comes before the "@", so "@x.com" stays invalid.
                if (at == -1 || at == 0) {
                } else { // "@" is present and not the first character
                    val domain = trimmed.substring(at) // including "@"
                    if (domain.contains(".")) {
                        val dot = trimmed.lastIndexOf(".")
                        val host = trimmed.substring(at + 1, dot)
                        if (!host.isBlank()) {
                            // No whitespace is allowed, and the part after the last "." must not be blank.
                            var i = 0
                            while (true) {
                                if (i >= trimmed.length) {
                                    valid = !trimmed.substring(dot + 1).isBlank()
                                    break
                                }
                                if (trimmed[i].isWhitespace()) break
                                i++
                            }
                        }
                    }
                }
                if (valid) EmailValid else EmailInvalid
            }
        }
    }

    fun getPasswordError(password: String?): String? {
        val validation = when {
            // A blank password such as "      " counts as too short whatever its length. This
            // check also smart-casts password to non-null for the next line.
            password.isNullOrBlank() -> PasswordLengthInvalid
            // Exactly six characters pass: "abcdef" is valid and "abcde" is rejected.
            password.length < 6 -> PasswordLengthInvalid
            else -> PasswordLengthValid
        }

        return when (validation) {
            is PasswordLengthInvalid -> StringResolver.resolve(application, R.string.password_must_be_at_least_six_characters)
            is PasswordLengthValid -> null
        }
    }

    fun getEmailError(email: String?, registered: Boolean): String? {
        val validation = validateEmail(email)

        // Format errors win over registered, so an address is reported as taken only when it is
        // non-empty and well-formed.
        return when {
            validation is EmailEmpty -> StringResolver.resolve(application, R.string.email_cant_be_empty)
            validation is EmailInvalid -> StringResolver.resolve(application, R.string.email_not_valid)
            registered -> StringResolver.resolve(application, R.string.email_taken)
            else -> null
        }
    }

    /**
     * formatArgs are spread into the resolver to fill format placeholders in the resource string.
     */
    fun getString(resId: Int, vararg formatArgs: Any): String {
        return StringResolver.resolve(application, resId, *formatArgs)
    }

}
