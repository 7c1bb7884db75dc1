package unnamed.seekerform

import unnamed.AboutSeekersViewModel
import unnamed.SeekerRangeValidation

// In its own package so that only the seekers form's actions, which import it, call the draft's
// range check validate().

private fun isNumberOrBlank(text: String?): Boolean =
    text.isNullOrBlank() || text.replace(",", "").toDoubleOrNull() != null

/** Whether the draft's minimum and maximum inputs hold numbers; blank inputs are valid. */
fun AboutSeekersViewModel.validate(): SeekerRangeValidation =
    SeekerRangeValidation(isNumberOrBlank(draft.minRentInput.text), isNumberOrBlank(draft.maxRentInput.text))
