package unnamed

import java.io.Serializable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

// Events, sections and modes of the advert form and filter steps.

data object MinimumStayClicked
data object MaximumStayClicked
data object ShortTermLetsToggled
data object PreferencesSaved

data class EditTitle(val title: Any?)

/** The filter group a filters screen asked to open. */
data class RequestHolder2(val group: FilterGroup)

/** The new content of a form screen, compared with the last one before it is drawn. */
data class SearchFormDiffEffect(val content: Any?)

/** The part of the seeker preferences form to scroll to. */
sealed interface SeekerFormSection
data object GenderSection : SeekerFormSection
data object RangeSection : SeekerFormSection
data object MinimumSection : SeekerFormSection

/** Whether the filters screen shows all groups or one group. */
sealed interface FilterScreenMode : Serializable
data object RootMode : FilterScreenMode
data class SubMode(val group: Any?) : FilterScreenMode

/** Dates in the locale's medium style, e.g. "12 Jan 2025". */
class MediumDateFormatter {
    fun formatMediumStyle(date: LocalDate): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(date)
}

/** Toolbar headers of the filter screens. */
object ActionsStates2 {
    fun createActionsState(title: String, iconId: Int? = null): DialogHeader =
        FeatureFlagProvider.createActionsState(title, iconId = iconId)
}
