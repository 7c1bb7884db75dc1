package unnamed

import android.app.Application
import com.ralletix.spareroomuk.R

/** An age entered in a form field, with the outcome of checking it. */
data class EnteredAge(val text: String, val validation: AgeValidation) : AppContext()

/** The entered text as an age bound; nothing entered checks as empty. */
fun String?.toAgeValue(): AppContext = EnteredAge(this ?: "", AgeValidation.validate(this ?: ""))

/** The error text under an age field, or null when the age is accepted or unbounded. */
class AgeErrorFormatter(val application: Application) {
    fun format(value: AppContext): String? = when ((value as? EnteredAge)?.validation) {
        is AgeEmpty -> application.getString(R.string.cannot_be_empty)
        is AgeTooLow -> application.getString(R.string.must_be_at_least, AgeValidation.MINIMUM_AGE)
        else -> null
    }
}
