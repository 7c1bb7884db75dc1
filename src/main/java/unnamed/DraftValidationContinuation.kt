package unnamed

/**
 * Work run for the seeker preferences draft: [action] 0 reports the draft as ready, any other
 * value validates the minimum and maximum inputs and either stores the draft in the current
 * form or marks the inputs and renders them again.
 */
fun SearchDraftHandler.draftValidationTask(action: Int): suspend () -> Unit = when (action) {
    0 -> suspend {
        sendMsg(DraftReadyMessage)
    }
    else -> suspend {
        val minimumText = draft.minimumField.text
        // A blank field counts as valid because it maps to ValidNumber.NONE instead of being
        // validated.
        val minimumValid =
            (if (!minimumText.isNullOrBlank()) validateNumber(minimumText) else ValidNumber.NONE) is ValidNumber
        val maximumText = draft.maximumField.text
        val maximumValid =
            (if (!maximumText.isNullOrBlank()) validateNumber(maximumText) else ValidNumber.NONE) is ValidNumber
        if (minimumValid && maximumValid) {
            val form = currentForm() as SearchFormState
            // Blank fields parse to no bound, so the range may be open on either side.
            val range = rangeOf(
                parseOptionalInt(draft.minimumField.text),
                parseOptionalInt(draft.maximumField.text)
            )
            val current = draft
            // Selection, preference and secondary flag come from the captured draft, while the
            // primary flag reads draft again.
            form.preferences = SeekerPreferences(
                current.selection,
                current.preference,
                range.start,
                range.end,
                current.secondaryFlag,
                draft.primaryFlag
            )
            updateDraft(form)
            sendMsg(DraftSavedMessage)
        } else {
            draft.minimumField = draft.minimumField.copy(isTouched = true, isError = !minimumValid)
            // The maximum field's error flag follows maximumValid.
            draft.maximumField = draft.maximumField.copy(isTouched = true, isError = !maximumValid)
            // On failure both fields are marked touched so their error states can show when
            // rendered again.
            renderSeekerPreferences(DraftValidationState.INVALID)
        }
    }
}
