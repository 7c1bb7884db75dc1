/*
 * Runs one of many screen handlers for a mobile app, chosen by an integer kind, and returns either
 * Unit or a result value. Each instance holds two untyped values, first and second, which each
 * kind casts to what it needs: a SavedStateHandle, a view model, a user action, a result or a
 * plain value. invoke builds a fresh instance with the same values and kind and runs its body
 * straight away. Restore kinds follow one order: read "savedDraft", otherwise build a draft from
 * "args" or the current advert, put it on the view model, write it back, then render. Action kinds
 * change the view model's draft in place, then re-render or send an effect.
 */
package unnamed

import com.ralletix.spareroomuk.R
import java.time.ZonedDateTime
import kotlin.coroutines.Continuation
import unnamed.SuspendLambda
import androidx.lifecycle.SavedStateHandle
import com.ralletix.model.business.Area
import com.ralletix.model.business.SavedSearch
import com.ralletix.model.business.PriceFormat
import com.ralletix.model.business.ProfileRepository

/**
 * Holds the two captured values and the kind selector for a one-argument suspend lambda. Which of
 * first and second is the view model and which is the state or action changes from kind to kind,
 * so any new kind must cast them in the order its caller passes them. Kinds 1, 2 and 21 take the
 * view model from first and the SavedStateHandle from second, while kinds 5, 8, 12, 14 and 28 take
 * them the other way round.
 */
class ActionHandlerLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Never suspends and never resumes the given continuation: it runs invokeSuspend on a copy at
     * once with Result.success(Unit). For kinds 3 and 11 it returns the PriceFormatSaved or
     * ConversationOpened value itself and drops whatever the body returned. Every other kind
     * returns the body's result, so kind 4 returns what loadProfile returns and kind 19 returns a
     * SuggestionsState.
     */
    override fun invoke(completion: Any?): Any? {
        // The cast is unchecked, so an argument that is not a Continuation only fails later, when
        // the copy's completion is used.
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            3 -> {
                ActionHandlerLambda(first, second, continuation, 3).invokeSuspend(Result.success(Unit))
                PriceFormatSaved
            }
            11 -> {
                ActionHandlerLambda(first, second, continuation, 11).invokeSuspend(Result.success(Unit))
                ConversationOpened
            }
            else -> ActionHandlerLambda(first, second, continuation, kind).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Rebuilds the sign-up draft for a RegistrationHelper. A draft already in saved state wins
     * over one built from the arguments, so a restored screen keeps what the user typed and stays
     * on the same step. Only a newly built draft logs start events.
     */
    private fun restoreRegistrationDraft(): Any? {
        val savedState = first as SavedStateHandle
        // "args" is read before the saved draft is checked, so a missing entry throws
        // NullPointerException even when a saved draft exists.
        val args = savedState.get<Any>("args")!! as RegistrationArgs
        val savedDraft = savedState.get("savedDraft") as RegistrationDraft?
        val viewModel = second as RegistrationHelper
        // Extended sign-up sites seed consent from the consent store's current settings, and all
        // other sites use DefaultConsent.
        val draft = savedDraft ?: RegistrationDrafts.create(
            args,
            if (Sites.hasExtendedSignUp()) (viewModel.consentStore as ConsentStore).current().settings() else DefaultConsent,
            true,
        )
        viewModel.draft = draft
        // Writing the draft back under the same key sends the next restore down the savedDraft
        // branch, which skips the start events.
        savedState.set("savedDraft", draft)
        // Events fire only for a draft built just now. A draft restored from saved state logs
        // nothing and goes straight to updateState.
        if (savedDraft == null) {
            viewModel.logEvent(RegistrationEvent.STARTED)
            // The step is read back from the view model's draft, which at this point is the new
            // draft. A new draft that starts on PasswordStep logs STARTED and then
            // EMAIL_CONFIRMED. One that starts on WelcomeStep logs STARTED and then WELCOME_SHOWN.
            val step = (viewModel.draft as RegistrationDraft).step
            if (step is WelcomeStep) {
                viewModel.logEvent(RegistrationEvent.WELCOME_SHOWN)
            } else if (step is PasswordStep) {
                viewModel.logEvent(RegistrationEvent.EMAIL_CONFIRMED)
            }
        }
        // Renders with a null marker. The step handlers below pass StepChanged, EmailError or
        // PasswordError instead.
        viewModel.updateState(null)
        return Unit
    }

    /**
     * Handles every sign-up screen action for a RegistrationHelper. ContinueAction moves forward
     * from the current step: Welcome goes through continueFromWelcome, Email moves to PasswordStep
     * here, Password moves to DetailsStep here on extended sign-up sites and goes through advance
     * otherwise, Details goes through advance, and SearchStatus submits the registration. The
     * other actions flip a flag on the draft and re-render, close the screen, or open the terms or
     * privacy page.
     */
    private fun handleRegistrationAction(): Any? {
        val action = first
        // RegistrationOrigin is the origin handed to the login, terms and privacy destinations
        // below.
        val origin = RegistrationOrigin
        val viewModel = second as RegistrationHelper
        if (action is ContinueAction) {
            val step = (viewModel.draft as RegistrationDraft).step
            if (step is WelcomeStep) {
                viewModel.continueFromWelcome()
            } else if (step is EmailStep) {
                viewModel.logEvent(RegistrationEvent.EMAIL_CONFIRMED)
                val email = (viewModel.draft as RegistrationDraft).email.text
                // Only an email that validates as VALID lets the flow leave the email step. Any
                // other result keeps the step and flags the email field.
                if ((viewModel.emailValidator as InputValidator).validateEmail(email) == EmailValidity.VALID) {
                    // The password is checked before the password step is even shown. If the text
                    // already stored fails, its error flag is set in advance. For example, a
                    // stored "abc" has length 3, so it is rejected: showError becomes true and the
                    // step still changes to PasswordStep.
                    val password = (viewModel.draft as RegistrationDraft).password.text
                    // Passwords need at least six non-blank characters
                    val passwordCheck = if (password != null && !password.isBlank() && password.length >= 6) PasswordAccepted else PasswordRejected
                    if (passwordCheck != PasswordAccepted) {
                        val draft = viewModel.draft as RegistrationDraft
                        draft.password = draft.password.copy(showError = true)
                    }
                    (viewModel.draft as RegistrationDraft).step = PasswordStep
                    viewModel.updateState(StepChanged)
                } else {
                    val draft = viewModel.draft as RegistrationDraft
                    // The step is left unchanged. copy sets both requestFocus and showError, so
                    // the email field both takes focus and shows its error.
                    draft.email = draft.email.copy(requestFocus = true, showError = true)
                    viewModel.updateState(EmailError)
                }
            } else if (step is PasswordStep) {
                // On extended sign-up sites this branch checks the password and picks the next
                // step itself. Other sites hand the step to advance.
                if (Sites.hasExtendedSignUp()) {
                    viewModel.logEvent(RegistrationEvent.PASSWORD_CONFIRMED)
                    val password = (viewModel.draft as RegistrationDraft).password.text
                    // The same rule as at the email step: null, blank, or fewer than six
                    // characters fails. For example, six spaces are blank and are rejected, while
                    // "abcdef" is accepted.
                    val passwordCheck = if (password != null && !password.isBlank() && password.length >= 6) PasswordAccepted else PasswordRejected
                    if (passwordCheck == PasswordAccepted) {
                        (viewModel.draft as RegistrationDraft).step = DetailsStep
                        viewModel.updateState(StepChanged)
                    } else {
                        val draft = viewModel.draft as RegistrationDraft
                        draft.password = draft.password.copy(requestFocus = true, showError = true)
                        viewModel.updateState(PasswordError)
                    }
                } else {
                    viewModel.advance(step)
                }
            } else if (step is DetailsStep) {
                viewModel.advance(step)
            } else {
                // A step that is none of the five known types throws NoWhenBranchMatchedException,
                // so a new step type must get its own branch here.
                if (step !is SearchStatusStep) {
                    throw NoWhenBranchMatchedException()
                }
                viewModel.logEvent(RegistrationEvent.STATUS_CONFIRMED)
                val draft = viewModel.draft as RegistrationDraft
                val strings = viewModel.strings as RegistrationStrings
                // At least one of the three search-status flags must be set. Otherwise an error
                // effect is shown and no registration request is made.
                if (!draft.seekingRoom && !draft.offeringRoom && !draft.seekingFlatmate) {
                    viewModel.sendEffect(ShowErrorEffect(strings.getString(R.string.search_status_must_be_specified)))
                } else {
                    val authRepository = viewModel.authRepository as AuthRepository
                    // Accounts of type AGENT go to registerAgent and every other account type goes
                    // to register. Each has its own result types and its own handling.
                    when (draft.accountType) {
                        AccountType.AGENT -> {
                            // setLoading(true) and the repository call are inside runCatching, so
                            // an exception from either goes to onFailure. onFailure turns the
                            // error into a message, using failed_to_register as the fallback text,
                            // and clears loading.
                            runCatching {
                                viewModel.setLoading(true)
                                authRepository.registerAgent((viewModel.draft as RegistrationDraft).toRequest())
                            }.onSuccess { registration ->
                                val response = registration as AgentRegistrationResult
                                if (response is AgentRegistered) {
                                    viewModel.onRegistered()
                                } else {
                                    if (response !is AgentRegistrationFailed) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    viewModel.sendEffect(ShowErrorEffect(response.message))
                                }
                                // Loading is cleared only after the response has been turned into
                                // an effect.
                                viewModel.setLoading(false)
                            }.onFailure { error ->
                                val fallback = strings.getString(R.string.failed_to_register)
                                val message = (strings.validator as InputValidator).describeError(error, fallback = fallback).message
                                viewModel.sendEffect(ShowErrorEffect(message))
                                viewModel.setLoading(false)
                            }
                        }
                        else -> {
                            runCatching {
                                viewModel.setLoading(true)
                                authRepository.register((viewModel.draft as RegistrationDraft).toRequest())
                            }.onSuccess { registration ->
                                val response = registration as RegistrationResult
                                if (response is Registered) {
                                    viewModel.onRegistered()
                                } else if (response is AlreadyRegistered) {
                                    // The user already has an account, so the email and password
                                    // just typed are sent as credentials for an automatic login.
                                    val current = viewModel.draft as RegistrationDraft
                                    val credentials = Credentials(current.email.text, current.password.text, false)
                                    viewModel.sendEffect(AutoLoginEffect(credentials))
                                } else if (response is LoginRequired) {
                                    val current = viewModel.draft as RegistrationDraft
                                    // The non-null assertion throws NullPointerException if the
                                    // draft's email text is null.
                                    val email = current.email.text!!
                                    viewModel.sendEffect(NavigateEffect(NavigationRequest(LoginDestination(email, origin), null)))
                                } else {
                                    if (response !is RegistrationFailed) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    viewModel.sendEffect(ShowErrorEffect(response.message))
                                }
                                viewModel.setLoading(false)
                            }.onFailure { error ->
                                val fallback = strings.getString(R.string.failed_to_register)
                                val message = (strings.validator as InputValidator).describeError(error, fallback = fallback).message
                                viewModel.sendEffect(ShowErrorEffect(message))
                                viewModel.setLoading(false)
                            }
                        }
                    }
                }
            }
        } else if (action is BackAction) {
            // Back closes the screen without changing the draft.
            viewModel.closeScreen()
        } else if (action is TogglePasswordVisibilityAction) {
            val draft = viewModel.draft as RegistrationDraft
            // toggled() gives the next visibility value, which is stored on the draft before the
            // re-render.
            draft.passwordVisibility = draft.passwordVisibility.toggled()
            viewModel.updateState(null)
        } else if (action is ToggleMarketingAction) {
            viewModel.logEvent(RegistrationEvent.MARKETING_TOGGLED)
            val draft = viewModel.draft as RegistrationDraft
            draft.marketingOptIn = !draft.marketingOptIn
            viewModel.updateState(null)
        } else if (action is OpenTermsAction) {
            viewModel.logEvent(RegistrationEvent.TERMS_OPENED)
            val draft = viewModel.draft as RegistrationDraft
            // The terms destination receives the whole current draft together with the origin, and
            // so does the privacy destination below.
            viewModel.sendEffect(NavigateEffect(NavigationRequest(TermsDestination(draft, origin), null)))
        } else if (action is OpenPrivacyAction) {
            viewModel.logEvent(RegistrationEvent.PRIVACY_OPENED)
            val draft = viewModel.draft as RegistrationDraft
            viewModel.sendEffect(NavigateEffect(NavigationRequest(PrivacyDestination(draft, origin), null)))
        } else {
            // All three search-status toggles log the same STATUS_TOGGLED event. An action type
            // not named anywhere here falls through and does nothing.
            val statusEvent = RegistrationEvent.STATUS_TOGGLED
            if (action is ToggleSeekingRoomAction) {
                viewModel.logEvent(statusEvent)
                val draft = viewModel.draft as RegistrationDraft
                draft.seekingRoom = !draft.seekingRoom
                viewModel.updateState(null)
            } else if (action is ToggleOfferingRoomAction) {
                viewModel.logEvent(statusEvent)
                val draft = viewModel.draft as RegistrationDraft
                draft.offeringRoom = !draft.offeringRoom
                viewModel.updateState(null)
            } else if (action is ToggleSeekingFlatmateAction) {
                viewModel.logEvent(statusEvent)
                val draft = viewModel.draft as RegistrationDraft
                draft.seekingFlatmate = !draft.seekingFlatmate
                viewModel.updateState(null)
            }
        }
        return Unit
    }

    /**
     * Applies a result from the credential picker to the sign-up draft. Skipping logs
     * WELCOME_CONTINUED and continues past the welcome step. A picked email or password overwrites
     * that draft field and re-renders. Any other result type does nothing.
     */
    private fun handleCredentialResult(): Any? {
        val credentialResult = first as CredentialResult
        val viewModel = second as RegistrationHelper
        if (credentialResult is CredentialsSkipped) {
            viewModel.logEvent(RegistrationEvent.WELCOME_CONTINUED)
            viewModel.continueFromWelcome()
        } else if (credentialResult is EmailPicked) {
            val value = credentialResult.value
            (viewModel.draft as RegistrationDraft).updateEmail(value)
            viewModel.updateState(null)
        } else if (credentialResult is PasswordPicked) {
            val value = credentialResult.value
            (viewModel.draft as RegistrationDraft).updatePassword(value)
            viewModel.updateState(null)
        }
        return Unit
    }

    /**
     * Restores the results-options draft for a SheetHandler and builds the bottom-sheet content
     * from it. Sort mode lists five sort orders and folder mode lists five folders. Each row
     * receives the option that is currently chosen so it can mark the selection. Both headers
     * close the sheet through CloseSheetAction.
     */
    private fun restoreResultsOptionsDraft(): Any? {
        val savedState = first as SavedStateHandle
        var draft = savedState.get("savedDraft") as ResultsOptionsDraft?
        val viewModel = second as SheetHandler
        if (draft == null) {
            // Unlike the sign-up restore, "args" is read only when there is no saved draft. Its
            // listing, result count, offered flag, mode and options are copied into the new draft.
            val args = savedState.get<Any>("args")!! as ResultsOptionsArgs
            draft = ResultsOptionsDraft(args.listing, args.resultCount, args.isOffered, args.mode, args.options)
        }
        viewModel.state = draft
        savedState.set("savedDraft", draft)
        val current = viewModel.state as ResultsOptionsDraft
        val builders = viewModel.sheetBuilders as SheetBuilders
        val mode = current.mode
        val closeAction = CloseSheetAction
        val options = current.options
        // The mode decides the sheet. Any mode other than SortMode or FolderMode throws
        // NoWhenBranchMatchedException.
        val sheet = if (mode is SortMode) {
            val builder = builders.primary as ResultsOptionsSheetBuilder
            val header = SheetHeaders.create(builder.getString(R.string.sort), onClose = ResourceBuilder.action(closeAction))
            val sortOrder = options.sortOrder
            SheetContent.create(
                header,
                buildList {
                    add(ResultsOptionsSheetBuilder.sortRow(SortOrder.DEFAULT, builder.getString(R.string.def), sortOrder))
                    add(ResultsOptionsSheetBuilder.sortRow(SortOrder.NEWEST, builder.getString(R.string.newest), sortOrder))
                    add(ResultsOptionsSheetBuilder.sortRow(SortOrder.LAST_UPDATED, builder.getString(R.string.last_updated), sortOrder))
                    // The two price rows change their wording with isOffered. Offered listings say
                    // lowest or highest rent, and the others use the budget strings.
                    val isOffered = current.isOffered
                    add(
                        ResultsOptionsSheetBuilder.sortRow(
                            SortOrder.PRICE_LOW_TO_HIGH,
                            builder.getString(if (isOffered) R.string.lowest_rent else R.string.lowest_budged),
                            sortOrder,
                        )
                    )
                    add(
                        ResultsOptionsSheetBuilder.sortRow(
                            SortOrder.PRICE_HIGH_TO_LOW,
                            builder.getString(if (isOffered) R.string.highest_rent else R.string.highest_budget),
                            sortOrder,
                        )
                    )
                },
            )
        } else {
            if (mode !is FolderMode) {
                throw NoWhenBranchMatchedException()
            }
            // The folder sheet uses the secondary builder and the sort sheet uses the primary one.
            // Each folder label comes from folderLabel.
            val builder = builders.secondary as ResultsOptionsSheetBuilder
            val header = SheetHeaders.create(builder.getString(R.string.filter), onClose = ResourceBuilder.action(closeAction))
            SheetContent.create(
                header,
                buildList {
                    val folder = options.folder
                    add(ResultsOptionsSheetBuilder.folderRow(AllFolder, builder.folderLabel(AllFolder), folder))
                    add(ResultsOptionsSheetBuilder.folderRow(SavedFolder, builder.folderLabel(SavedFolder), folder))
                    add(ResultsOptionsSheetBuilder.folderRow(ShownInterestFolder, builder.folderLabel(ShownInterestFolder), folder))
                    add(ResultsOptionsSheetBuilder.folderRow(ContactedFolder, builder.folderLabel(ContactedFolder), folder))
                    add(ResultsOptionsSheetBuilder.folderRow(HiddenFolder, builder.folderLabel(HiddenFolder), folder))
                },
            )
        }
        // The sheet is wrapped in a new ResultsOptionsState and pushed through setState.
        viewModel.setState(ResultsOptionsState(sheet))
        return Unit
    }

    /**
     * Handles a sort or folder choice. It logs an analytics event, copies the draft's options with
     * only that one field changed, and sends ApplyOptionsEffect with the draft's listing and
     * result count. The draft's own options are left as they were. Any other action does nothing.
     */
    private fun handleResultsOptionsAction(): Any? {
        val action = first
        val viewModel = second as SheetHandler
        if (action is SelectSortAction) {
            val sortOrder = action.sortOrder
            val draft = viewModel.state as ResultsOptionsDraft
            val isOffered = draft.isOffered
            // The event name follows the sort order, and the price orders also follow isOffered.
            // For example, PRICE_LOW_TO_HIGH with isOffered false logs "lowest_budget", and with
            // true it logs "lowest_rent".
            val event = when (sortOrder) {
                SortOrder.DEFAULT -> OptionsEvent(8, "default", isOffered)
                SortOrder.LAST_UPDATED -> OptionsEvent(8, "last_updated", isOffered)
                SortOrder.NEWEST -> OptionsEvent(8, "newest", isOffered)
                SortOrder.PRICE_LOW_TO_HIGH -> OptionsEvent(8, if (isOffered) "lowest_rent" else "lowest_budget", isOffered)
                SortOrder.PRICE_HIGH_TO_LOW -> OptionsEvent(8, if (isOffered) "highest_rent" else "highest_budget", isOffered)
                else -> throw NoWhenBranchMatchedException()
            }
            viewModel.logEvent(event)
            // copy changes only sortOrder, so the folder already chosen travels with the new
            // options.
            val options = (viewModel.state as ResultsOptionsDraft).options.copy(sortOrder = sortOrder)
            val current = viewModel.state as ResultsOptionsDraft
            viewModel.sendEvent(ApplyOptionsEffect(ResultsOptionsResult(current.listing, options, current.resultCount)))
        } else if (action is SelectFolderAction) {
            val folder = action.folder
            val draft = viewModel.state as ResultsOptionsDraft
            val isOffered = draft.isOffered
            val event = if (folder is AllFolder) {
                OptionsEvent(7, "all", isOffered)
            } else if (folder is SavedFolder) {
                OptionsEvent(7, "saved", isOffered)
            } else if (folder is ShownInterestFolder) {
                OptionsEvent(7, "shown_interest_in", isOffered)
            } else if (folder is ContactedFolder) {
                OptionsEvent(7, "contacted", isOffered)
            } else {
                if (folder !is HiddenFolder) {
                    throw NoWhenBranchMatchedException()
                }
                OptionsEvent(7, "hidden", isOffered)
            }
            viewModel.logEvent(event)
            val options = (viewModel.state as ResultsOptionsDraft).options.copy(folder = folder)
            val current = viewModel.state as ResultsOptionsDraft
            viewModel.sendEvent(ApplyOptionsEffect(ResultsOptionsResult(current.listing, options, current.resultCount)))
        }
        return Unit
    }

    /**
     * Restores the save-search draft for a RegistrationViewModel3. Without a saved draft, the mode
     * from "args" chooses how to build one: edit and update modes build it from a stored search,
     * new mode starts from the mode's filters, and multi, sort and map modes wrap what the mode
     * carries. After rendering, only update, edit and multi modes log an "opened" event.
     */
    private fun restoreSearchDraft(): Any? {
        val savedState = first as SavedStateHandle
        var draft = savedState.get("savedDraft") as SaveSearchDraft?
        val viewModel = second as RegistrationViewModel3
        if (draft == null) {
            val args = savedState.get<Any>("args")!! as SaveSearchArgs
            val mode = args.mode
            val store = viewModel.searchStore as SearchStore
            draft = if (mode is EditSearchMode) {
                // Edit mode requires the search to exist: savedSearch must not return null,
                // because the non-null assertion would throw.
                val search = store.savedSearch(mode.reference.id)!!
                viewModel.draftFromSearch(search, mode.reference, mode)
            } else if (mode is UpdateSearchMode) {
                // Update mode looks the search up with findSearch and passes the result on without
                // a null check.
                viewModel.draftFromSearch(store.findSearch(mode.reference.id), mode.reference, mode)
            } else if (mode is NewSearchMode) {
                val isOffered = mode.isOffered
                // A new search is stamped with the current time from ZonedDateTime.now(), which
                // uses the system default time zone.
                val timestamp = Timestamp(ZonedDateTime.now())
                NewSearchDraft(mode, false, true, isOffered, mode.filters, timestamp, null, null)
            } else if (mode is MultiSearchMode) {
                MultiSearchDraft(mode, mode.searches)
            } else if (mode is SortSearchMode) {
                SortSearchDraft(mode, mode.sortOrder, mode.isOffered)
            } else {
                if (mode !is MapSearchMode) {
                    throw NoWhenBranchMatchedException()
                }
                MapSearchDraft(mode, mode.mapSettings)
            }
        }
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        viewModel.render()
        // The mode is read back through currentMode() after render, not from the local mode
        // variable. On a restore that local mode was never set.
        val mode = viewModel.currentMode()
        if (mode is UpdateSearchMode) {
            viewModel.logEvent(SearchUpdateOpened)
        } else if (mode is EditSearchMode) {
            viewModel.logEvent(SearchEditOpened)
        } else if (mode is MultiSearchMode) {
            viewModel.logEvent(MultiSearchOpened)
        }
        return Unit
    }

    /**
     * Reacts to a location-permission event for an AdvertActionHandler. Only a PermissionChanged
     * status counts. A null event or any other status is ignored through the safe call.
     */
    private fun handleLocationPermissionEvent(): Any? {
        val event = first as LocationPermissionEvent?
        if (event?.status is PermissionChanged) {
            // Once permission is granted, a location request starts right away. Otherwise an
            // effect carrying the permission's request is sent so the screen can ask for it.
            val viewModel = second as AdvertActionHandler
            val permission = viewModel.permission as LocationPermission
            if (permission.isGranted()) {
                val activity = viewModel.activityTracker.currentActivity
                // With no current activity the request is skipped silently and no effect is sent.
                if (activity != null) {
                    (viewModel.locationClient as LocationClient).requestLocation(activity, 1, LocationCallbacks(13), LocationCallbacks(14))
                }
            } else {
                viewModel.sendEffect(RequestPermissionEffect(permission.request))
            }
        }
        return Unit
    }

    /**
     * Turns a location result into a postcode for an AdvertActionHandler. A found location is
     * looked up with loading shown around the lookup. No postcode and an unsupported postcode both
     * show the same message. A supported postcode is sent on as PostcodeFoundEffect.
     */
    private fun handleLocationResult(): Any? {
        val locationResult = first as LocationResult
        val viewModel = second as AdvertActionHandler
        if (locationResult is LocationFound) {
            val latitude = locationResult.location.latitude
            val longitude = locationResult.location.longitude
            viewModel.setLoading(true)
            // runCatching with getOrNull turns any lookup exception into null. A network error and
            // an empty answer therefore both take the null branch below.
            val postcode = runCatching {
                (viewModel.postcodeLookup as PostcodeLookup).lookup(latitude, longitude)
            }.getOrNull() as PostcodeResult?
            viewModel.setLoading(false)
            val strings = viewModel.strings as AppStrings
            if (postcode == null) {
                // The message depends on the connection state when the result is handled: offline
                // shows no_connection and online shows postcode_not_found. The unsupported branch
                // makes the same choice after logging the postcode's country.
                val message = if (!(strings.connectivity as ConnectivityMonitor).isConnected()) strings.getString(R.string.no_connection)
                else strings.getString(R.string.postcode_not_found)
                viewModel.sendEffect(ShowMessageEffect(message))
            } else if (postcode.isUnsupported()) {
                viewModel.logEvent(UnsupportedLocationEvent(postcode.country()))
                val message = if (!(strings.connectivity as ConnectivityMonitor).isConnected()) strings.getString(R.string.no_connection)
                else strings.getString(R.string.postcode_not_found)
                viewModel.sendEffect(ShowMessageEffect(message))
            } else {
                viewModel.logEvent(PostcodeFoundEvent)
                viewModel.sendEffect(PostcodeFoundEffect(postcode.postcode()))
            }
        } else {
            // Unavailable and denied results only clear loading. Any other result type throws
            // NoWhenBranchMatchedException.
            if (locationResult !is LocationUnavailable && locationResult !is LocationDenied) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.setLoading(false)
        }
        return Unit
    }

    /**
     * Handles the outcome of a multi-permission request for an AdvertActionHandler. If every
     * permission was granted, it requests a location. Otherwise it opens the offered or wanted
     * search screen instead.
     */
    private fun handlePermissionResults(): Any? {
        val results = first as Map<String, Boolean>
        // The map must be non-empty and every value true. For example, an empty map or {fine:
        // true, coarse: false} counts as not granted and takes the fallback.
        val allGranted = results.isNotEmpty() && results.all { it.value }
        val viewModel = second as AdvertActionHandler
        if (allGranted) {
            val activity = viewModel.activityTracker.currentActivity
            if (activity != null) {
                (viewModel.locationClient as LocationClient).requestLocation(activity, 1, LocationCallbacks(13), LocationCallbacks(14))
            }
        } else {
            // The fallback search type comes from isOffered in the handler's LocationArgs.
            val target = if ((viewModel.args as LocationArgs).isOffered) OfferedSearch else WantedSearch
            viewModel.sendEffect(OpenSearchEffect(SearchTarget(target)))
        }
        return Unit
    }

    /**
     * Shows loading and asks the location client for a single update when a request starts. Clears
     * loading when it finishes. Any other state throws NoWhenBranchMatchedException.
     */
    private fun handleLocationRequestState(): Any? {
        val state = first as LocationRequestState
        val viewModel = second as AdvertActionHandler
        if (state is LocationRequested) {
            viewModel.setLoading(true)
            (viewModel.locationClient as LocationClient).requestSingleUpdate()
        } else {
            if (state !is LocationRequestFinished) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.setLoading(false)
        }
        return Unit
    }

    /**
     * Builds search suggestions for the query in second and returns the final SuggestionsState.
     * Stored searches whose description contains every query word become rows with an icon, a type
     * label and a filter count. If any match, an interim state with those rows and the previous
     * location rows is set at once. Place suggestions are then fetched online or offline and
     * placed after the saved rows. The view model's items list ends up holding the final list.
     */
    private fun searchSuggestions(): Any? {
        val viewModel = first as SearchSuggestionsViewModel
        viewModel.sendEffect(LoadingEffect(true))
        val searchType = viewModel.searchType.key()
        val store = viewModel.searchStore as SearchStore
        val isOffered = viewModel.isOffered
        val searches = store.searches(searchType, isOffered)
        val savedItems = ArrayList<Any?>()
        val query = second as String
        val highlighter = viewModel.highlighter
        search@ for (search in searches as List<SavedSearch>) {
            val filters = viewModel.filterMapper.toFilters(search.filters, isOffered)
            val description = viewModel.formatter.describe(search, filters)
            // Every word typed must appear in the search description
            val words = query.split(" ").filter { !it.isBlank() }
            // The query is split on single spaces and blank pieces are dropped, and the match
            // ignores case. For example, "  London   2 bed" gives the words London, 2 and bed, and
            // all three must appear in the description. An empty query gives no words, so every
            // search passes.
            for (word in words) {
                if (!description.contains(word, ignoreCase = true)) {
                    continue@search
                }
            }
            // Recent searches that the user has hidden are skipped. Saved searches are never
            // skipped by this check.
            if (search.isRecent() && viewModel.recentSearches.isHidden(search.id)) {
                continue
            }
            val title = highlighter.highlight(description, query)
            val icon = if (search.isRecent()) R.drawable.ic_recent_search else R.drawable.ic_saved_search
            val label = if (search.isRecent()) R.string.recent else R.string.saved
            val application = viewModel.application
            val typeLabel = Strings.format(application, label)
            val filterCount = filters.count()
            // The plural label is chosen by the filter count. For example, 3 filters picks the
            // plural form for 3, which is normalized and then formatted together with the type
            // label and the number 3.
            val filtersLabel = SettingsAction3.normalize(Strings.quantity(application, R.plurals.filters, filterCount))
            val subtitle = Strings.format(application, R.string.filter_type_count, typeLabel, filterCount, filtersLabel)
            savedItems.add(SavedSearchSuggestion(title, icon, subtitle, search, filters))
        }
        val items = viewModel.items
        // The interim update runs only when some stored search matched. It keeps only location and
        // header rows from the previous items and puts the new saved rows in front of them, so
        // saved matches appear before the place lookup finishes.
        if (savedItems.isNotEmpty()) {
            // filter returns a new list, so the rows kept are captured before items is cleared on
            // the next lines.
            val kept = items.toMutableList().filter { it is LocationSuggestion || it is SuggestionHeader }
            val combined = ArrayList<Any?>()
            combined.addAll(savedItems)
            combined.addAll(kept)
            items.clear()
            items.addAll(combined)
            // The interim state passes false, and the final state returned at the end passes true.
            viewModel.setState(SuggestionsState(combined, false))
        }
        val results = ArrayList<Any?>()
        results.addAll(savedItems)
        val places = ArrayList<Any?>()
        // suggestions starts as the same list object as places. Online hits added to places
        // therefore reach the results without a reassignment.
        var suggestions: List<Any?> = places
        // Three cases fall back to offlineSuggestions(query): no connection, an online lookup with
        // no items, and any exception thrown in this block.
        try {
            if (!viewModel.connectivity.isConnected()) {
                suggestions = viewModel.offlineSuggestions(query)
            } else {
                val found = (store.postcodeLookup as PostcodeLookup).suggestions(query).items()
                if (found.isEmpty()) {
                    suggestions = viewModel.offlineSuggestions(query)
                } else {
                    for (place in found as List<PlaceSuggestion>) {
                        places.add(LocationSuggestion(highlighter.highlight(place.name, query), place.id))
                    }
                }
            }
        } catch (e: Exception) {
            suggestions = viewModel.offlineSuggestions(query)
        }
        // The final list always puts the matching saved searches first and the place suggestions
        // after them. Header rows kept in the interim state are not carried over.
        results.addAll(suggestions)
        items.clear()
        items.addAll(results)
        viewModel.sendEffect(LoadingEffect(false))
        return SuggestionsState(results, true)
    }

    /**
     * Handles the areas list for an AreasViewModel. Adding opens area search with the areas
     * already selected. Removing drops the area from the draft, writes the remaining list into the
     * wanted advert, saves it, shows a message naming the removed area and re-renders.
     */
    private fun handleAreasAction(): Any? {
        val action = first
        val viewModel = second as AreasViewModel
        if (action is AddAreaAction) {
            viewModel.sendEffect(OpenAreaSearchEffect(viewModel.selectedAreas()))
        } else if (action is RemoveAreaAction) {
            val areaId = action.areaId
            // first throws NoSuchElementException if no area has that id. The name is read here
            // because the area is gone after the next line.
            val area = ((viewModel.draft as AreasDraft).areas as List<Area>).first { it.id() == areaId }
            // removeAll removes every area with the same id, not just the first one found. The
            // draft's list must be mutable for this cast to work.
            val areaName = area.name()
            ((viewModel.draft as AreasDraft).areas as MutableList<Area>).removeAll { it.id() == areaId }
            val advert = viewModel.getAdvert() as WantedAdvert
            advert.areas = (viewModel.draft as AreasDraft).areas as List<Area>
            viewModel.updateAdvert(advert)
            val strings = viewModel.strings as AppStrings
            val message = strings.getString(R.string.area_removed, areaName)
            viewModel.sendEffect(AreaRemovedEffect(message))
            viewModel.render()
        }
        return Unit
    }

    /**
     * Restores the household-preferences draft. Here the view model comes from first and the
     * SavedStateHandle from second. A missing draft is built from the wanted advert's preferences,
     * or from an empty HouseholdPreferences when the advert has none.
     */
    private fun restoreHouseholdDraft(): Any? {
        val savedState = second as SavedStateHandle
        var draft = savedState.get("savedDraft") as HouseholdDraft?
        val viewModel = first as PostAdvertViewModel
        if (draft == null) {
            // Missing values get defaults: gender becomes AnyGender, and couples and smokers are
            // both allowed.
            val preferences = (viewModel.getAdvert() as WantedAdvert).householdPreferences ?: HouseholdPreferences()
            // Both age bounds pass through AgeRanges.normalize and then become numeric input
            // fields. A null bound leaves that field's text null.
            val ageRange = AgeRanges.normalize(preferences.minAge, preferences.maxAge)
            val gender = preferences.gender ?: AnyGender
            val minAge = InputField(text = ageRange.min?.toString(), isNumeric = true)
            val maxAge = InputField(text = ageRange.max?.toString(), isNumeric = true)
            val couplesAllowed = preferences.couplesAllowed ?: true
            val smokersAllowed = preferences.smokersAllowed ?: true
            draft = HouseholdDraft(gender, preferences.occupation, minAge, maxAge, couplesAllowed, smokersAllowed)
        }
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        // "args" is read only for screen tracking, after the draft is stored. A missing entry
        // throws NullPointerException.
        val args = savedState.get<Any>("args")!! as PostingArgs
        viewModel.analytics.trackScreen(args.source, args.isEditing, args.step)
        viewModel.renderHousehold(null)
        return Unit
    }

    /**
     * Handles household-screen actions for a PostAdvertViewModel. Every action except
     * MaxAgeEnteredAction hides the keyboard first. Entering a maximum age turns on that field's
     * error display. The other actions set the gender or occupation, or flip the couples or
     * smokers flag, and then re-render. An action not named here only hides the keyboard.
     */
    private fun handleHouseholdAction(): Any? {
        val action = first
        val isMaxAgeEntered = action is MaxAgeEnteredAction
        val viewModel = second as PostAdvertViewModel
        if (!isMaxAgeEntered) {
            viewModel.sendEffect(HideKeyboardEffect)
        }
        if (isMaxAgeEntered) {
            val draft = viewModel.draft as HouseholdDraft
            draft.maxAge = draft.maxAge.copy(showError = true)
            viewModel.renderHousehold(null)
        } else if (action is SelectGenderAction) {
            val gender = action.gender
            (viewModel.draft as HouseholdDraft).gender = gender
            viewModel.renderHousehold(null)
        } else if (action is SelectOccupationAction) {
            val occupation = action.occupation
            (viewModel.draft as HouseholdDraft).occupation = occupation
            viewModel.renderHousehold(null)
        } else if (action is ToggleCouplesAction) {
            val draft = viewModel.draft as HouseholdDraft
            draft.couplesAllowed = !draft.couplesAllowed
            viewModel.renderHousehold(null)
        } else if (action is ToggleSmokersAction) {
            val draft = viewModel.draft as HouseholdDraft
            draft.smokersAllowed = !draft.smokersAllowed
            viewModel.renderHousehold(null)
        }
        return Unit
    }

    /**
     * Maps a settings-screen action to a navigation or request effect for a SettingsViewModel.
     * None of these branches changes state. Each one only sends an effect built from the current
     * SettingsState or the action's own fields.
     */
    private fun handleSettingsAction(): Any? {
        val viewModel = second as SettingsViewModel
        // The photo card and the email-not-confirmed row carry their item ids, not an action: they
        // open the profile photo sheet and the confirm-email sheet.
        when (first) {
            // These two matches compare first by equality and return early. Any other value that
            // is not a SettingsScreenAction fails the cast on the next step with
            // ClassCastException.
            PhotoItemId.DEFAULT -> { viewModel.sendEffect(ProfilePhotoRequested); return Unit }
            Button -> { viewModel.sendEffect(ConfirmEmailRequested); return Unit }
        }
        val action = first as SettingsScreenAction
        // EditProfileAction sends NameRequested only for NameField. Other fields, and any action
        // type not listed, do nothing.
        when (action) {
            is OpenMapOptionsAction -> viewModel.sendEffect(OpenMapOptionsEffect)
            is EditProfileAction -> if (action.field is NameField) viewModel.sendEffect(NameRequested)
            is ChangeEmailAction -> viewModel.sendEffect(OpenChangeEmailEffect(ChangeEmailScreen((viewModel.state as SettingsState).accountEmail)))
            is OpenPrivacySettingsAction -> viewModel.sendEffect(OpenPrivacySettingsEffect)
            is DeleteAccountAction -> viewModel.sendEffect(OpenDeleteAccountEffect(DeleteAccountScreen((viewModel.state as SettingsState).accountEmail)))
            is OpenNotificationsAction -> viewModel.sendEffect(OpenNotificationsEffect)
            is OpenPriceFormatAction -> viewModel.sendEffect(OpenPriceFormatEffect)
            is ChangePasswordAction -> {
                // Accounts that sign in through a social provider get the social-account screen
                // instead of the change-password screen. With no session, change password is
                // shown.
                val session = (viewModel.sessionStore as SessionStore).session
                if (session != null && session.usesSocialLogin()) {
                    viewModel.sendEffect(OpenSocialAccountEffect(SocialAccountScreen(SocialAccountSource)))
                } else {
                    viewModel.sendEffect(OpenChangePasswordEffect(ChangePasswordScreen((viewModel.state as SettingsState).accountEmail)))
                }
            }
            is OpenHelpAction -> viewModel.sendEffect(OpenHelpEffect)
            is SearchStatusAction -> viewModel.sendEffect(SearchStatusRequested)
            is BiometricAction -> viewModel.sendEffect(BiometricsRequested)
            is SignOutAction -> viewModel.sendEffect(ConfirmSignOutEffect)
            is OpenAlertsAction -> {
                val channel = action.channel
                viewModel.sendEffect(OpenAlertsEffect(AlertSettingsScreen((viewModel.state as SettingsState).alerts, channel)))
            }
            is OpenInterestsAction -> {
                val interest = action.interest
                viewModel.sendEffect(OpenInterestsEffect(InterestsScreen(interest)))
            }
            else -> Unit
        }
        return Unit
    }

    /**
     * Turns a result returned from a settings sub-screen into a message or a dialog. Two results
     * also update state first: AlertsUpdated stores the new alerts and re-renders before its
     * message, and PasswordUpdated stores the returned email without a re-render. Any result
     * outside the listed types throws NoWhenBranchMatchedException.
     */
    private fun handleSettingsResult(): Any? {
        val settingsResult = first as SettingsResult
        val viewModel = second as SettingsViewModel
        val strings = viewModel.strings as SettingsStrings
        if (settingsResult is MessageResult) {
            viewModel.showMessage(settingsResult.message)
        } else if (settingsResult is MapOptionsUpdated) {
            viewModel.showMessage(strings.getString(R.string.map_options_updated))
        } else if (settingsResult is InterestsUpdated) {
            viewModel.showMessage(strings.getString(R.string.interests_updated))
        } else if (settingsResult is AlertsUpdated) {
            val alerts = settingsResult.alerts
            (viewModel.state as SettingsState).alerts = alerts
            viewModel.render()
            // The format arguments are an empty array, so the string is used with nothing inserted
            // into it.
            viewModel.showMessage(strings.getString(R.string.alerts_updated, *emptyArray<Any>()))
        } else if (settingsResult is AuthenticationFailed) {
            val dialog = ErrorDialog(strings.getString(R.string.failed_to_authenticate_log_in))
            viewModel.sendEffect(ShowDialogEffect(dialog))
        } else if (settingsResult is PasswordUpdated) {
            val email = settingsResult.email
            (viewModel.state as SettingsState).accountEmail = email
            viewModel.showMessage(strings.getString(R.string.password_updated, *emptyArray<Any>()))
        } else if (settingsResult is AccountDeleted) {
            viewModel.sendEffect(ShowDialogEffect(AccountDeletedDialog))
        } else {
            if (settingsResult !is SignedOut) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.sendEffect(ShowDialogEffect(SignedOutDialog))
        }
        return Unit
    }

    /**
     * Marks the chosen option and re-renders. first throws NoSuchElementException if no option has
     * that id. Any other action type is ignored.
     */
    private fun handleOptionSelected(): Any? {
        val action = first
        if (action is SelectOptionAction) {
            val optionId = action.optionId
            val viewModel = second as OptionsViewModel
            val draft = viewModel.draft as OptionsDraft
            draft.selected = (draft.options as Iterable<Option>).first { it.id == optionId }
            viewModel.render()
        }
        return Unit
    }

    /**
     * Replaces the value of the view model's items with the list in second. A value that is not a
     * List throws ClassCastException.
     */
    private fun updateItems(): Any? {
        (first as ItemsViewModel).items.setValue(second as List<*>)
        return Unit
    }

    /**
     * Restores the rent draft for a PostAdvertViewModel. A new draft takes the offered advert's
     * rent amount and deposit as numeric text, the billing period with monthly as the default, and
     * the bills answer, plus an empty bills field. "args" is read before anything else, so it must
     * be present.
     */
    private fun restoreRentDraft(): Any? {
        val savedState = first as SavedStateHandle
        val args = savedState.get<Any>("args")!! as PostingArgs
        var draft = savedState.get("savedDraft") as RentDraft?
        val viewModel = second as PostAdvertViewModel
        if (draft == null) {
            val advert = viewModel.getAdvert() as OfferedAdvert
            val rent = advert.rent
            val rentField = InputField(text = rent?.amount?.toString(), isNumeric = true)
            val billingPeriod = rent?.billingPeriod ?: MonthlyBilling
            val depositField = InputField(text = advert.deposit?.toString(), isNumeric = true)
            val billsIncluded = advert.billsIncluded
            val billsField = InputField()
            // Whether bills must be answered is fixed when the draft is built, from the current
            // site. SaveRentAction checks this stored flag and does not ask the site again.
            val billsRequired = Sites.current().requiresBills()
            draft = RentDraft(rentField, billingPeriod, depositField, billsIncluded, billsField, billsRequired)
        }
        viewModel.draft = draft
        savedState.set("savedDraft", draft)
        viewModel.analytics.trackScreen(args.source, args.isEditing, args.step)
        viewModel.renderRent(null)
        return Unit
    }

    /**
     * Picks the handler by kind. The result argument is never read. Kinds 0 to 7, 11 and 25 run
     * inline, most of the others call a private method above, and every kind from 29 upward falls
     * into the rent-action branch at the end.
     */
    public override fun invokeSuspend(result: Any?): Any? { return when (kind) {
        0 -> {
            // A non-null update while the draft is in edit mode closes the editor and stops. A
            // null update, or any update outside edit mode, refreshes the list.
            val update = first as AdvertUpdate?
            val viewModel = second as AdvertHandler
            if (update != null && (viewModel.draft as AdvertsDraft).isEditing) {
                viewModel.sendEffect(CloseEditorEffect)
                return Unit
            }
            viewModel.refresh()
            Unit
        }
        1 -> {
            // Restores the advert-options draft and builds its sheet. Help mode builds one help
            // sheet per topic, and options mode builds a two-row menu for posting a new advert.
            // Any other mode, or any unlisted topic, throws NoWhenBranchMatchedException.
            val savedState = second as SavedStateHandle
            var draft = savedState.get("savedDraft") as AdvertOptionsDraft?
            val viewModel = first as AdvertOptionsViewModel
            if (draft == null) {
                val args = savedState.get<Any>("args")!! as AdvertOptionsArgs
                draft = AdvertOptionsDraft(args.listing, args.mode, args.postingContext)
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            val currentDraft = viewModel.draft as AdvertOptionsDraft
            val builders = viewModel.sheetBuilders as SheetBuilders
            val mode = currentDraft.mode
            val sheet = if (mode is HelpMode) {
                val builder = builders.primary as HelpSheetBuilder
                when (mode.topic) {
                    is BoldAdvertisingTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.bold_advertising)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(HelpSheetBuilder.paragraph(builder.getString(R.string.bold_advertising_description)))
                            add(ResourceBuilder.smallSpacer(builder))
                            val text = StringBuilder()
                            // When an upgrade price is known, the "upgrade for 7 days" sentence
                            // comes first, then a space, then the upgrade description. Without a
                            // price, only the description is shown.
                            val upgradePrice = mode.upgradePrice
                            if (upgradePrice != null) {
                                text.append(builder.getString(R.string.you_can_upgrade_for_7_days, upgradePrice))
                                text.append(" ")
                            }
                            val description = text.append(builder.getString(R.string.bold_advertising_upgrade_description)).toString()
                            add(HelpSheetBuilder.paragraph(description))
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is AdvertDescriptionTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.advert_description)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            // The content depends on the site. Primary and secondary sites get two
                            // paragraphs and a "find out more" link. Regional sites get the same
                            // two paragraphs without the link. Fair-housing sites get only the
                            // discrimination-laws paragraph. Any other site throws.
                            val site = Sites.current()
                            if (site !is PrimarySite && site !is SecondarySite) {
                                if (site is RegionalSite) {
                                    add(HelpSheetBuilder.paragraph(builder.getString(R.string.advert_description_content_p1)))
                                    add(ResourceBuilder.smallSpacer(builder))
                                    add(HelpSheetBuilder.paragraph(builder.getString(R.string.advert_description_content_p2)))
                                } else {
                                    if (site !is FairHousingSite) {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    add(HelpSheetBuilder.paragraph(builder.getString(R.string.discrimination_laws_long)))
                                }
                            } else {
                                add(HelpSheetBuilder.paragraph(builder.getString(R.string.advert_description_content_p1)))
                                add(ResourceBuilder.smallSpacer(builder))
                                add(HelpSheetBuilder.paragraph(builder.getString(R.string.advert_description_content_p2)))
                                add(ResourceBuilder.largeSpacer(builder))
                                add(
                                    ButtonItems.create(
                                        ButtonStyle.LINK,
                                        text = TextSpans.plain(builder.getString(R.string.tap_to_find_out_more)),
                                        onClick = ResourceBuilder.action(FindOutMoreAction),
                                    )
                                )
                            }
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is MultipleAdvertsTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.multiple_adverts)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(
                                HelpSheetBuilder.paragraph(
                                    builder.getString(R.string.multiple_adverts_description, builder.getString(R.string.app_name))
                                )
                            )
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is SearchResultsTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.search_results)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(HelpSheetBuilder.paragraph(builder.getString(R.string.advert_approval_time)))
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is DurationTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.duration)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(
                                HelpSheetBuilder.paragraph(
                                    builder.getString(R.string.duration_description, builder.getString(R.string.app_name))
                                )
                            )
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is EditAdTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.edit_ad)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            // The text depends on whether the builder's config has video enabled,
                            // and it is styled as body text.
                            add(
                                HelpSheetBuilder.richParagraph(
                                    TextSpans.styled(
                                        if (builder.config.isVideoEnabled()) builder.getString(R.string.edit_my_advert_description)
                                        else builder.getString(R.string.edit_my_advert_description_no_video),
                                        BodyStyle,
                                    )
                                )
                            )
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is DeactivateAdTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.deactivate_ad)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(HelpSheetBuilder.richParagraph(TextSpans.styled(builder.getString(R.string.deactivate_advert_description), BodyStyle)))
                            add(ResourceBuilder.smallSpacer(builder))
                            add(HelpSheetBuilder.paragraph(builder.getString(R.string.deactivate_advert_not_pause_upgrade)))
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is AdvertTypesTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.advert_types)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            val description = builder.getString(R.string.advert_types_description)
                            add(HelpSheetBuilder.richParagraph(TextSpans.styled(description, EmphasisStyle)))
                            add(ResourceBuilder.smallSpacer(builder))
                            add(HelpSheetBuilder.richParagraph(TextSpans.styled(builder.getString(R.string.rent_your_property_by_room), EmphasisStyle)))
                            add(ResourceBuilder.spacer(builder))
                        },
                    )
                    is ContactSupportTopic -> SheetContent.create(
                        HelpSheetBuilder.title(builder.getString(R.string.contact_support)),
                        buildList {
                            add(ResourceBuilder.spacer(builder))
                            add(HelpSheetBuilder.paragraph(builder.getString(R.string.get_answers_paragraph)))
                            add(ResourceBuilder.spacer(builder))
                        },
                        buildList {
                            // This second list is passed to SheetContent.create after the body. It
                            // holds a divider and email and phone rows wired to EmailSupportAction
                            // and PhoneSupportAction.
                            add(ResourceBuilder.divider())
                            add(
                                ListRows.row(
                                    builder.getString(R.string.email),
                                    Icons.drawable(R.drawable.ic_email),
                                    onClick = ResourceBuilder.action(EmailSupportAction),
                                )
                            )
                            add(
                                ListRows.row(
                                    builder.getString(R.string.phone),
                                    Icons.drawable(R.drawable.ic_phone),
                                    onClick = ResourceBuilder.action(PhoneSupportAction),
                                )
                            )
                        },
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                if (mode !is OptionsMode) {
                    throw NoWhenBranchMatchedException()
                }
                val builder = builders.secondary as AdvertActionsSheetBuilder
                SheetContent.create(
                    SheetHeaders.create(builder.getString(R.string.options)),
                    buildList {
                        val roomText = builder.getString(R.string.post_new_room_offered)
                        val roomIcon = Icons.drawable(R.drawable.ic_double_bed)
                        val postingContext = currentDraft.postingContext
                        // Both posting requests carry the draft's postingContext, so the chosen
                        // row keeps the context the sheet was opened with.
                        val roomRequest = RoomAdvertRequest(postingContext = postingContext)
                        add(ListRows.row(roomText, roomIcon, onClick = ResourceBuilder.action(PostAdvertAction(roomRequest))))
                        val propertyText = builder.getString(R.string.post_new_whole_property)
                        val propertyIcon = Icons.drawable(R.drawable.ic_whole_property)
                        val propertyRequest = WholePropertyAdvertRequest(postingContext)
                        add(ListRows.row(propertyText, propertyIcon, onClick = ResourceBuilder.action(PostAdvertAction(propertyRequest))))
                    },
                )
            }
            viewModel.setState(AdvertOptionsState(sheet))
            Unit
        }
        // Restores the picker draft. Search mode creates a controller and loads options. A draft
        // that already has a selection creates a controller and renders. Any other draft renders
        // without creating a controller.
        2 -> {
            val savedState = second as SavedStateHandle
            var draft = savedState.get("savedDraft") as PickerDraft?
            val viewModel = first as PickerViewModel
            if (draft == null) {
                val args = savedState.get<Any>("args")!! as PickerArgs
                draft = PickerDraft(args.mode)
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            val current = viewModel.draft as PickerDraft
            val repository = viewModel.repository as PickerRepository
            if (current.mode is SearchPickerMode) {
                viewModel.controller = PickerController(repository, current, viewModel)
                viewModel.loadOptions()
            } else if (current.selection != null) {
                viewModel.controller = PickerController(repository, current, viewModel)
                viewModel.render()
            } else {
                viewModel.render()
            }
            Unit
        }
        3 -> {
            val viewModel = first as PricingFormatManager
            val preferences = viewModel.draft as PricePreferences
            val priceFormat = second as PriceFormat
            // Saves the chosen format string under "price_format". commit writes before it
            // returns, so the read on the price-format line below sees the new value.
            val editor = preferences.preferences().edit()
            editor.putString("price_format", priceFormat.format)
            editor.commit()
            // The published value is read back from preferences through currentPriceFormat rather
            // than taken from the argument.
            preferences.priceFormat.setValue(SettingsAction3.currentPriceFormat(preferences.preferences()))
            // Only the weekly, monthly and default formats map to a user-property display value.
            // Any other format throws, and by then the new value has already been written.
            val display = when (priceFormat) {
                WeeklyPriceFormat -> PriceDisplay.WEEKLY
                MonthlyPriceFormat -> PriceDisplay.MONTHLY
                DefaultPriceFormat -> PriceDisplay.DEFAULT
                else -> throw NoWhenBranchMatchedException()
            }
            viewModel.userProperties.setPriceFormat(display)
            viewModel.sendEffect(PriceFormatChangedEffect)
            PriceFormatSaved
        }
        // Loads the profile of the signed-in user and returns the repository's result directly.
        // currentUser must not be null, because the non-null assertion would throw.
        4 -> ((first as ProfileViewModel).repository as ProfileRepository).loadProfile((second as UserSession).currentUser!!.userId)
        5 -> {
            val savedState = first as SavedStateHandle
            val args = savedState.get<Any>("args")!! as PostingArgs
            var draft = savedState.get("savedDraft") as RoomDetailsDraft?
            val viewModel = second as PostAdvertViewModel
            if (draft == null) {
                val advert = viewModel.getAdvert() as OfferedAdvert
                val propertyType = advert.propertyType
                // A missing amenities value starts with all seven flags false.
                val amenities = advert.amenities ?: Amenities2(false, false, false, false, false, false, false)
                val furnishing = advert.furnishing
                val hasFurnishing = advert.hasFurnishing
                // A stored furnishing is kept only when hasFurnishing is true. Otherwise the draft
                // starts with no selection.
                val selectedFurnishing = if (furnishing != null && hasFurnishing) furnishing else null
                val customPropertyType = InputField()
                // The room count and the editable room list both come from the advert. With no
                // rooms the count is 0 and the list is empty.
                val roomCount = advert.rooms?.size ?: 0
                val rooms = advert.rooms?.toMutableList() ?: ArrayList()
                val firstExtra = InputField()
                val secondExtra = InputField()
                draft = RoomDetailsDraft(
                    args.isEditing, hasFurnishing, propertyType, amenities, selectedFurnishing, customPropertyType,
                    roomCount, rooms, firstExtra, secondExtra, advert.roomsAvailable, advert.isWholeProperty, advert.availability,
                )
            }
            viewModel.draft = draft
            savedState.set("savedDraft", draft)
            val current = viewModel.draft as RoomDetailsDraft
            // Tracking uses the draft's isEditing, so on a restore the saved draft's value wins
            // over the current arguments.
            viewModel.analytics.trackScreen(args.source, current.isEditing, args.step)
            viewModel.renderRoomDetails(null)
            Unit
        }
        // Handles room-detail actions. Each amenity toggle flips exactly one flag through copy,
        // marks the advert unsaved and re-renders. The three furnishing choices clear the
        // furnishing error before storing the choice. The rooms and property-type pickers open
        // with the current value. Submitting goes to submitRoomDetails.
        6 -> {
            val action = first
            val viewModel = second as PostAdvertViewModel
            when (action) {
                is EditRoomsAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    viewModel.sendEffect(OpenPickerEffect(PickerArgs(RoomsPickerMode(draft.roomCount))))
                }
                is SubmitRoomDetailsAction -> viewModel.submitRoomDetails()
                is EditPropertyTypeAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    viewModel.sendEffect(OpenPickerEffect(PickerArgs(PropertyTypePickerMode(draft.propertyType))))
                }
                is ToggleParkingAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(parking = !amenities.parking)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleGardenAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(garden = !amenities.garden)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleBalconyAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(balcony = !amenities.balcony)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleGarageAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(garage = !amenities.garage)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleLivingRoomAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(livingRoom = !amenities.livingRoom)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleDisabledAccessAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(disabledAccess = !amenities.disabledAccess)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is ToggleBroadbandAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    val amenities = draft.amenities
                    draft.amenities = amenities.copy(broadband = !amenities.broadband)
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is SelectFurnishedAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    // Choosing any furnishing clears the error that submission may have set for a
                    // missing choice.
                    draft.showFurnishingError = false
                    draft.furnishing = Furnished
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is SelectPartFurnishedAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    draft.showFurnishingError = false
                    draft.furnishing = PartFurnished
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
                is SelectUnfurnishedAction -> {
                    val draft = viewModel.draft as RoomDetailsDraft
                    draft.showFurnishingError = false
                    draft.furnishing = Unfurnished
                    viewModel.setSaved(false)
                    viewModel.renderRoomDetails(null)
                }
            }
            Unit
        }
        7 -> {
            val viewModel = first as PostAdvertViewModel
            val draft = viewModel.draft as RoomDetailsDraft
            // A newly picked property type resets the custom-type field to a new empty InputField
            // before the type is stored.
            draft.customPropertyType = InputField()
            (viewModel.draft as RoomDetailsDraft).propertyType = second as PropertyType
            viewModel.setSaved(false)
            viewModel.renderRoomDetails(null)
            Unit
        }
        8 -> restoreRegistrationDraft()
        9 -> handleRegistrationAction()
        10 -> handleCredentialResult()
        // Opens the conversation whose threadId is in the view model's ConversationArgs, with the
        // message in second. invoke returns ConversationOpened for this kind.
        11 -> {
            val viewModel = first as ScreenViewModel5
            val conversationId = (viewModel.draft as ConversationArgs).threadId
            val message = second as String
            viewModel.sendEffect(OpenConversationEffect(conversationId, message))
            ConversationOpened
        }
        12 -> restoreResultsOptionsDraft()
        13 -> handleResultsOptionsAction()
        14 -> restoreSearchDraft()
        15 -> handleLocationPermissionEvent()
        16 -> handleLocationResult()
        17 -> handlePermissionResults()
        18 -> handleLocationRequestState()
        19 -> searchSuggestions()
        20 -> handleAreasAction()
        21 -> restoreHouseholdDraft()
        22 -> handleHouseholdAction()
        23 -> handleSettingsAction()
        24 -> handleSettingsResult()
        // Replaces the settings sections with the list in second and re-renders.
        25 -> {
            val viewModel = first as SettingsViewModel
            (viewModel.state as SettingsState).sections = second as List<Any?>
            viewModel.render()
            Unit
        }
        26 -> handleOptionSelected()
        27 -> updateItems()
        28 -> restoreRentDraft()
        else -> {
            // Handles rent-screen actions for every kind not listed above. Three actions open
            // pickers: billing period, rent info and bills. SaveRentAction checks the rent, then
            // the deposit, then the bills answer. If all pass, it writes the rent, the per-room
            // prices, the deposit and the bills answer to the offered advert. If one fails, it
            // marks the failing field, scrolls to it and may reopen the bills picker.
            val action = first
            val viewModel = second as PostAdvertViewModel
            if (action is RentInput) {
                val draft = viewModel.draft as RentDraft
                draft.deposit = draft.deposit.toggled()
                viewModel.renderRent(null)
            } else {
                val screen = RentScreen
                if (action is EditBillingPeriodAction) {
                    val draft = viewModel.draft as RentDraft
                    viewModel.openPicker(BillingPeriodPickerMode(draft.billingPeriod, screen))
                } else if (action is OpenRentInfoAction) {
                    viewModel.openPicker(RentInfoPickerMode(screen))
                } else if (action is EditBillsAction) {
                    val draft = viewModel.draft as RentDraft
                    viewModel.openPicker(BillsPickerMode(draft.billsIncluded))
                } else if (action is SaveRentAction) {
                    // Only monthly and weekly billing are allowed here. Any other period throws
                    // NoWhenBranchMatchedException.
                    val billingPeriod = (viewModel.draft as RentDraft).billingPeriod
                    // Weekly rents have a lower ceiling than monthly ones
                    val maxRent = when (billingPeriod) {
                        is MonthlyBilling -> 100000.0
                        is WeeklyBilling -> 25000.0
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Commas are removed before parsing. For example, "1,250" parses to 1250.0 and
                    // is valid for monthly billing. "0.5" is below 1 and too low. "30000" is over
                    // 25000 and too high for weekly billing. Empty or non-numeric text counts as
                    // missing, and missing rent is invalid.
                    val rent = (viewModel.draft as RentDraft).rent.text?.replace(",", "")?.toDoubleOrNull()
                    val rentCheck = if (rent == null) AmountMissing
                    else if (rent < 1.0) AmountTooLow
                    else if (rent > maxRent) AmountTooHigh
                    else AmountValid
                    val rentValid = rentCheck == AmountValid
                    // The deposit is optional. It must be between 0 and 100000 when given, so "-5"
                    // is too low and an empty field is accepted.
                    val deposit = (viewModel.draft as RentDraft).deposit.text?.replace(",", "")?.toDoubleOrNull()
                    val depositCheck = if (deposit == null) AmountMissing
                    else if (deposit < 0.0) AmountTooLow
                    else if (deposit > 100000.0) AmountTooHigh
                    else AmountValid
                    val depositValid = depositCheck == AmountValid || depositCheck == AmountMissing
                    val draft = viewModel.draft as RentDraft
                    // The bills answer is required only when the draft's billsRequired flag is
                    // set.
                    val billsAnswered = !(draft.billsRequired && draft.billsIncluded == null)
                    // Only the first failure is reported, in a fixed order: rent, then deposit,
                    // then bills.
                    val validation = if (!rentValid) {
                        viewModel.invalidRent(scrollTarget = RentSection, errorField = RentInput)
                    } else if (!depositValid) {
                        viewModel.invalidRent(scrollTarget = DepositSection, errorField = DepositInput)
                    } else if (!billsAnswered) {
                        // The bills picker is reopened only when the bills field's requestFocus is
                        // true. The screen scrolls to the bills section either way.
                        viewModel.invalidRent(if (draft.billsField.requestFocus == true) BillsPickerMode(null) else null, BillsSection)
                    } else {
                        ValidationPassed
                    }
                    if (validation is ValidationPassed) {
                        val advert = viewModel.getAdvert() as OfferedAdvert
                        val previousRent = advert.rent
                        val rooms = advert.rooms!!
                        val rentText = (viewModel.draft as RentDraft).rent.text?.toString()
                        // The amount is truncated to an Int. For example, "1,250.75" becomes 1250.
                        // Validation has already passed at this point, so the non-null assertion
                        // holds for the text that passed the rent check.
                        val amount = rentText?.replace(",", "")?.toDoubleOrNull()?.toInt()!!
                        val newRent = Rent(amount, (viewModel.draft as RentDraft).billingPeriod)
                        // The rent is split evenly unless a room already had its own price
                        val roomRent = amount / rooms.size
                        // A room keeps its own price only if the advert's total rent is unchanged
                        // and the room already had a rent. Otherwise it gets an equal Int share.
                        // For example, 1250 over 3 rooms gives each room 416, and the remainder of
                        // 2 is dropped.
                        val updatedRooms = rooms.map { room ->
                            val currentRoomRent = room.rent
                            val roomPrice = if (previousRent != null && previousRent.amount == newRent.amount && currentRoomRent != null) {
                                currentRoomRent.amount
                            } else {
                                roomRent
                            }
                            // A room keeps its own billing period only when the total's period is
                            // unchanged and the room already had a rent. Otherwise it takes the
                            // new period.
                            val previousPeriod = previousRent?.billingPeriod
                            var period = newRent.billingPeriod
                            if (previousPeriod == period && currentRoomRent != null) {
                                period = currentRoomRent.billingPeriod
                            }
                            // Each room is rebuilt. Availability defaults to true. The ensuite
                            // flag defaults to true only when the advert has exactly one room
                            // available.
                            Room(
                                room.name, Rent(roomPrice, period), room.isAvailable ?: true, true, null, null,
                                room.isEnsuite ?: (advert.roomsAvailable == 1),
                            )
                        }
                        advert.rent = newRent
                        advert.rooms = updatedRooms
                        val depositText = (viewModel.draft as RentDraft).deposit.text?.toString()
                        val depositValue = depositText?.replace(",", "")?.toDoubleOrNull()
                        // The deposit is truncated to an Int the same way as the rent, and a
                        // missing deposit is stored as null.
                        advert.deposit = depositValue?.toInt()
                        advert.billsIncluded = (viewModel.draft as RentDraft).billsIncluded
                        viewModel.updateAdvert(advert)
                        viewModel.sendEffect(RentSavedEffect)
                    } else {
                        if (validation !is ValidationFailed) {
                            throw NoWhenBranchMatchedException()
                        }
                        val errorField = validation.errorField
                        val rentDraft = viewModel.draft as RentDraft
                        rentDraft.noFieldError = errorField == null
                        // noFieldError is set when the failure names no field, as in the bills
                        // case. Next, the rent and deposit fields show an error only when they are
                        // the failing field, and the bills field's error is always cleared.
                        val field = errorField as RentFormItem?
                        rentDraft.rent = rentDraft.rent.withError(field is RentInput)
                        rentDraft.deposit = rentDraft.deposit.withError(field is DepositInput)
                        rentDraft.billsField = rentDraft.billsField.withError(false)
                        // The screen re-renders scrolled to the failing section before any picker
                        // opens.
                        viewModel.renderRent(validation.scrollTarget as RentFormItem?)
                        val picker = validation.picker as PickerMode?
                        if (picker != null) {
                            viewModel.openPicker(picker)
                        }
                    }
                }
            }
            Unit
        }
    }
}
}
