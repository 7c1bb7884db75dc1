/*
 * Each SuspendAction pairs a target object with an integer label and runs one of thirty separate
 * actions on it: labels 0 to 28 each have their own branch, and every other label falls through to
 * a final branch. invoke builds a fresh instance around the given continuation and calls its
 * invokeSuspend with Unit, which switches on label, casts target to the type that branch expects,
 * and then updates drafts or state, emits events, or builds a sheet of list items. Several
 * branches read the "use_biometrics" flag from the "global_settings" preferences, where a missing
 * key counts as true. Several others keep a draft in a SavedStateHandle under "savedDraft" and
 * build a new one from "args" when none is stored.
 */
package unnamed

import android.text.TextUtils
import androidx.core.content.edit
import com.ralletix.App
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.business.advert.offered.AdOffered as Advert
import com.ralletix.model.business.ReorderDraft
import com.ralletix.viewmodel.FilterViewModel
import com.ralletix.model.data.dao.EventsDao as UsagePreferences
import dagger.hilt.android.EntryPointAccessors
import com.ralletix.spareroomuk.R
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.jvm.functions.Function1
import androidx.lifecycle.SavedStateHandle as SavedStateStore
import com.ralletix.model.business.PriceFormat.Monthly as PerMonthPriceFormat
import com.ralletix.model.business.PriceFormat.Weekly as PerWeekPriceFormat
import com.ralletix.model.business.PriceFormat.Default as AsAdvertisedPriceFormat

/**
 * Runs one of several view-model actions against [target]; [label] selects which one.
 */
