/*
 * Runs the draft advert form's response to one ActionEvent as a coroutine body that returns Unit
 * without suspending. invoke builds a fresh instance for the given completion and runs
 * invokeSuspend once. The event's value, which may be null, picks a branch, and an unmatched
 * action does nothing. Branches change handler.draft and then call back into the handler through
 * updateState, buildAdForm or launchStateUpdate, with updateState, when it is called, coming
 * before the others.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import com.ralletix.model.business.fads.AdvertDraft

// One class serves two suspend blocks; variant 0 handles the form actions, any other variant only rebuilds the form.
internal class DraftUpdateContinuation(
    val event: ActionEvent?,
    val handler: AdvertDraftHandler,
    continuation: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(1, continuation), (Continuation<Any?>?) -> Any? {
    /**
     * Any nonzero variant becomes 1 in the copy, which takes the passed completion and runs at
     * once with a Unit result.
     */
    override fun invoke(completion: Continuation<Any?>?): Any? {
        return when (variant) {
            0 -> DraftUpdateContinuation(event, handler, completion, 0).invokeSuspend(Result.success(Unit))
            else -> DraftUpdateContinuation(event, handler, completion, 1).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val successState = FormState.Ready
        val errorTitleState = FormState.ErrorTitle
        val errorDescriptionState = FormState.ErrorDescription
        when (variant) {
            0 -> {
                val action = event?.value

                // Flips phoneEnabled and clears the phone text. Enabling it flags the phone error
                // and rebuilds with Ready; disabling it marks the draft submitted and rebuilds
                // with no state.
                if (action is SaveAction) {
                    val draft: AdvertDraft = handler.draft
                    draft.phoneEnabled = !draft.phoneEnabled
                    if (draft.phoneEnabled) {
                        draft.phone = TextInputState(text = null, showError = true)
                        handler.updateState()
                        handler.buildAdForm(successState)
                    } else {
                        draft.phone = TextInputState(text = null)
                        handler.draft.submitted = true
                        handler.updateState()
                        handler.buildAdForm(null)
                    }
                } else if (action is EditAction) {
                    val draft = handler.draft
                    // Passes the draft's current name, advertiserType, isNew and isSaved to the
                    // launched state update.
                    val args = DraftArgs(draft.name, draft.advertiserType, draft.isNew, draft.isSaved)
                    handler.launchStateUpdate(ArgsAction2(ModeHolder(args)))
                } else if (action is ToggleAction) {
                    val draft = handler.draft
                    draft.title = draft.title.copy(showError = true)
                    handler.buildAdForm(null)
                } else if (action is ValidateAction) {
                    val draft = handler.draft
                    val isSaved = draft.isSaved
                    // An unsaved draft skips the description and title checks, and both count as
                    // valid.
                    val isInputsEmpty = !isSaved
                    val isDescriptionValid: Boolean = if (!isInputsEmpty) {
                        !draft.description.text.isNullOrBlank()
                    } else {
                        true
                    }
                    val isValidTitle: Boolean = if (!isInputsEmpty) {
                        val title = handler.draft.title.text
                        // A blank title gives BlankText. A trimmed, normalized title of 100 or
                        // more characters, or of 25 or more whitespace-split pieces, gives
                        // LongText, and anything else gives ShortText. Only LongText passes, so a
                        // two-word title that normalize leaves unchanged fails.
                        val check: Any = if (!title.isNullOrBlank()) {
                            if (StringHelper.normalize(title.trim().toString()).length < 100) {
                                val normalized = StringHelper.normalize(title.trim().toString())
                                if (Regex("\\s").split(normalized).size < 25) ShortText else LongText
                            } else {
                                LongText
                            }
                        } else {
                            BlankText
                        }
                        check is LongText
                    } else {
                        true
                    }
                    val phoneDraft = handler.draft
                    // An enabled phone fails only when it is blank and either the draft is saved
                    // or the wanted_phone_numbers_enabled setting (default true) is on.
                    val isValidPhone: Boolean = if (phoneDraft.phoneEnabled) {
                        val phoneNumber = phoneDraft.phone.text
                        !(phoneNumber.isNullOrBlank() &&
                            (!isInputsEmpty || handler.manager.settings.getBoolean("wanted_phone_numbers_enabled", true)))
                    } else {
                        true
                    }
                    if (isDescriptionValid && isValidTitle && isValidPhone) {
                        handler.updateState()
                        // Valid input moves on: drafts go to phone input, others to address input.
                        if (handler.draft.isDraft) {
                            handler.launchStateUpdate(AdvertDraftHandler.OpenPhoneInput)
                        } else {
                            handler.launchStateUpdate(AdvertDraftHandler.OpenAddressInput)
                        }
                    } else {
                        // Description errors outrank title errors; a failure in the phone alone
                        // keeps Ready.
                        val error: FormState = if (!isDescriptionValid) {
                            errorDescriptionState
                        } else if (!isValidTitle) {
                            errorTitleState
                        } else {
                            successState
                        }
                        // An error flag shows only for the first failing field in the order
                        // description, title, phone. For example, a blank description on a saved
                        // draft flags the description alone. The title flag also needs a saved
                        // draft.
                        handler.draft.description = handler.draft.description.copy(
                            isRequired = isSaved,
                            showError = !isDescriptionValid
                        )
                        handler.draft.title = handler.draft.title.copy(
                            isRequired = isSaved,
                            showError = isSaved && !isValidTitle && isDescriptionValid
                        )
                        handler.draft.phone = handler.draft.phone.copy(
                            isRequired = true,
                            showError = !isValidPhone && isDescriptionValid && isValidTitle
                        )
                        handler.buildAdForm(error)
                    }
                }

                Unit
            }

            else -> {
                // Maps these actions to fixed states without touching the draft; other actions do
                // nothing.
                val action = event?.value
                if (action is ToggleAction) {
                    handler.buildAdForm(errorDescriptionState)
                } else if (action is ShowDialogAction) {
                    handler.buildAdForm(errorTitleState)
                } else if (action is ResetAction) {
                    handler.buildAdForm(successState)
                }

                Unit
            }
        }

        return Unit
    }
}
