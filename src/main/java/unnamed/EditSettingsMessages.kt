package unnamed

import com.ralletix.spareroomuk.R

/** The edit mode whose messages an edit-settings section shows, or null for sections without one. */
private fun SettingsSection.editMode(): EditMode? = when (this) {
    NameSection -> NameMode
    AgeSection -> AgeMode
    OccupationSection -> OccupationMode
    MoveInSection -> MoveInDateMode
    StaySection, MinStaySection, MaxStaySection -> LengthOfStayMode
    DeactivateSection -> DeactivateAccountMode
    DeleteSection -> DeleteAccountMode
    else -> null
}

/** The message shown once a section is saved; sections without one throw, as getSuccessMessage does. */
fun EditFormMessages.successMessage(section: SettingsSection): String =
    getSuccessMessage(section.editMode() ?: throw IllegalStateException("Non-existing state"))

/** The message shown when saving a section fails; sections without their own text get the generic one. */
fun EditFormMessages.errorMessage(section: SettingsSection, error: Throwable): String =
    section.editMode()?.let { getErrorMessage(it, error) }
        ?: (errorTranslator as ErrorTranslator).toErrorState(error, getString(R.string.failed)).message
