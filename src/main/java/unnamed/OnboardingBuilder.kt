package unnamed

import android.app.Application

/** Builds the onboarding screen's rows from the app's strings and formatters. */
class OnboardingBuilder(val app: Application) {
    val numberFormatter = StringUtils

    val dateFormatter = DateFormatter

    /** The review cards are built with the same strings and formatters. */
    val reviewsBuilder: OnboardingBuilder
        get() = this

    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    /** The row naming the region the user searches in, with its flag. */
    fun regionRow(icon: Int, text: String): SelectionItem = SelectionItem.iconRow(text, IconItem(icon))
}
