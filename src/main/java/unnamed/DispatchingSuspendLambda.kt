/*
 * Runs about thirty different suspend bodies in one class, chosen by caseIndex, each working on
 * the two captured values firstArg and secondArg. invoke builds a fresh instance with the same
 * values, index and the given continuation, casting the values to the types that case expects, and
 * runs invokeSuspend on it at once. invokeSuspend switches on caseIndex and hands cases 19, 21,
 * 25, 26, 27 and 28 to the private helpers. Many cases restore a screen draft from a
 * SavedStateHandle under "savedDraft", build a new one from "args" when none is saved, write it
 * back and render. The other cases react to UI events or activity results by changing a view
 * model's draft, rendering and navigating.
 */
package unnamed

import android.text.SpannableStringBuilder
import androidx.appcompat.widget.SearchView
import com.ralletix.spareroomuk.R
import java.util.Collections
import kotlin.coroutines.Continuation
import com.ralletix.model.business.AdvertItem
import com.ralletix.model.business.OptionItem
import com.ralletix.model.business.Picture
import com.ralletix.model.business.interests.InterestsRestResponse
import androidx.lifecycle.SavedStateHandle

// One class carries the bodies of several suspend lambdas; caseIndex selects the body to run.
class DispatchingSuspendLambda(val firstArg: Any?, val secondArg: Any?, completion: Continuation<Any?>?, val caseIndex: Int) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    /**
     * Case 28: starts an interests sync task, creates a draft of the given type, marks it as not
     * submitted, updates the photo count in the draft state, then picks the screen to show. It
     * returns NoOpResult.INSTANCE instead of Unit, and invoke returns the same value for this
     * case.
     */
    private fun resolveDraftTitle(result: Any?): Any {
        val lr = firstArg as ScreenViewModel4
        val userInterestsSyncWorker = lr.syncWorker as UserInterestsSyncWorker
        userInterestsSyncWorker.launchTask(ReceiverSuspendLambda(userInterestsSyncWorker, null, 11))
        val bd = secondArg as DraftType
        val draft = (lr.draftRepository as DraftRepository2).createDraft(bd)
        draft.submitted = false
        val u = lr.draftState as AdvertDraftState
        u.updatePhotoCount(draft)
        // The screen saved for this draft wins; when none was recorded, the draft starts at the
        // first entry of the screen order's sections.
        var s = DraftAdvertStateDao.getLastScreenForDraft(draft)
        if (s == null) {
            s = CollectionUtils2.first((lr.jsonState as ScreenOrder).sections) as String
        }
        u.screen = s
        return NoOpResult.INSTANCE
    }

    /**
     * Case 19: firstArg is a registration screen event and secondArg the delegate that owns the
     * RegistrationFormState2 draft. Each branch matches one event type. Most branches track an
     * analytics event first, then either change the draft or form and re-render, or navigate. An
     * event that matches no branch changes nothing, and the method returns Unit.
     */
    private fun handleRegistrationEvent(result: Any?): Any {
        val zg = secondArg as AccountViewModelDelegate
        // Email registration carries the draft's current email and source into the sign-in
        // navigation arguments.
        if (firstArg is EmailRegistration) {
            zg.track(ActionSuspend)
            val x = zg.draft as RegistrationFormState2
            val i = x.email
            val v = x.source
            val b = Args2(i, v)
            zg.navigate(SignInNavigation(b))
        } else if (firstArg is EmailEmptyAction) {
            zg.track(ActionEmail)
            val x = zg.draft as RegistrationFormState2
            val i = RegistrationType.EMAIL
            val v = x.source
            zg.openRegistration(RegistrationData(null, null, null, v, i))
        } else {
            // isValid is read only in the validation-failure path near the end. There it becomes
            // true when the failure names no form field.
            var isValid = false
            if (firstArg is SocialSignUpClicked) {
                zg.track(SocialSignUpTracked)
                // The connectivity check runs before the remote flag check, so an offline user
                // gets the no_connection error whether or not the feature is switched off.
                if (!zg.networkMonitor.isConnected()) {
                    zg.showError((zg.stringProvider as AdvertViewModelBase).getString(R.string.no_connection))
                } else {
                    val remoteConfigReader = zg.configHolder as FeatureManager
                    val json = "{\"uk\":false, \"us\":false, \"fr\":false}"
                    // When the flag is on, the user goes to a disabled-feature screen and no
                    // social flow starts. Log-in below uses the same flag key and JSON argument.
                    if (remoteConfigReader.isEnabled("fb_disabled_android", json)) {
                        val n = DisabledFeature(SignUpDisabled)
                        zg.navigate(DisabledFeatureNavigation(n))
                    } else {
                        val x = zg.draft as RegistrationFormState2
                        // socialPending is set and the state is rendered before the social auth
                        // navigation starts. The navigation gets 1 for sign-up and 2 for log-in
                        // below.
                        x.socialPending = true
                        zg.render(null)
                        zg.navigate(SocialAuthNavigation(1))
                    }
                }
            } else if (firstArg is SocialLogInClicked) {
                zg.track(SocialLogInTracked)
                if (!zg.networkMonitor.isConnected()) {
                    zg.showError((zg.stringProvider as AdvertViewModelBase).getString(R.string.no_connection))
                } else {
                    val remoteConfigReader2 = zg.configHolder as FeatureManager
                    val json2 = "{\"uk\":false, \"us\":false, \"fr\":false}"
                    if (remoteConfigReader2.isEnabled("fb_disabled_android", json2)) {
                        val n = DisabledFeature(LogInDisabled)
                        zg.navigate(DisabledFeatureNavigation(n))
                    } else {
                        val x = zg.draft as RegistrationFormState2
                        x.socialPending = true
                        zg.render(null)
                        zg.navigate(SocialAuthNavigation(2))
                    }
                }
            } else if (firstArg is LogInClicked) {
                zg.track(LogInTracked)
                zg.navigate(LogInNavigation)
            } else if (firstArg is SkipClicked) {
                zg.track(SkipTracked)
                zg.navigate(SkipNavigation)
            } else if (firstArg is EmailEntryClicked) {
                zg.track(EmailEntryTracked)
                val x = zg.draft as RegistrationFormState2
                // In sheet layout the email field is focused inline and the form refreshed. In
                // full-screen layout the user is sent to a separate field screen instead. The two
                // choice events below follow the same split.
                if (x.layout is SheetLayout) {
                    val i = zg.form()
                    val wf = zg.form().email.focused()
                    i.email = wf
                    zg.refresh()
                } else {
                    zg.navigate(FieldNavigation(EmailEntryTarget))
                }
            } else if (firstArg is StartOverClicked) {
                // Start over records two analytics events, puts the draft back to InitialStep and
                // renders.
                zg.track(ScreenEvents.RESTARTED)
                zg.track(StartOverTracked)
                val x = zg.draft as RegistrationFormState2
                x.step = InitialStep
                zg.render(null)
            } else if (firstArg is FirstChoiceSelected) {
                // In sheet layout the chosen value is cast to String? for the form. Otherwise it
                // goes to the navigation target unchanged.
                val d = firstArg.value
                val x = zg.draft as RegistrationFormState2
                if (x.layout is SheetLayout) {
                    zg.form().setFirstChoice(d as String?)
                    zg.refresh()
                } else {
                    zg.navigate(FieldNavigation(FirstChoiceTarget(d)))
                }
            } else if (firstArg is SecondChoiceSelected) {
                val d = firstArg.value
                val x = zg.draft as RegistrationFormState2
                if (x.layout is SheetLayout) {
                    zg.form().setSecondChoice(d as String?)
                    zg.refresh()
                } else {
                    zg.navigate(FieldNavigation(SecondChoiceTarget(d)))
                }
            } else if (firstArg is FirstNameField) {
                // These three field events move focus forward: first name focuses last name, last
                // name focuses email, and email focuses password. The same types also mark which
                // field failed in the submit validation below.
                val i = zg.form()
                i.lastName = i.lastName.focused()
                zg.render(null)
            } else if (firstArg is LastNameField) {
                val i = zg.form()
                i.email = i.email.focused()
                zg.render(null)
            } else if (firstArg is EmailField) {
                val i = zg.form()
                i.password = i.password.focused()
                zg.render(null)
            } else if (firstArg is PasswordVisibilityToggled) {
                // Flips password visibility and renders. No analytics event is tracked for it.
                zg.form().passwordVisible = !zg.form().passwordVisible
                zg.render(null)
            } else {
                // A picker event opens a picker step over the current form with SheetLayout. Every
                // picker and opt-in change recomputes the opt-ins through updateOptIns before
                // rendering.
                val isFirstPicker = firstArg is FirstPickerField
                val d = SheetLayout
                if (isFirstPicker) {
                    val x = zg.draft as RegistrationFormState2
                    val i = zg.form()
                    x.step = FirstPickerStep(i, d)
                    AccountViewModelDelegate.updateOptIns(zg)
                    zg.render(null)
                } else if (firstArg is SecondPickerField) {
                    val x = zg.draft as RegistrationFormState2
                    val i = zg.form()
                    x.step = SecondPickerStep(i, d)
                    AccountViewModelDelegate.updateOptIns(zg)
                    zg.render(null)
                } else if (firstArg is FirstOptInToggled) {
                    zg.form().firstOptIn = !zg.form().firstOptIn
                    AccountViewModelDelegate.updateOptIns(zg)
                    zg.render(null)
                } else if (firstArg is SecondOptInToggled) {
                    zg.form().secondOptIn = !zg.form().secondOptIn
                    AccountViewModelDelegate.updateOptIns(zg)
                    zg.render(null)
                } else if (firstArg is ThirdOptInToggled) {
                    zg.form().thirdOptIn = !zg.form().thirdOptIn
                    AccountViewModelDelegate.updateOptIns(zg)
                    zg.render(null)
                } else if (firstArg is SubmitClicked) {
                    // Submit works out every check first, then reports only the first failure in a
                    // fixed order. The order is first name, last name, email, password, first
                    // picker, second picker, then opt-ins.
                    zg.track(SubmitTracked)
                    val firstNameText = zg.form().firstName.text
                    val s = DateUtils.classifyName(firstNameText)
                    val f = ValidName
                    val firstNameValid = s == f
                    val lastNameValid = DateUtils.classifyName(zg.form().lastName.text) == f
                    val emailText = zg.form().email.text
                    val emailValid = InputHelper.validateEmail(emailText) == ValidEmail
                    val passwordText = zg.form().password.text
                    // A password that is null, blank or shorter than 6 characters fails. For
                    // example, "abc12" (5 characters) fails and "abc123" passes.
                    val passwordValid = (if (passwordText == null || passwordText.isBlank() || passwordText.length < 6) InvalidPassword else ValidPassword) == ValidPassword
                    // 0 means the picker is required in this region but has no value; 1 means it
                    // is satisfied. The same holds for secondPickerCheck below.
                    val firstPickerCheck = if (RegionUtils.isPickerRequired() && zg.form().firstPickerValue == null) 0 else 1
                    val secondPickerCheck = if (RegionUtils.isPickerRequired() && zg.form().secondPickerValue == null) 0 else 1
                    // At least one of the three opt-ins must be on; all three off gives 0.
                    val optInCheck = if (!zg.form().firstOptIn && !zg.form().secondOptIn && !zg.form().thirdOptIn) 0 else 1
                    val validation: Any
                    // Example: an empty first name together with a malformed email reports only
                    // the first-name failure. The last argument is 1 for field failures, 4 for
                    // pickers and 5 for opt-ins, passed as they stand.
                    if (!firstNameValid) {
                        validation = AccountViewModelDelegate.failValidation(zg, null, NameSection, FirstNameField, 1)
                    } else if (!lastNameValid) {
                        validation = AccountViewModelDelegate.failValidation(zg, null, NameSection, LastNameField, 1)
                    } else if (!emailValid) {
                        validation = AccountViewModelDelegate.failValidation(zg, null, EmailSection, EmailField, 1)
                    } else if (!passwordValid) {
                        validation = AccountViewModelDelegate.failValidation(zg, null, PasswordSection, PasswordField, 1)
                    } else {
                        if (firstPickerCheck == 0) {
                            val form = zg.form()
                            // If the missing picker had been chosen before (isChosen true), the
                            // failure carries a step that reopens that picker. Otherwise it
                            // carries no step.
                            val saved = if (form.firstPicker.isChosen == true) FirstPickerStep(form, d) else null
                            validation = AccountViewModelDelegate.failValidation(zg, saved, PickerSection, null, 4)
                        } else if (secondPickerCheck == 0) {
                            val form = zg.form()
                            val saved2 = if (form.secondPicker.isChosen == true) SecondPickerStep(form, d) else null
                            validation = AccountViewModelDelegate.failValidation(zg, saved2, PickerSection, null, 4)
                        } else if (optInCheck == 0) {
                            validation = AccountViewModelDelegate.failValidation(zg, null, OptInSection, null, 5)
                        } else {
                            validation = ValidationSuccess
                        }
                    }
                    // Only a full success reaches the network. An EMAIL form calls
                    // registerEmailUser; every other type calls register.
                    if (validation is ValidationSuccess) {
                        val form = zg.form()
                        val p = zg.stringProvider as AdvertViewModelBase
                        val t = zg.repository as Resources2
                        when (form.type) {
                            RegistrationType.EMAIL -> {
                                // setLoading(true) and the request run inside runCatching, so an
                                // exception from either goes to onFailure. Both the success and
                                // failure handlers end with setLoading(false).
                                runCatching {
                                    zg.setLoading(true)
                                    t.registerEmailUser(zg.form().toRequest())
                                }.onSuccess { uo ->
                                    if (uo is EmailRegistrationSuccess) {
                                        // A successful email registration continues with the
                                        // entered email and password, with true as the third Body
                                        // value.
                                        zg.onRegistered(Body(zg.form().email.text, zg.form().password.text, true))
                                    } else if (uo is EmailRegistrationError) {
                                        zg.showError(uo.message)
                                    } else {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    zg.setLoading(false)
                                }.onFailure { e ->
                                    val errorText = p.getString(R.string.failed_to_register)
                                    // The exception is turned into a message by the error mapper,
                                    // with failed_to_register as the fallback text.
                                    zg.showError((p.errorMapper as InputHelper).toErrorState(e, null, errorText).message)
                                    zg.setLoading(false)
                                }
                            }
                            else -> {
                                runCatching {
                                    zg.setLoading(true)
                                    t.register(zg.form().toRequest())
                                }.onSuccess { oh ->
                                    if (oh is RegistrationSuccess) {
                                        zg.onRegistered(Body(zg.form().email.text, zg.form().password.text, true))
                                    } else if (oh is RegistrationPending) {
                                        // Pending registration continues like success, except that
                                        // the third Body value is false.
                                        zg.onRegistered(Body(zg.form().email.text, zg.form().password.text, false))
                                    } else if (oh is AccountExists) {
                                        // For an existing account, the entered email is copied
                                        // into the draft first, because the ExistingAccountStep is
                                        // built from the draft's email read back just below.
                                        val x = zg.draft as RegistrationFormState2
                                        x.email = zg.form().email.text
                                        val draft = zg.draft as RegistrationFormState2
                                        val existingEmail = draft.email!!
                                        draft.step = ExistingAccountStep(existingEmail, d)
                                        zg.render(null)
                                    } else if (oh is RegistrationError) {
                                        zg.showError(oh.message)
                                    } else {
                                        throw NoWhenBranchMatchedException()
                                    }
                                    zg.setLoading(false)
                                }.onFailure { e ->
                                    val errorText = p.getString(R.string.failed_to_register)
                                    zg.showError((p.errorMapper as InputHelper).toErrorState(e, null, errorText).message)
                                    zg.setLoading(false)
                                }
                            }
                        }
                    } else {
                        // A validation result that is neither success nor failure throws
                        // NoWhenBranchMatchedException.
                        if (validation !is ValidationFailure) {
                            throw NoWhenBranchMatchedException()
                        }
                        // Picker and opt-in failures carry no errorField, so they set the draft's
                        // isValid to true. Field failures leave it false.
                        val errorField = validation.errorField
                        if (errorField == null) {
                            isValid = true
                        }
                        val x = zg.draft as RegistrationFormState2
                        x.isValid = isValid
                        val form = zg.form()
                        val ch = errorField as FormField?
                        form.validated = true
                        // Every field's error flag is recomputed from the single errorField, so
                        // errors from an earlier submit are cleared. Example: a first submit flags
                        // first name; after that is fixed, a second submit with a bad email clears
                        // first name and flags email.
                        form.firstName = form.firstName.withError(ch is FirstNameField)
                        form.lastName = form.lastName.withError(ch is LastNameField)
                        form.email = form.email.withError(ch is EmailField)
                        form.password = form.password.withError(ch is PasswordField)
                        form.firstPicker = form.firstPicker.withError(ch is FirstPickerField)
                        form.secondPicker = form.secondPicker.withError(ch is SecondPickerField)
                        // Renders with the failure's scroll target first. If the failure also
                        // carries a step, that step is applied and the screen rendered a second
                        // time.
                        zg.render(validation.scrollTarget as FormField?)
                        val step = validation.step as RegistrationStep?
                        if (step != null) {
                            val draft = zg.draft as RegistrationFormState2
                            draft.step = step
                            zg.render(null)
                        }
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Case 21: handles results from the category options sheet. A null result or any other payload
     * does nothing. OptionClicked behaves differently for multi-select and single-select, and
     * DoneClicked sends every selected option.
     */
    private fun toggleMatchingItems(result: Any?): Any {
        val rs = firstArg as ActivityResult?
        val d: Any? = rs?.payload
        val oc = secondArg as SheetHandler
        if (d is OptionClicked) {
            val optionId = d.optionId
            val categoryOptions = oc.state as CategoryOptions
            if (categoryOptions.multiSelect) {
                // Multi-select flips the selected flag of every option whose id matches, keeps the
                // others and replaces the list, then re-renders. Example: a selected and b
                // unselected; clicking b leaves both selected.
                val e = categoryOptions.options as Iterable<OptionItem>
                val arrayList = ArrayList<OptionItem>(CollectionUtils4.sizeOrDefault(e))
                for (rj in e) {
                    var item = rj
                    if (item.id == optionId) {
                        item = item.copy(selected = !item.selected)
                    }
                    arrayList.add(item)
                }
                categoryOptions.options = arrayList
                oc.renderOptions()
            } else {
                val iterator = (categoryOptions.options as Iterable<OptionItem>).iterator()
                var rj: OptionItem
                // Single-select finds the first option with the clicked id and throws
                // NoSuchElementException when none matches.
                do {
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    rj = iterator.next()
                } while (rj.id != optionId)
                val state = oc.state as CategoryOptions
                // Single-select leaves the sheet state as it is. Only a selected copy of the
                // option is sent, together with the category.
                val selected = rj.copy(selected = true)
                val v = state.category
                oc.sendEvent(CategoryOption(v, selected))
            }
        } else if (d is DoneClicked) {
            val categoryOptions = oc.state as CategoryOptions
            val e = categoryOptions.options as Iterable<OptionItem>
            // The options come out in their list order. No selection sends an empty list.
            val arrayList = ArrayList<OptionItem>()
            for (option in e) {
                if (option.selected) {
                    arrayList.add(option)
                }
            }
            val v = categoryOptions.category
            oc.sendEvent(CategoryOptions2(v, arrayList))
        }
        return Unit
    }

    /**
     * Case 25: copies boosts and attachment options from BoostsAndUpgrades into the handler's
     * draft. It picks a default attachment only when none is selected, records whether any option
     * is highlighted, and refreshes.
     */
    private fun updateEarliestSelection(result: Any?): Any {
        val pn = secondArg as BoostsAndUpgrades
        val boosts = pn.boosts
        val au = firstArg as AdvertDraftHandler2
        au.boosts = boosts
        val r = au.draft
        val b = pn.attachments
        val e = r.attachments
        e.options = b
        // An existing selection is kept as it is, even when the new options no longer contain it.
        if (e.selected == null) {
            var sd: DraftAttachments2? = null
            if (b != null) {
                var earliest: DraftAttachments2? = null
                val iterator = b.iterator()
                if (iterator.hasNext()) {
                    earliest = iterator.next()
                    if (iterator.hasNext()) {
                        // The option with the lowest position becomes the default. The comparison
                        // is strict, so on a tie the earlier option in the list wins. Example:
                        // positions [3, 1, 1] select the second option. Null or empty options
                        // select nothing.
                        var earliestPosition = earliest!!.position
                        do {
                            val candidate = iterator.next()
                            val position = candidate.position
                            if (earliestPosition > position) {
                                earliest = candidate
                                earliestPosition = position
                            }
                        } while (iterator.hasNext())
                    }
                }
                sd = earliest
            }
            e.selected = sd
        }
        val options = e.options
        var z = false
        // Null or empty options give hasHighlighted false. Otherwise the scan stops at the first
        // highlighted option.
        if (options != null && options.isNotEmpty()) {
            val iterator = options.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                if (iterator.next().highlighted) {
                    z = true
                    break
                }
            }
        }
        e.hasHighlighted = z
        AdvertDraftHandler2.refresh(au)
        return Unit
    }

    /**
     * Case 26: stores the uploaded Picture in a copy of the draft's photo state, shows the
     * photos_uploaded message and refreshes.
     */
    private fun finishPhotoUpload(result: Any?): Any {
        val au = firstArg as AdvertDraftHandler2
        val r = au.draft
        r.photoState = r.photoState.copy(picture = secondArg as Picture)
        au.showMessage(null, au.stringProvider.getString(R.string.photos_uploaded), null, false)
        AdvertDraftHandler2.refresh(au)
        return Unit
    }

    /**
     * Case 27: selects the first attachment option whose id equals secondArg, refreshes and
     * returns. The options list must be non-null, and when no id matches the method throws
     * NoSuchElementException.
     */
    private fun selectMatchingItem(result: Any?): Any {
        val au = firstArg as AdvertDraftHandler2
        val r = au.draft
        val e = r.attachments
        val options = e.options
        for (sd in options!!) {
            if (sd.id == secondArg as String) {
                e.selected = sd
                AdvertDraftHandler2.refresh(au)
                return Unit
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Creates a new instance with the same two values, index and the continuation p1, and runs its
     * body at once. A value of the wrong type fails right away with ClassCastException. The else
     * branch always passes index 29.
     */
    override fun invoke(p1: Continuation<Any?>): Any? {
        return when (caseIndex) {
            // Cases 0, 13 and 19 leave firstArg uncast, because their bodies test its type with
            // is.
            0 -> DispatchingSuspendLambda(firstArg, secondArg as SelectionViewModel, p1, 0).invokeSuspend(Unit)
            1 -> DispatchingSuspendLambda(firstArg as ActivityResult?, secondArg as ResetPasswordViewModel, p1, 1).invokeSuspend(Unit)
            2 -> DispatchingSuspendLambda(firstArg as ResetPasswordViewModel, secondArg as String, p1, 2).invokeSuspend(Unit)
            3 -> DispatchingSuspendLambda(firstArg as SheetHandler, secondArg as String, p1, 3).invokeSuspend(Unit)
            4 -> DispatchingSuspendLambda(firstArg as PostingAction, secondArg as PostingViewModel, p1, 4).invokeSuspend(Unit)
            5 -> DispatchingSuspendLambda(firstArg as StepCompleted, secondArg as PostingViewModel, p1, 5).invokeSuspend(Unit)
            6 -> DispatchingSuspendLambda(firstArg as ActivityResult?, secondArg as PostingViewModel, p1, 6).invokeSuspend(Unit)
            7 -> DispatchingSuspendLambda(firstArg as PostingViewModel, secondArg as String, p1, 7).invokeSuspend(Unit)
            8 -> DispatchingSuspendLambda(firstArg as SavedStateHandle, secondArg as FlowViewModel, p1, 8).invokeSuspend(Unit)
            9 -> DispatchingSuspendLambda(firstArg as SearchableViewModel, secondArg as String, p1, 9).invokeSuspend(Unit)
            10 -> DispatchingSuspendLambda(firstArg as SearchableViewModel, secondArg as Throwable, p1, 10).invokeSuspend(Unit)
            11 -> DispatchingSuspendLambda(firstArg as SearchView, secondArg as String, p1, 11).invokeSuspend(Unit)
            12 -> DispatchingSuspendLambda(firstArg as MyAdvertViewModel, secondArg as Advert, p1, 12).invokeSuspend(Unit)
            13 -> DispatchingSuspendLambda(firstArg, secondArg as MyAdvertViewModel, p1, 13).invokeSuspend(Unit)
            14 -> DispatchingSuspendLambda(firstArg as SavedStateHandle, secondArg as MyAdvertsViewModel2, p1, 14).invokeSuspend(Unit)
            15 -> DispatchingSuspendLambda(firstArg as MyAdvertsViewModel2, secondArg as Advert, p1, 15).invokeSuspend(Unit)
            16 -> DispatchingSuspendLambda(firstArg as SavedStateHandle, secondArg as PreferencesViewModel, p1, 16).invokeSuspend(Unit)
            17 -> DispatchingSuspendLambda(firstArg as FlowViewModel, secondArg as SavedStateHandle, p1, 17).invokeSuspend(Unit)
            18 -> DispatchingSuspendLambda(firstArg as AccountViewModelDelegate, secondArg as SavedStateHandle, p1, 18).invokeSuspend(Unit)
            19 -> DispatchingSuspendLambda(firstArg, secondArg as AccountViewModelDelegate, p1, 19).invokeSuspend(Unit)
            20 -> DispatchingSuspendLambda(firstArg as SheetHandler, secondArg as SavedStateHandle, p1, 20).invokeSuspend(Unit)
            21 -> DispatchingSuspendLambda(firstArg as ActivityResult?, secondArg as SheetHandler, p1, 21).invokeSuspend(Unit)
            22 -> DispatchingSuspendLambda(firstArg as FormViewModel, secondArg as TextFieldState, p1, 22).invokeSuspend(Unit)
            23 -> DispatchingSuspendLambda(firstArg as SavedStateHandle, secondArg as SearchableViewModel, p1, 23).invokeSuspend(Unit)
            24 -> DispatchingSuspendLambda(firstArg as ActivityResult?, secondArg as SearchableViewModel, p1, 24).invokeSuspend(Unit)
            25 -> DispatchingSuspendLambda(firstArg as AdvertDraftHandler2, secondArg as BoostsAndUpgrades, p1, 25).invokeSuspend(Unit)
            26 -> DispatchingSuspendLambda(firstArg as AdvertDraftHandler2, secondArg as Picture, p1, 26).invokeSuspend(Unit)
            27 -> DispatchingSuspendLambda(firstArg as AdvertDraftHandler2, secondArg as String, p1, 27).invokeSuspend(Unit)
            // The body runs, but its result is dropped and NoOpResult.INSTANCE is returned.
            28 -> {
                DispatchingSuspendLambda(firstArg as ScreenViewModel4, secondArg as DraftType, p1, 28).invokeSuspend(Unit)
                NoOpResult.INSTANCE
            }
            else -> DispatchingSuspendLambda(firstArg as MatchesViewModel, secondArg as SavedStateHandle, p1, 29).invokeSuspend(Unit)
        }
    }

    /**
     * Dispatches on caseIndex. Most cases return Unit. Cases 3, 15 and 22 return what their last
     * call produces, and case 28 returns NoOpResult.INSTANCE.
     */
    override fun invokeSuspend(result: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Only a SelectionChanged2 event stores its selection and renders. Any other event
                // is ignored.
                if (firstArg is SelectionChanged2) {
                    val nt = secondArg as SelectionViewModel
                    val p = nt.draft
                    p.selection = firstArg.selection
                    nt.render()
                }
                return Unit
            }
            1 -> {
                val viewModel = secondArg as ResetPasswordViewModel
                // Runs only for a ResetPasswordClicked payload; a null result or any other payload
                // does nothing.
                if ((firstArg as ActivityResult?)?.payload is ResetPasswordClicked) {
                    val r = viewModel.draft as ResetPasswordDraft
                    val d = r.email
                    val z = InputHelper.validateEmail(d)
                    val strings = viewModel.strings as StringResolver
                    // An empty or malformed email shows an error before anything else happens, so
                    // loading is never switched on for it.
                    if (z is EmptyEmail) {
                        viewModel.navigate(ResetPasswordError(strings.getString(R.string.enter_your_email)))
                        return Unit
                    }
                    if (z is MalformedEmail) {
                        viewModel.navigate(ResetPasswordError(strings.getString(R.string.malformed_email_address)))
                        return Unit
                    }
                    val loadingDraft = viewModel.draft as ResetPasswordDraft
                    // Loading is set and rendered before the request, so the screen shows progress
                    // while the call runs.
                    loadingDraft.loading = true
                    viewModel.render()
                    runCatching {
                        val p = viewModel.api as PasswordApi
                        val requestDraft = viewModel.draft as ResetPasswordDraft
                        val email = requestDraft.email!!
                        // The request parameters start as a single "email" entry and are passed
                        // through buildParams with the api's signer, using the argument 2 as it
                        // stands.
                        val map = mapOf(Pair("email", email))
                        val map1 = RequestFactory.buildParams(p.signer as RequestFactory, map, 2)
                        val pi = (p.service as AccountService).resetPassword(map1)
                        val response = (p.executor as CallExecutor).execute(pi) as ResetPasswordResponse
                        if (!response.success) {
                            // An error code of "1102" is handled exactly like success: the
                            // recovery is tracked and the sent screen opens. On these paths
                            // loading is not reset.
                            if (response.errorCode == "1102") {
                                viewModel.analytics.trackRecoveredPassword()
                                val sentDraft = viewModel.draft as ResetPasswordDraft
                                viewModel.navigate(ResetPasswordSent(sentDraft.email!!))
                                return Unit
                            }
                            // Any other error resets loading, shows the server's message and logs
                            // the error code.
                            val s = response.errorMessage
                            val failedDraft = viewModel.draft as ResetPasswordDraft
                            failedDraft.loading = false
                            viewModel.render()
                            viewModel.navigate(ResetPasswordError(s))
                            viewModel.analytics.logPasswordRecoverFailed(response.errorCode)
                            return Unit
                        }
                        viewModel.analytics.trackRecoveredPassword()
                        val sentDraft = viewModel.draft as ResetPasswordDraft
                        viewModel.navigate(ResetPasswordSent(sentDraft.email!!))
                        // runCatching is inline, so this return leaves invokeSuspend directly.
                        return Unit
                    }.onFailure { e ->
                        val s = strings.getString(R.string.failed_to_reset_password)
                        val ck = InputHelper.toLoginErrorState(strings.errorMapper as InputHelper, e, s)
                        val failedDraft = viewModel.draft as ResetPasswordDraft
                        failedDraft.loading = false
                        viewModel.render()
                        viewModel.navigate(ResetPasswordError(ck.message))
                    }
                }
                return Unit
            }
            2 -> {
                // Case 2: stores the typed email in the draft without rendering. Case 1 reads it
                // from there.
                val r = (firstArg as ResetPasswordViewModel).draft as ResetPasswordDraft
                r.email = secondArg as String
                return Unit
            }
            3 -> {
                val oc = firstArg as SheetHandler
                val s = secondArg as String
                (oc.state as FreeTextDraft).caption = s
                // Case 3: the caption is stored in the free-text draft first. The result of
                // updating the input field is then returned as this case's result.
                return oc.changeInputFieldText(TextInputState(s))
            }
            4 -> {
                // Case 4: turns each PostingAction into a shown step, a navigation, a section
                // opening or a saved step. StepCompleted does nothing here, since case 5 handles
                // that type. Any other type throws.
                val action = firstArg as PostingAction
                val h = secondArg as PostingViewModel
                when (action) {
                    is ShowStep -> h.showStep(action.step)
                    is OpenUpgrade -> h.navigate(UpgradeNavigation(action.args))
                    is OpenAddress -> h.navigate(AddressNavigation(action.args))
                    is OpenPhotos -> h.navigate(PhotosNavigation(action.args))
                    is OpenCalendar -> h.navigate(CalendarNavigation(action.args))
                    is OpenSection -> PostingViewModel.openSection(h, action.section)
                    is RequestPermissions -> h.navigate(PermissionsNavigation(action.permissions))
                    is OpenPreview -> h.navigate(PreviewNavigation(action.args))
                    is OpenHelp -> h.navigate(HelpNavigation)
                    is OpenLink -> h.navigate(LinkNavigation(action.uri))
                    is SaveStep -> h.saveStep(action.step)
                    is OpenRegistration -> h.navigate(RegistrationNavigation(action.args))
                    is StepCompleted -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            5 -> {
                val completed = firstArg as StepCompleted
                val h = secondArg as PostingViewModel
                // Case 5: when asked, marks the draft complete before showing the next step.
                if (completed.markComplete) {
                    val z = h.draft
                    z.isComplete = true
                }
                h.showStep(completed.nextStep)
                return Unit
            }
            6 -> {
                val rs = firstArg as ActivityResult?
                val d: Any? = rs?.payload
                val h = secondArg as PostingViewModel
                // Case 6: each Done payload shows its matching step, and both SummaryDone and
                // SummarySkipped show SummaryStep. Other payloads that StepController handles go
                // to the handler of the current section.
                if (d is AddressDone) {
                    h.showStep(AddressStep)
                } else if (d is PhotosDone) {
                    h.showStep(PhotosStep)
                } else if (d is DetailsDone) {
                    h.showStep(DetailsStep)
                } else if (d !is SummaryDone && d !is SummarySkipped) {
                    if (StepController.handles(d)) {
                        val u = h.steps!!
                        // Each of the four sections clears its handler's focus and passes the same
                        // result to that handler in a new lambda. Other sections ignore the
                        // result. steps and each handler must be non-null here.
                        val section = u.state().step
                        if (section is AddressSection) {
                            val addressHandler = u.addressHandler!!
                            addressHandler.clearFocus()
                            addressHandler.launchInScope(ResultSuspendLambda(rs, addressHandler, null, 11))
                        } else if (section is AdvertiserSection) {
                            val he = u.advertiserTypeHandler!!
                            he.clearFocus()
                            he.runAdvertiserTypeAction(ResultSuspendLambda(rs, he, null, 21))
                        } else if (section is FlatmatesSection) {
                            val zl = u.existingFlatmatesHandler!!
                            zl.clearFocus()
                            zl.launchInScope(ResultSuspendLambda2(rs, zl, null, 16))
                        } else if (section is SummarySection) {
                            val he = u.summaryHandler!!
                            he.clearFocus()
                            he.runTitleDescriptionAction(ResultSuspendLambda3(rs, he, null, 1))
                        }
                    }
                } else {
                    h.showStep(SummaryStep)
                }
                return Unit
            }
            7 -> {
                // Case 7: works like selectMatchingItem, but for the posting draft, and ends with
                // showStep(null) in place of a refresh.
                val h = firstArg as PostingViewModel
                val z = h.draft
                val e = z.attachments
                val options = e.options!!
                for (sd in options) {
                    if (sd.id == secondArg as String) {
                        e.selected = sd
                        h.showStep(null)
                        return Unit
                    }
                }
                throw NoSuchElementException("Collection contains no element matching the predicate.")
            }
            8 -> {
                val hq = firstArg as SavedStateHandle
                // Case 8: "args" must be present (!!) even when a saved draft exists. A new draft
                // starts in EditMode2 with no selection and no query.
                val i = hq.get<Any>("args")!! as InterestsArgs
                val obj: Any? = hq.get("savedDraft")
                var draft = obj as InterestsDraft?
                val d = secondArg as FlowViewModel
                if (draft == null) {
                    val us = InterestSelection()
                    us.mode = EditMode2
                    us.selection = null
                    us.query = null
                    val newDraft = InterestsDraft(i.context, us)
                    draft = newDraft
                }
                d.interestsDraft = draft
                // The draft is written back on every run, so a later run of this case restores it
                // instead of building a new one.
                hq.set("savedDraft", draft)
                d.renderInterests()
                return Unit
            }
            9 -> {
                val iv = firstArg as SearchableViewModel
                val n = iv.api as ServiceHolder2
                val s = secondArg as String
                // Case 9: searches interests for the query with a limit of 200.
                val pi = (n.service as InterestsService).search(s, 200)
                val list = ((n.executor as CallExecutor).execute(pi) as InterestsRestResponse).interests
                val helper = iv.helper as InterestsHelper
                val i = helper.highlighter as Highlighter
                var list1: List<Any?>
                // No results gives one custom entry: the add_custom_interest_for text, a space,
                // and the highlighted query. Otherwise each interest name is highlighted against
                // the query.
                if (list == null || list.isEmpty()) {
                    val builder = SpannableStringBuilder().append(helper.getString(R.string.add_custom_interest_for)).append(" ").append(i.highlight(s, s))
                    list1 = listOf(CustomInterestResult(builder, s))
                } else {
                    list1 = list.map { ap -> InterestResult(ap, i.highlight(ap.name, s)) }
                }
                // The shared state list is cleared and refilled before the same results are
                // emitted, so the state list and the emitted results hold the same items.
                val p = iv.state as ArrayList<Any?>
                p.clear()
                p.addAll(list1)
                iv.emit(InterestResults(list1))
                return Unit
            }
            10 -> {
                // Case 10: turns the error into a message with the interests error mapper and
                // posts it as InterestError.
                val iv = firstArg as SearchableViewModel
                val helper = iv.helper as InterestsHelper
                val e = secondArg as Throwable
                val d = (helper.errorMapper as InputHelper).toErrorState(e).message
                ViewModelExt.post(iv, InterestError(d))
                return Unit
            }
            11 -> {
                (firstArg as SearchView).setQuery(secondArg as String, true)
                return Unit
            }
            12 -> {
                // Case 12: keeps the current advert and takes only status and status label from
                // the updated one. An offered advert also takes the boost, which is null when the
                // update is not offered. A current advert that is neither offered nor wanted
                // throws.
                val z = firstArg as MyAdvertViewModel
                val s = z.advert
                val updated = secondArg as AdvertModel
                var merged: AdvertModel
                if (s is OfferedAdvert) {
                    val offered = updated as? OfferedAdvert
                    merged = s.copy(boost = offered?.boost(), status = updated.status(), statusLabel = updated.statusLabel())
                } else {
                    if (s !is WantedAdvert) {
                        throw NoWhenBranchMatchedException()
                    }
                    merged = s.copy(status = updated.status(), statusLabel = updated.statusLabel())
                }
                z.advert = merged
                z.render()
                return Unit
            }
            13 -> {
                val viewModel = secondArg as MyAdvertViewModel
                if (firstArg is ListingsAdded) {
                    val b = firstArg.count
                    val strings = viewModel.strings
                    // Case 13: a count of exactly 1 picks the singular message; any other count
                    // picks the plural, so 3 gives extra_listings_added. Listings re-render, but a
                    // photo update only shows its message.
                    val s: String = if (b == 1) strings.getString(R.string.extra_listing_added) else strings.getString(R.string.extra_listings_added)
                    viewModel.showMessage(s)
                    viewModel.render()
                } else if (firstArg is PhotosUpdated) {
                    viewModel.showMessage(viewModel.strings.getString(R.string.photos_updated))
                }
                return Unit
            }
            14 -> {
                val hq = firstArg as SavedStateHandle
                val obj2: Any? = hq.get("savedDraft")
                // Case 14: restores or creates the draft, with showWanted taken from "args" only
                // when a new draft is built.
                var k = obj2 as MyAdvertsDraft?
                val y = secondArg as MyAdvertsViewModel2
                if (k == null) {
                    val args = hq.get<Any>("args")!! as MyAdvertsArgs
                    k = MyAdvertsDraft(args.showWanted)
                }
                y.draft = k
                hq.set("savedDraft", k)
                runCatching {
                    // Emits an empty first state (no rows, PageInfo(0, null, 6), flag true) and
                    // then the loading state. A failure in either emit is emitted as
                    // MyAdvertsError.
                    y.emit(MyAdvertsState2(emptyList(), emptyList(), PageInfo(0, null, 6), true))
                    y.emit(y.loadingState(true))
                }.onFailure { e ->
                    y.emit(MyAdvertsError(e))
                }
                return Unit
            }
            15 -> {
                // Case 15: swaps the updated advert into a copy of its list (offered or wanted),
                // rebuilds the rows and tracks how long that took.
                val y = firstArg as MyAdvertsViewModel2
                val currentTimeMillis = System.currentTimeMillis()
                val s = secondArg as AdvertModel
                val z = s is OfferedAdvert
                val list = if (z) y.offeredItems else y.wantedItems
                val arrayList = ArrayList<AdvertItem>()
                // Each item is copied into a new list, so the stored lists are not changed by the
                // replacement below.
                for (item in list) {
                    arrayList.add(item.copy())
                }
                val iterator3 = arrayList.iterator()
                // index ends as the position of the first item with the same advert id, or -1 if there
                // is none. With -1 the list is kept as it is.
                var index = 0
                while (true) {
                    if (iterator3.hasNext()) {
                        if (iterator3.next().advert.id == s.id()) {
                            break
                        } else {
                            index = index + 1
                        }
                    } else {
                        index = -1
                        break
                    }
                }
                if (index != -1) {
                    // The match is by advert id, and the new item takes the old item's position.
                    arrayList.set(index, y.toItem(s))
                }
                val dy = CollectionUtils3.newListBuilder()
                val yVar = y.headerSource
                val list2 = yVar.headers()
                if (list2 != null) {
                    dy.addAll(list2)
                }
                // The list holding the advert uses the updated copy and the other list its stored
                // items. Example: for a wanted advert the offered rows come from offeredItems and
                // the wanted rows from the updated copy. Header rows come before the offered rows.
                dy.addAll(y.toRows(if (z) arrayList else y.offeredItems))
                val collection = if (!z) arrayList else y.wantedItems
                val ka = MyAdvertsViewModel2.toState(y.merge(CollectionUtils3.build(dy), y.toRows(collection)), null)
                // Milliseconds become seconds; 250 ms gives 0.25.
                val f = (System.currentTimeMillis() - currentTimeMillis).toFloat() / 1000.0f
                y.analytics.trackTaskDuration("Single_Advert_In_My_Adverts_Loaded", f)
                return ka
            }
            16 -> {
                val hq = firstArg as SavedStateHandle
                // Case 16: "args" is required. A new draft is built only when no saved draft
                // exists.
                val i = hq.get<Any>("args")!! as ScreenArgs4
                val obj3: Any? = hq.get("savedDraft")
                var jd = obj3 as PreferencesDraft?
                val oc = secondArg as PreferencesViewModel
                if (jd == null) {
                    val advert = oc.advert() as AdvertDetails3
                    val ageRange = AgeRanges.from(advert.minAge, advert.maxAge)
                    val household = advert.household
                    val wanted = advert.isWanted
                    // z is true only for an offered advert that is not a whole property. The LGBTQ
                    // option additionally needs its remote flag to be on.
                    val z = !wanted && !advert.isWholeProperty()
                    val nfVar = oc.configHolder as FeatureManager
                    val showLgbtq = (!wanted && !advert.isWholeProperty() && nfVar.isEnabled("new_flatmate_prefs_lgbtq", "{\"uk\":true, \"us\":false, \"fr\":false}"))
                    var preferences = advert.flatmatePreferences
                    val d = AnyGender
                    if (preferences != null) {
                        // Stored preferences keep their gender only when z is true; in every other
                        // case the gender resets to AnyGender.
                        val gender = if (!z) d else preferences.gender
                        preferences = FlatmatePreferences2.copyWithDefaults(preferences, gender, false, false, null, false, false, false, false, 254)
                    }
                    if (preferences == null) {
                        // An advert with no stored preferences gets this default set, with
                        // AnyGender and NoPreference.
                        preferences = FlatmatePreferences2(d, false, true, NoPreference, false, false, false, false)
                    }
                    val minAge = ageRange.min
                    // A missing age becomes an input whose text is null, so the field starts
                    // empty.
                    val minAgeInput = TextInputState(minAge?.toString())
                    val maxAge = ageRange.max
                    val maxAgeInput = TextInputState(maxAge?.toString())
                    jd = PreferencesDraft(household, preferences, minAgeInput, maxAgeInput, advert.isWanted, showLgbtq)
                }
                oc.draft = jd
                hq.set("savedDraft", jd)
                // The screen is recorded on every run, including when the draft was restored.
                DraftAdvertStateDao.saveScreenForType(i.screen, i.section, i.source)
                oc.render(null)
                return Unit
            }
            17 -> {
                val hq = secondArg as SavedStateHandle
                // Case 17: a new prompt draft holds the user's saved adverts plus fromAdvert and
                // source from "args".
                var rf = hq.get<Any>("savedDraft") as RegistrationPromptDraft?
                val d = firstArg as FlowViewModel
                if (rf == null) {
                    val of = hq.get<Any>("args")!! as RegistrationArgs
                    val list = (d.userRepository as UserRepository).savedAdverts()
                    val bo = (d.userService as ServiceHolder3).stats()
                    if (!bo.isPremium && bo.advertCount < 1 && bo.wantedCount < 1) {
                        d.configHolder as ServiceHolder
                    }
                    rf = RegistrationPromptDraft(list, of.fromAdvert, of.source)
                }
                d.promptDraft = rf
                hq.set("savedDraft", rf)
                d.renderPrompt(null)
                return Unit
            }
            18 -> {
                // Case 18: restores or builds the registration form draft.
                val hq = secondArg as SavedStateHandle
                var og = hq.get<Any>("savedDraft") as RegistrationFormState2?
                val zg = firstArg as AccountViewModelDelegate
                if (og == null) {
                    // The registration screen is opened with RegistrationData (NavHostActivity): its
                    // country is the source and no step is chosen yet.
                    val ng = when (val args = hq.get<Any>("args")!!) {
                        is RegistrationData -> RegistrationArgs2(null, args.country)
                        else -> args as RegistrationArgs2
                    }
                    val d = ng.step
                    // The email is prefilled only when the starting step is ExistingAccountStep.
                    val s = if (d is ExistingAccountStep) d.email else null
                    // The "registration_sheet" flag decides between SheetLayout and
                    // FullScreenLayout. Case 19 reads that layout to choose between editing inline
                    // and navigating.
                    val z = (zg.configHolder as FeatureManager).isEnabled("registration_sheet", "{\"uk\":false, \"us\":false, \"fr\":false}")
                    val zh = if (z) SheetLayout else FullScreenLayout
                    og = RegistrationFormState2(d, s, ng.source as PinFormat?, zh)
                }
                zg.draft = og
                hq.set("savedDraft", og)
                zg.render(null)
                return Unit
            }
            19 -> return handleRegistrationEvent(result)
            20 -> {
                // Case 20: a new options draft copies category, title, items and multiSelect from
                // "args". Case 21 relies on multiSelect to choose its toggle behavior.
                val hq = secondArg as SavedStateHandle
                var dj = hq.get<Any>("savedDraft") as CategoryOptions?
                val oc = firstArg as SheetHandler
                if (dj == null) {
                    val zj = hq.get<Any>("args")!! as CategoryArgs
                    dj = CategoryOptions(zj.category, zj.title, zj.items, zj.multiSelect)
                }
                oc.state = dj
                val options = oc.state as CategoryOptions
                hq.set("savedDraft", options)
                oc.renderOptions()
                return Unit
            }
            21 -> return toggleMatchingItems(result)
            22 -> {
                // Case 22: passes the field change to the form and returns its result.
                return (firstArg as FormViewModel).onFieldChanged(secondArg as TextFieldState)
            }
            23 -> {
                // Case 23: a new photo draft's flag is true when the source differs from
                // DefaultPhotoSource.
                val hq = firstArg as SavedStateHandle
                var pr = hq.get<Any>("savedDraft") as PhotoPermissionDraft?
                val iv = secondArg as SearchableViewModel
                if (pr == null) {
                    val zr = hq.get<Any>("args")!! as PhotosArgs
                    val d = DefaultPhotoSource
                    pr = PhotoPermissionDraft(zr.source, zr.source != d)
                }
                iv.state = pr
                val p = iv.state as PhotoPermissionDraft
                hq.set("savedDraft", p)
                // Starts only while the view model reports itself active; otherwise the draft is
                // just stored.
                if (iv.isActive()) {
                    SearchableViewModel.start(iv)
                }
                return Unit
            }
            24 -> {
                val rs = firstArg as ActivityResult?
                val d: Any? = rs?.payload
                val iv = secondArg as SearchableViewModel
                // Case 24: a granted permission opens the camera. A denial opens settings only for
                // the default source when the permission is still missing. Other payloads are
                // ignored.
                if (d is PermissionGranted) {
                    iv.navigate(CameraNavigation)
                } else if (d is PermissionDenied) {
                    val p = iv.state as PhotoPermissionDraft
                    if (p.source is DefaultPhotoSource && !(iv.helper as PermissionChecker).hasPermission()) {
                        iv.navigate(SettingsNavigation)
                    }
                }
                return Unit
            }
            25 -> return updateEarliestSelection(result)
            26 -> return finishPhotoUpload(result)
            27 -> return selectMatchingItem(result)
            28 -> return resolveDraftTitle(result)
            else -> {
                // Default case (index 29 from invoke): restores or builds the matches draft,
                // renders, then launches a MatchRefresh through ViewModelExt.launch.
                val hq = secondArg as SavedStateHandle
                var uu = hq.get<Any>("savedDraft") as MatchesDraft?
                val hm = firstArg as MatchesViewModel
                if (uu == null) {
                    // z only records whether "args" were supplied; unlike other cases, missing
                    // "args" does not throw here.
                    val z = hq.get<Any>("args") as MatchesArgs? != null
                    val q = hm.userRepository as UserRepository
                    // With matching disabled the list is null. Otherwise only active matches whose
                    // country code matches the current region are kept.
                    val listS3 = if (RegionUtils.isMatchingDisabled()) null else {
                        val list = (q.matches() as Iterable<UserMatch>).filter { so ->
                            StringMatcher.matches(so.countryCode(), RegionUtils.region.getCountryCode()) && so.isActive()
                        }
                        val list2 = CollectionUtils2.toMutableList(list)
                        // The order is shuffled each time a new draft is built; a restored draft
                        // keeps its list. Then 5 are kept in compact mode and 10 otherwise, so 12
                        // eligible matches give a random 10.
                        Collections.shuffle(list2)
                        val count = if (RegionUtils.isCompact()) 5 else 10
                        CollectionUtils2.take(list2, count)
                    }
                    uu = MatchesDraft(listS3, z)
                }
                hm.draft = uu
                hq.set("savedDraft", uu)
                hm.render()
                val rs = ViewModelExt.wrap(MatchRefresh)
                val ay = ReceiverSuspendLambda(hm, null, 7)
                // The refresh starts only after the draft is stored and rendered. The final
                // argument 4 is passed as it stands.
                ViewModelExt.launch(hm, rs, WrappingSuspendLambda(ay, null, 12), null, 4)
                return Unit
            }
        }
    }
}