class SuspendAction(
    val target: Any?,
    completion: CoroutineContinuation?,
    val label: Int
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    /**
     * Runs the action on a new instance that has the same target and label and the given
     * continuation, so this instance's fields stay as they are. Every branch except label 4
     * returns whatever invokeSuspend returns.
     */
    override fun invoke(completion: Any?): Any? {
        // The cast is to a non-null type, so a null or differently typed argument throws here,
        // before any action runs.
        val continuation = completion as CoroutineContinuation
        // Labels 0 to 28 pass through unchanged. Any other value, including negatives, becomes 29,
        // which matches no case in invokeSuspend and so reaches its final else branch.
        return when (label) {
            0 -> SuspendAction(target, continuation, 0).invokeSuspend(Unit)
            1 -> SuspendAction(target, continuation, 1).invokeSuspend(Unit)
            2 -> SuspendAction(target, continuation, 2).invokeSuspend(Unit)
            3 -> SuspendAction(target, continuation, 3).invokeSuspend(Unit)
            4 -> {
                SuspendAction(target, continuation, 4).invokeSuspend(Unit)
                // The result of invokeSuspend is discarded and CaptionCompleted is returned in its
                // place, which is the same value branch 4 returns itself.
                CaptionCompleted
            }
            5 -> SuspendAction(target, continuation, 5).invokeSuspend(Unit)
            6 -> SuspendAction(target, continuation, 6).invokeSuspend(Unit)
            7 -> SuspendAction(target, continuation, 7).invokeSuspend(Unit)
            8 -> SuspendAction(target, continuation, 8).invokeSuspend(Unit)
            9 -> SuspendAction(target, continuation, 9).invokeSuspend(Unit)
            10 -> SuspendAction(target, continuation, 10).invokeSuspend(Unit)
            11 -> SuspendAction(target, continuation, 11).invokeSuspend(Unit)
            12 -> SuspendAction(target, continuation, 12).invokeSuspend(Unit)
            13 -> SuspendAction(target, continuation, 13).invokeSuspend(Unit)
            14 -> SuspendAction(target, continuation, 14).invokeSuspend(Unit)
            15 -> SuspendAction(target, continuation, 15).invokeSuspend(Unit)
            16 -> SuspendAction(target, continuation, 16).invokeSuspend(Unit)
            17 -> SuspendAction(target, continuation, 17).invokeSuspend(Unit)
            18 -> SuspendAction(target, continuation, 18).invokeSuspend(Unit)
            19 -> SuspendAction(target, continuation, 19).invokeSuspend(Unit)
            20 -> SuspendAction(target, continuation, 20).invokeSuspend(Unit)
            21 -> SuspendAction(target, continuation, 21).invokeSuspend(Unit)
            22 -> SuspendAction(target, continuation, 22).invokeSuspend(Unit)
            23 -> SuspendAction(target, continuation, 23).invokeSuspend(Unit)
            24 -> SuspendAction(target, continuation, 24).invokeSuspend(Unit)
            25 -> SuspendAction(target, continuation, 25).invokeSuspend(Unit)
            26 -> SuspendAction(target, continuation, 26).invokeSuspend(Unit)
            27 -> SuspendAction(target, continuation, 27).invokeSuspend(Unit)
            28 -> SuspendAction(target, continuation, 28).invokeSuspend(Unit)
            else -> SuspendAction(target, continuation, 29).invokeSuspend(Unit)
        }
    }

    /**
     * The result argument is never read. Only label picks the behaviour, and a target of the wrong
     * runtime type makes the branch's first cast throw ClassCastException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                val viewModel: BaseViewModel = target as ScreenEventsViewModel
                // The state is reset before the event is sent, so the state is already INITIAL
                // when OpenScreenEvent goes out.
                viewModel.updateState(ScreenStateUpdates.INITIAL)
                viewModel.sendEvent(OpenScreenEvent)
                Unit
            }
            1 -> {
                (target as AdvertDraftHandler).sendEvent(AdvertDraftEvent)
                Unit
            }
            2 -> {
                val viewModel = target as ScreenViewModel2
                // Mode 0 is Context.MODE_PRIVATE.
                val sharedPreferences = App.instance.getSharedPreferences("global_settings", 0)
                val useBiometrics = sharedPreferences.getBoolean("use_biometrics", true)
                val pair =
                    if (useBiometrics) (viewModel.credentialsDao as CredentialsDao).storedCredentials() else Pair(null, null)
                val usr = pair.first as String?
                val pass = pair.second as String?
                val secure = (viewModel.helper as PaymentsWalletOptions).isBiometricsAvailable()
                val user = (viewModel.sessionManager as SessionManager2).user
                // This is false when no user is signed in. Otherwise it is true only when the
                // signed-in user's email equals the stored username exactly.
                val cuser = user != null && user.email == usr
                if (useBiometrics && secure && !usr.isNullOrBlank() && cuser && !pass.isNullOrBlank()) {
                    PasswordInput(pass)
                } else NoStoredLogin
            }
            3 -> {
                val viewModel = target as SheetHandler
                val sharedPreferences = App.instance.getSharedPreferences("global_settings", 0)
                val useBiometrics = sharedPreferences.getBoolean("use_biometrics", true)
                val resources: ResourceProvider = viewModel.dependency as BiometricsResources
                // Builds six rows in this order: spacing, explanation header, spacing, divider,
                // then the ON and OFF radio options. ON is checked when the flag is true and OFF
                // when it is false, so exactly one option is checked.
                BiometricsSheetState(
                    listOf<BiometricsItem>(
                        BiometricsSpaceItem(
                            BiometricsItemId.TOP_SPACING, resources.dimension(R.dimen.margin)
                        ),
                        BiometricsHeaderItem(
                            HeaderContent(
                                resources.string(R.string.biometrics_explanation)
                            )
                        ),
                        BiometricsSpaceItem(
                            BiometricsItemId.HEADER_SPACING, resources.dimension(R.dimen.margin)
                        ),
                        BiometricsDividerItem(),
                        BiometricsOptionItem(
                            BiometricsItemId.ON,
                            RadioButtonConfig(
                                resources.string(R.string.on_text),
                                useBiometrics, null, false, false, null, null, 2044
                            )
                        ),
                        BiometricsOptionItem(
                            BiometricsItemId.OFF,
                            RadioButtonConfig(
                                resources.string(R.string.off_text),
                                !useBiometrics, null, false, false, null, null, 2044
                            )
                        )
                    )
                )
            }
            4 -> {
                val viewModel = target as SheetHandler
                val setup = viewModel.state as SortState
                // Passes the state's filePath and label straight into the event. The state must be
                // a SortState, or the cast throws.
                viewModel.sendEvent(NewCaption(setup.filePath, setup.label))
                CaptionCompleted
            }
            5 -> {
                (target as ScreenEventsViewModel).sendEvent(FollowUpEvent)
                Unit
            }
            6 -> {
                val viewModel = target as ConversationViewModel
                val draft = viewModel.draft
                val state = draft.state
                // A send happens only when the draft is in neither the sending nor the sent state
                // and canSend is true. Otherwise the draft is only updated, with a different set
                // of arguments and no send.
                if (state !is DraftSending && state !is DraftSent && draft.canSend) {
                    ConversationViewModel.updateDraft(viewModel, false, false, true, 3)
                    viewModel.send()
                } else {
                    ConversationViewModel.updateDraft(viewModel, false, true, true, 1)
                }
                Unit
            }
            7 -> {
                val viewModel = target as FilterViewModel4
                val draft = viewModel.draft as FilterDraft
                val state = draft.state
                // FilterIncompleteEvent is sent unless the draft is saving, saved or discarded.
                // confirm is called only in those three states.
                if (state !is FilterSaving && state !is FilterSaved && state !is FilterDiscarded)
                    viewModel.sendEvent(FilterIncompleteEvent) else viewModel.confirm()
                Unit
            }
            8 -> {
                val viewModel = target as ScreenViewModel2
                val draft = viewModel.editDraft as EditDraft
                // MinimumStep and MaximumStep both lead to a RangeStep holding the current minimum
                // and maximum. DetailsStep leads to SummaryStep. Either way publishDraft pushes
                // the new step. Any other step closes the edit and sends EditFinishedEvent
                // instead.
                when (draft.step) {
                    is MinimumStep, is MaximumStep -> {
                        draft.step = RangeStep(draft.minimum, draft.maximum)
                        viewModel.publishDraft()
                    }
                    is DetailsStep -> {
                        draft.step = SummaryStep
                        viewModel.publishDraft()
                    }
                    else -> {
                        viewModel.updateState(EditStateUpdates.CLOSED)
                        viewModel.sendEvent(EditFinishedEvent)
                    }
                }
                Unit
            }
            9 -> {
                val viewModel = target as FilterViewModel5
                val draft = viewModel.draft as EmailChangeDraft
                val email = draft.email
                // An email that fails validation opens a dialog and makes no network call, and the
                // dialog's result is this branch's result.
                if (AuthErrorMapper.validateEmail(email) != EmailValid) {
                    viewModel.withDialog(
                        FilterViewModel5.dialogState(
                            viewModel,
                            false,
                            true,
                            true,
                            DateFormatter.today(),
                            false,
                            17
                        )
                    )
                } else {
                    // The blocking call runs inside runCatching. A thrown exception, including one
                    // from the !! on a null token or null email, is caught as a failure. A null
                    // body gives a null response without a failure.
                    val result = runCatching {
                        (viewModel.source as AccountService).updateEmail(
                            (viewModel.userToken as String?)!!,
                            draft.email!!
                        ).execute().body()
                    }
                    val response = result.getOrNull()
                    // needsVerification is checked before isSuccessful, so a response that reports
                    // both leads to EmailChangedEvent.
                    if (response != null && response.needsVerification()) {
                        viewModel.sendEvent(EmailChangedEvent)
                    } else {
                        if (response != null && response.isSuccessful()) {
                            // Returns the dialog's result directly and skips the
                            // EmailChangeHandled value at the end of the branch.
                            return viewModel.withDialog(
                                FilterViewModel5.dialogState(
                                    viewModel,
                                    false,
                                    true,
                                    true,
                                    DateFormatter.today(),
                                    true,
                                    1
                                )
                            )
                        }
                        // A failed or null response is reported as signed-out when there is no
                        // user. Otherwise the failure event carries the caught exception, or a new
                        // Exception when the call returned without throwing.
                        if ((viewModel.sessionManager as SessionManager2).user == null) {
                            viewModel.sendEvent(EmailChangeSignedOutEvent)
                        } else {
                            viewModel.sendEvent(
                                EmailChangeFailedEvent(
                                    result.exceptionOrNull() ?: Exception()
                                )
                            )
                        }
                    }
                    // Returned after the verification path and after both failure paths.
                    EmailChangeHandled
                }
            }
            10 -> {
                val viewModel = target as ScreenViewModel2
                // A draft stored earlier in this handle is reused. The credential check further
                // down runs only when none was stored.
                val savedDraft = (viewModel.sessionManager as SavedStateStore).get("savedDraft") as TextFieldState?
                val stored = viewModel.credentialsDao as CredentialsDao
                val savedState = viewModel.sessionManager as SavedStateStore
                // With no stored draft, the email comes from the args, unless it is null or blank,
                // in which case the stored username is used. That lookup happens whatever the
                // biometrics flag says.
                val draft = if (savedDraft == null) {
                    val args = savedState.get<Any>("args")!! as Args2
                    val email = args.email
                    TextFieldState(
                        if (email.isNullOrBlank()) stored.storedCredentials().first as String? else email,
                        args.source
                    )
                } else savedDraft
                viewModel.draft = draft
                // Writes the draft back under "savedDraft", so a later run of this branch takes
                // the restore path and skips the credential check.
                savedState.set("savedDraft", draft)
                viewModel.storeDraft()
                // Only a freshly built draft leads to a login event, so restoring a draft never
                // sends BiometricLoginEvent or ManualLoginEvent again.
                if (savedDraft == null) {
                    val sharedPreferences = App.instance.getSharedPreferences("global_settings", 0)
                    val useBiometrics = sharedPreferences.getBoolean("use_biometrics", true)
                    // With the flag off, the credentials are null, so both rUsr and rPass are null
                    // and the manual path is taken.
                    val boundCreds = if (useBiometrics) stored.storedCredentials() else null
                    val rUsr = boundCreds?.first as String?
                    val rPass = boundCreds?.second as String?
                    val legacyBind =
                        !TextUtils.equals((viewModel.draft as TextFieldState).email, rUsr)
                    val secure = (viewModel.helper as PaymentsWalletOptions).isBiometricsAvailable()
                    if (useBiometrics && secure && !rUsr.isNullOrBlank() && !rPass.isNullOrBlank() && !legacyBind) {
                        (viewModel.draft as TextFieldState).credentialsChecked = true
                        // Both paths mark the credentials as checked and store the draft before
                        // sending an event. Only the event differs.
                        viewModel.storeDraft()
                        viewModel.sendEvent(
                            BiometricLoginEvent(rUsr, rPass)
                        )
                    } else {
                        (viewModel.draft as TextFieldState).credentialsChecked = true
                        viewModel.storeDraft()
                        viewModel.sendEvent(
                            ManualLoginEvent
                        )
                    }
                }
                Unit
            }
            11 -> {
                (target as NoticeViewModel).sendEvent(NoticeDismissedEvent)
                Unit
            }
            12 -> {
                val viewModel = target as FeaturedAdsAdvertDetailsHandler
                val selection = viewModel.bidState
                // The "use default bid" box is toggled first, and the bid is refreshed only when it
                // is ticked, from the current campaign bid.
                selection.useDefault = !selection.useDefault
                if (selection.useDefault) {
                    val amount = viewModel.campaignBid.amount
                    // Unticking the box leaves the previously formatted amount as it was.
                    selection.formattedAmount = CurrencyUtils.formatNumber(viewModel.currencyUtils, amount)
                }
                // The branch returns what buildItems returns, not Unit.
                viewModel.buildItems()
            }
            13 -> {
                val viewModel = target as LabelViewModel
                // Reuses the saved search draft. Only when there is none is a new one built from
                // the "args" label id, with edited set to false.
                var draft = (viewModel.savedState as SavedStateStore).get("savedDraft") as LabelSearchState?
                if (draft == null) {
                    val args = (viewModel.savedState as SavedStateStore).get<Any>("args")!! as LabelArgs
                    draft = LabelSearchState()
                    draft.labelId = args.labelId
                    draft.edited = false
                }
                viewModel.searchDraft = draft
                val savedState = viewModel.savedState as SavedStateStore
                // Stores the draft in the handle again, so later runs of this branch find it.
                savedState.set("savedDraft", viewModel.searchDraft as LabelSearchState)
                // The search runs only when isReady reports true. Otherwise the draft is only set
                // up and stored.
                if (viewModel.isReady()) viewModel.search()
                Unit
            }
            14 -> {
                (target as ScreenViewModel2).sendEvent(ContinueEvent)
                Unit
            }
            15 -> {
                val viewModel = target as AdvertHandler
                viewModel.sendEvent(
                    ShowMessageEvent((viewModel.resources as SharedResources).string(R.string.profile_updated))
                )
                Unit
            }
            16 -> {
                val viewModel = target as AdvertPreviewController
                // The string is formatted with an empty argument array.
                viewModel.showMessage(
                    viewModel.strings.format(
                        R.string.advert_boosted, *arrayOfNulls<Any>(0)
                    )
                )
                // Copies the advert with eligibleForBoost set to false, then render draws the
                // updated advert. The cast throws if the advert is of any other type.
                viewModel.advert = (viewModel.advert as com.ralletix.model.business.advert.offered.AdOffered).copy(
                    eligibleForBoost = false
                )
                viewModel.render()
                Unit
            }
            17 -> {
                // Here target is the application itself, and its context is used to reach a Hilt
                // entry point that supplies the usage preferences.
                val usagePreferences = (EntryPointAccessors.fromApplication(
                    (target as App).applicationContext,
                    UsageEntryPoint::class.java
                ) as AppModule).usagePreferences()
                val today = LocalDate.now()
                // The install counts as new when the "last_date_of_usage" key is absent.
                val newInstall = !usagePreferences.preferences().contains("last_date_of_usage")
                // A missing date falls back to today, which makes the day difference zero.
                val lastDate = usagePreferences.readDate("last_date_of_usage") ?: today
                val diff = ChronoUnit.DAYS.between(lastDate, today)
                // A write happens once per new calendar day. For example, if the last use was
                // three days ago, diff is 3, today's date is stored and the count goes up by one,
                // not three. A new install writes even though diff is 0. A last date later than
                // today gives a negative diff and no write.
                if (newInstall || diff > 0L) usagePreferences.preferences().edit {
                    putString("last_date_of_usage", DateUtils.formatIsoDate(today))
                    putInt("days_of_usage", usagePreferences.readInt("days_of_usage") + 1)
                }
                val jobs = GlobalJobs.current
                // The shared jobs are reset before StartupJob is launched, so the job starts on a
                // freshly reset instance.
                jobs.reset()
                jobs.launch(StartupJob(jobs, null))
                Unit
            }
            18 -> {
                val viewModel = target as FilterViewModel6
                val draft = viewModel.draft as RequestDraft2
                // Replaces the draft's value with a newly created one and then returns the flow to
                // its START step.
                draft.value = (viewModel.source as DraftFactory).create()
                viewModel.moveTo(RequestStep.START)
                Unit
            }
            19 -> {
                val viewModel = target as StepsViewModel
                val draft = viewModel.draft as StepsDraft
                // DetailsInput, AddressInput and ContactInput move on only when their form is
                // valid and otherwise send InvalidInputEvent. ReviewStep becomes DoneStep and then
                // calls goTo(null). IntroStep and DoneStep only send InvalidInputEvent.
                when (val step = draft.step) {
                    is DetailsInput -> if (step.form.isValid())
                        viewModel.next() else viewModel.sendEvent(InvalidInputEvent)
                    is AddressInput -> if (step.form.isValid())
                        viewModel.next() else viewModel.sendEvent(InvalidInputEvent)
                    is ContactInput -> if (step.form.isValid())
                        viewModel.next() else viewModel.sendEvent(InvalidInputEvent)
                    is ReviewStep -> {
                        draft.step = DoneStep
                        viewModel.goTo(null)
                    }
                    is IntroStep, is DoneStep -> viewModel.sendEvent(InvalidInputEvent)
                }
                Unit
            }
            20 -> {
                val viewModel = target as FormViewModel
                val form = viewModel.form as FilterSortDefault
                val password = form.password
                // The length check is made here, before any network call. A null or blank
                // password, or one shorter than MIN_LENGTH, opens the dialog instead.
                val validation =
                    if (!password.isNullOrBlank() && password.length >= PasswordValidator2.MIN_LENGTH) PasswordLengthValid else PasswordLengthInvalid
                if (validation == PasswordLengthValid) {
                    // A null body fails at the !!, and that failure is caught. A successful update
                    // saves the new password under the current user's email. An unsuccessful one
                    // throws while a user is signed in, or yields PasswordChangedSignedOut when
                    // none is.
                    val options = runCatching<PasswordChangeResult> {
                        val updated = (viewModel.accountService as AccountService).updatePassword(
                            (viewModel.userToken as String?)!!,
                            form.password!!
                        ).execute().body()!!.isSuccessful()
                        val sessionManager = viewModel.sessionManager as SessionManager2
                        if (updated) {
                            val newPassword = form.password!!
                            (viewModel.credentialStore as CredentialsDao).save(
                                sessionManager.user?.email,
                                newPassword
                            )
                            PasswordChanged(newPassword)
                        } else {
                            if (sessionManager.user != null) throw Exception()
                            PasswordChangedSignedOut
                        }
                    }
                    // Exactly one event follows: the success value, or PasswordChangeFailed
                    // carrying whatever was thrown inside the block.
                    options.onSuccess { viewModel.sendEvent(it) }
                    options.exceptionOrNull()?.let { viewModel.sendEvent(PasswordChangeFailed(it)) }
                    PasswordChangeHandled
                } else {
                    // The dialog's result becomes this branch's result in place of
                    // PasswordChangeHandled.
                    viewModel.withDialog(
                        FormViewModel.passwordDialogState(
                            viewModel, false, true, true, DateFormatter.today(), 1
                        )
                    )
                }
            }
            21 -> {
                // A null target, a null outcome, or any outcome other than success or cancelled
                // gives PendingResult.
                when ((target as ActivityResult2?)?.outcome) {
                    is OutcomeSuccess -> SuccessResult
                    is OutcomeCancelled -> CancelledResult
                    else -> PendingResult
                }
            }
            22 -> {
                (target as AdvertHandler).reload()
                Unit
            }
            23 -> {
                (target as ScreenEventsViewModel).sendEvent(DoneEvent)
                Unit
            }
            24 -> {
                val viewModel = target as LabelViewModel2
                val dy = viewModel.draft as LabelDraft2
                // LabelReady submits at once. LabelEditing and LabelPicking submit only when their
                // content or selection is complete. Every other step, and every incomplete one,
                // sends LabelIncompleteEvent.
                when (val step = dy.step) {
                    is LabelReady -> viewModel.submit()
                    is LabelEditing -> if (step.content.isComplete())
                        viewModel.submit() else viewModel.sendEvent(LabelIncompleteEvent)
                    is LabelPicking -> if (step.selection.isComplete())
                        viewModel.submit() else viewModel.sendEvent(LabelIncompleteEvent)
                    else -> viewModel.sendEvent(LabelIncompleteEvent)
                }
                Unit
            }
            25 -> {
                val viewModel = target as SheetHandler
                // The three options are checked by comparing the loaded price format with each
                // format type, so at most one option is checked. The rows follow the same layout
                // as the biometrics sheet.
                val priceFormat = (viewModel.state as UserPreferencesStore).loadPriceFormat()
                val resources: ResourceProvider = viewModel.dependency as SharedResources
                PriceFormatSheetState(
                    listOf<PriceFormatItem>(
                        PricingSpaceItem(
                            PriceFormatItemId.TOP_SPACING, resources.dimension(
                                R.dimen.margin
                            )
                        ),
                        HeaderItem6(
                            HeaderContent(
                                resources.string(R.string.budget_rent_format_desc)
                            )
                        ),
                        PricingSpaceItem(
                            PriceFormatItemId.HEADER_SPACING, resources.dimension(
                                R.dimen.margin
                            )
                        ),
                        ConversationItem.Divider(),
                        LabelFormatter.optionItem(
                            PriceFormatItemId.PER_MONTH,
                            resources.string(R.string.always_per_month),
                            priceFormat is PerMonthPriceFormat
                        ),
                        LabelFormatter.optionItem(
                            PriceFormatItemId.PER_WEEK,
                            resources.string(R.string.always_per_week),
                            priceFormat is PerWeekPriceFormat
                        ),
                        LabelFormatter.optionItem(
                            PriceFormatItemId.AS_ADVERTISED,
                            resources.string(R.string.as_advertised),
                            priceFormat is AsAdvertisedPriceFormat
                        )
                    )
                )
            }
            26 -> {
                (target as ScreenViewModel2).sendEvent(BackEvent)
                Unit
            }
            27 -> {
                val viewModel = target as DividerItem4
                val appModule = EntryPointAccessors.fromApplication(viewModel.context, ReactivationEntryPoint::class.java) as AppModule
                val conversionDao = ConversionDao(0)
                val sessionManager = appModule.requestClientProvider.get() as SessionManager2
                val userRestService = appModule.userRestService()
                val httpClient = appModule.httpClient()
                val userPreferences = appModule.userPreferencesProvider.get() as UserPreferencesStore
                // A missing user id becomes an empty string, and a missing affiliate id likewise
                // becomes an empty string.
                val userId = sessionManager.userId() ?: ""
                val affiliateId = conversionDao.preferences.value.getString("affiliate_id", "") ?: ""
                // The request runs synchronously. If it throws, the exception leaves this branch
                // before the handler is called and before the preference is cleared.
                val response = httpClient.execute(
                    userRestService.reactivate(
                        userId,
                        ReactivationRequest(AffiliateInfo(affiliateId))
                    )
                ) as ReactivationResponse
                viewModel.reactivationHandler.handleResult(response.message())
                // With commit = true, the change is written synchronously through commit().
                userPreferences.userPreferences().edit(commit = true) {
                    putBoolean("user_reactivated_after_3months", false)
                }
                Unit
            }
            28 -> {
                val viewModel = target as SheetHandler
                val args = viewModel.state as ReorderDraft
                val fromPhotoId = args.fromFilePath
                val resources: ResourceProvider = viewModel.dependency as ReorderRowsBuilder
                val photos = args.photos
                val size = photos.size
                // Builds one row per photo, labelled by position. With four photos the labels are
                // top, position 2, position 3 and bottom. A single photo matches index 0 first and
                // is labelled top. Only the photo whose id equals fromFilePath gets the
                // check-circle icon, and every other row gets 0 as its icon.
                PhotoPositionSheetState(
                    photos.mapIndexed { index, photo ->
                        val photoId = photo.id
                        PhotoPositionItem(
                            PhotoKey(photoId),
                            photoId,
                            OptionContent(
                                when (index) {
                                    0 -> resources.string(R.string.top)
                                    size - 1 -> resources.string(R.string.bottom)
                                    else -> resources.formatString(R.string.position_number, index + 1)
                                },
                                null, null, null, null,
                                if (fromPhotoId == photoId) R.drawable.ic_check_circle else 0,
                                resources.color(R.color.pizzaz_to_carrot_orange),
                                null, false, false, false, 16286
                            )
                        )
                    }
                )
            }
            else -> {
                (target as ReviewViewModel).sendEvent(
                    ReviewEvent
                )
                // Reached for label 29, as invoke maps it, and for any other label that matches no
                // case above.
                Unit
            }
        }
    }
}
