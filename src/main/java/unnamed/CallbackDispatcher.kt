/*
 * Passes values from observed state streams to the screens and sheets that react to them. One
 * constructor carries an integer kind and a receiver, and onChanged uses that kind to choose a
 * branch. Each branch casts the incoming value and the receiver to the types it expects. It then
 * either hands work to a view model store, updates a view binding, posts a result to a shared view
 * model, navigates, or dismisses the receiver. The kind never changes after construction, so a
 * dispatcher built with a kind that does not match its receiver or its values fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri

import com.google.android.gms.maps.SupportMapFragment
import com.ralletix.spareroomuk.R
import com.ralletix.ui.filters.screen.FilterMapsFragment
import com.ralletix.ui.postAdvertLanding.PostAdvertLandingFragment
import com.ralletix.ui.registration.RegistrationFragment
import com.ralletix.ui.screen.AdvertDetailsMapFragment
import com.ralletix.ui.screen.PostAdvertFlowFragment
import com.ralletix.ui.screen.PostAdvertFragment
import com.ralletix.ui.postAdvertSheet.PostAdvertSheetViewModel
import com.ralletix.viewmodel.PostAdvertViewModel
import com.ralletix.viewmodel.NotesViewModel
import com.ralletix.ui.whoIsInterested.WhoIsInterestedFragment
import com.ralletix.ui.screen.NotesBottomSheet
import unnamed.BaseBottomSheetFragment as BaseBottomSheet
import com.ralletix.model.business.fads.AdvertDraft

// Routes an observed value to the handler selected by [kind], using [target] as the receiver.
class CallbackDispatcher(val kind: Int, val target: Any) : StateObserver2 {
    /**
     * Most branches cast the event first and the target second, so a wrong pairing throws before
     * any side effect. Branches 6 and 12 skip the event cast and pass the value on unchanged, null
     * included.
     */
    override fun onChanged(event: Any?) {
        val v = target
        // Kinds 0 through 25 have their own branches. Any other value, negative ones included,
        // falls to the else branch, which expects a WhoIsInterestedFragment.
        when (kind) {
            0 -> {
                val selection = event as ListingAction
                val fragment = v as BillingPeriodFragment
                val selected = selection as OptionSelected?
                val category = selected?.category as BillingPeriodCategory?
                if (category != null) {
                    val viewModel = fragment.viewModel()
                    // The non-null assertion cannot fail here, because a non-null category can
                    // only come from a non-null selected.
                    val billingPeriod = (selected!!.option.id as BillingPeriodId).billingPeriod
                    val store = viewModel.store
                    // Only a selection whose category is a billing period reaches the store,
                    // carrying the billing period taken from the chosen option's id.
                    store.launch(StoreTask(store, billingPeriod, null, 7))
                }
            }
            1 -> {
                val state = event as FlagMapState?
                val controller = v as BankSelectionController
                // A null state is ignored, so the selection keeps whatever state it last received.
                if (state != null) {
                    val selection = controller.selection
                    // The new state is stored on the selection before any bank is disabled.
                    selection.state = state
                    // Disable every bank whose flag is explicitly false
                    val disabled = Bank.values().indices.filter { index ->
                        val bank = Bank.values()[index]
                        // Only an explicit false disables a bank. A missing key yields null, which
                        // is not equal to false. For example, with flags {a: true, c: false} and
                        // banks a, b, c, only index 2 is disabled.
                        state.flags[bank.key()] == false
                    }
                    // This branch only disables. A bank disabled by an earlier state is not
                    // re-enabled here when a later state flips its flag.
                    for (index in disabled) {
                        selection.disable(index)
                    }
                }
            }
            2 -> {
                val state = event as MapState
                val fragment = v as AdvertDetailsMapFragment
                // Map states other than MapLoaded leave the screen untouched.
                if (state is MapLoaded) {
                    val location = state.location
                    val binding = fragment.binding!! as MapBinding
                    // The overlay gradient runs from bottom to top through Gradients.fadeColors
                    // and is built anew on every loaded state.
                    val drawable = GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        Gradients.fadeColors
                    )
                    binding.gradient.background = drawable
                    // The binding is read again through a non-null assertion, so this throws if
                    // the fragment's binding has already been cleared.
                    val mapFragment = (fragment.binding!! as MapBinding)
                        .mapFragment.getFragment<SupportMapFragment>()
                    // Map setup is tied to the lifecycle of the inner SupportMapFragment, with the
                    // outer fragment and the loaded location passed along.
                    ViewUtils.launchInLifecycle(mapFragment, MapSetupTask(mapFragment, fragment, location, null))
                }
            }
            3 -> {
                val result = event as AdvertPromptResult
                val fragment = v as PostAdvertFlowFragment
                when (result) {
                    is AdvertPromptDismissed -> fragment.finishFlow()
                    is AdvertPromptConfirmed -> {
                        // A confirmed prompt submits only when the store's state already holds an
                        // advert. Otherwise the store is told the advert is not ready.
                        val store = (fragment.postAdvertViewModel.value as PostAdvertViewModel).store
                        if ((store.state as AdvertState2).advert != null) {
                            store.launch(SubmitAdvertTask(store, null, 2))
                        } else {
                            store.send(AdvertNotReady)
                        }
                    }
                }
            }
            4 -> {
                val result = event as PasswordResult
                val fragment = v as PasswordConfirmFragment
                // Loading is switched off first for every result, including any result type that
                // none of the branches below handles.
                fragment.setLoading(false)
                if (result is BiometricPromptRequested) {
                    // The biometric prompt is shown with an empty title string and the request
                    // carried by the result.
                    fragment.biometricsHelper.showPrompt(fragment, "", result.request)
                } else if (result is Authenticated) {
                    val authEvent = result.event
                    val viewModel = fragment.authViewModel.value as AuthViewModel
                    // The authentication event is posted to the shared view model before the
                    // dialog dismisses itself.
                    viewModel.results.post(authEvent)
                    fragment.dismiss()
                } else if (result is EmptyPassword) {
                    val binding = fragment.binding!! as PasswordConfirmBinding
                    val message = fragment.getString(R.string.empty_password)
                    // Empty and incorrect passwords both show their message as the error on the
                    // same input layout.
                    binding.passwordInputLayout.error = message
                } else if (result is IncorrectPassword) {
                    val binding = fragment.binding!! as PasswordConfirmBinding
                    val message = fragment.getString(R.string.incorrect_password)
                    binding.passwordInputLayout.error = message
                } else if (result is AuthenticationFailed) {
                    // The translator receives the raw error together with a fallback message, and
                    // the message it returns is what the snackbar shows.
                    val translated = fragment.errorTranslator.toErrorState(
                        result.error,
                        message = fragment.getString(R.string.failed_to_authenticate)
                    )
                    val layout = (fragment.binding!! as PasswordConfirmBinding).snackbarCoordinatorLayout
                    Snackbars.show(layout, translated.message)
                }
            }
            5 -> {
                val result = event as DatePicked
                val fragment = v as DateFilterFragment
                if (result is DatePicked) {
                    val viewModel = fragment.viewModel()
                    val date = result.date
                    val store = viewModel.store
                    // This date filter goes through store.update, while the similar date branch
                    // (kind 8) uses launchLatest.
                    store.update(StoreTask(date, store, null, 28))
                }
            }
            6 -> {
                (v as EventSink).emit(event)
            }
            7 -> {
                val result = event as ActionSheetResult
                val fragment = v as ActionSheetFragment
                if (result is ActionCompleted) {
                    // The refresh goes through launchSafely, and any failure is handed to
                    // ErrorLogger. The sheet is dismissed right after this call.
                    val interactor = (fragment.resultViewModel.value as ActionViewModel).repository.interactor
                    Extensions.launchSafely(
                        interactor,
                        block = RefreshTask(interactor, null, 1),
                        onError = ErrorLogger(7)
                    )
                    fragment.dismiss()
                } else if (result is ActionFailed) {
                    val message = result.message
                    val binding = fragment.binding!! as ActionSheetBinding
                    // On failure the action button's colour is set again and the message is shown
                    // in the sheet's coordinator.
                    binding.actionButton.setButtonColor(R.color.pizzaz_to_carrot_orange, false)
                    val coordinator = (fragment.binding!! as ActionSheetBinding).coordinator
                    Snackbars.show(coordinator, message)
                }
            }
            8 -> {
                val result = event as DatePicked
                val fragment = v as DateSelectionFragment
                if (result is DatePicked) {
                    val viewModel = fragment.viewModel()
                    val date = result.date
                    val store = viewModel.store
                    // The picked date goes to the store through launchLatest.
                    store.launchLatest(DateTask(date, store, null, 10))
                }
            }
            9 -> {
                val screenEvent = event as ScreenEvent
                val fragment = v as EditListingFragment
                val store = fragment.viewModel().store
                // The event is handled only while a listing is loaded. Pending store jobs are
                // cancelled before the new event task is launched.
                if ((store.listing as ListingState?) != null) {
                    store.cancelJobs()
                    store.launch(EditEventTask(screenEvent, store, null, 1))
                }
            }
            10 -> {
                val state = event as StatsState
                val fragment = v as StatsFragment
                if (state is StatsLoaded) {
                    val stats = state.stats
                    // A non-empty list hides the info view and shows the list. An empty list hides
                    // the list and shows one info item built from the nothing_to_show and no_stats
                    // strings with the list icon.
                    if (stats.isNotEmpty()) {
                        val binding = fragment.binding!! as StatsBinding
                        ViewUtils.hide(binding.infoView)
                        fragment.showList(true)
                        // The list is submitted with a null second argument.
                        fragment.adapter.submitList(stats, null)
                    } else {
                        fragment.showList(false)
                        val info = InfoItem(
                            fragment.getString(R.string.nothing_to_show),
                            fragment.getString(R.string.no_stats),
                            R.drawable.ic_list,
                            null
                        )
                        val binding = fragment.binding!! as StatsBinding
                        val items = listOf(info)
                        val infoView = binding.infoView
                        infoView.bind(items)
                        ViewUtils.show(infoView)
                    }
                }
            }
            11 -> {
                val selection = event as ListingAction
                val fragment = v as FilterMapsFragment
                val selected = selection as OptionSelected?
                val category = selected?.category as MapCategory?
                if (category is RadiusCategory) {
                    fragment.onRadiusChanged((selected!!.option.id as RadiusId).radius)
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                (v as LiveEventData<Any?>).setValue(event)
            }
            13 -> {
                val result = event as UpgradePromptResult
                val fragment = v as UpgradePromptFragment
                // Only login and upgrade requests act. Shown and closed results are deliberately
                // no-ops.
                when (result) {
                    is LoginRequested -> fragment.openLogin()
                    is UpgradeRequested -> fragment.openUpgrade()
                    is UpgradePromptShown, is UpgradePromptClosed -> Unit
                }
            }
            14 -> {
                val result = event as NotesResult
                val fragment = v as NotesBottomSheet
                // As in kind 4, loading is cleared before the result is examined.
                fragment.setLoading(false)
                when (result) {
                    is NotesSaved -> {
                        val viewModel = fragment.resultViewModel.value as NotesViewModel
                        // Saved notes are wrapped in NotesUpdated and posted, the save is tracked,
                        // and then the sheet is dismissed. An error keeps the sheet open and shows
                        // the message.
                        viewModel.results.post(NotesUpdated(result.notes))
                        fragment.analytics().track(NotesAnalytics.SAVED)
                        fragment.dismiss()
                    }
                    is NotesError -> {
                        val coordinator = (fragment.binding!! as NotesBottomSheetBinding).coordinator
                        Snackbars.show(coordinator, result.message)
                    }
                }
            }
            15 -> {
                val result = event as FilterOptionsResult
                val sheet = v as FilterOptionsSheet
                // The lazy view model is read only when an option result arrives.
                val viewModelLazy = sheet.resultViewModel
                if (result is SingleOptionChosen) {
                    val viewModel = viewModelLazy.value as FiltersViewModel
                    // Single and multiple choices are posted as different result types, and the
                    // sheet is dismissed after either one.
                    viewModel.results.post(OptionSelected(result.category, result.option))
                    sheet.dismiss()
                } else if (result is MultipleOptionsChosen) {
                    val viewModel = viewModelLazy.value as FiltersViewModel
                    viewModel.results.post(MultipleOptionsSelected(result.category, result.options))
                    sheet.dismiss()
                }
            }
            16 -> {
                val result = event as NotificationsPromptResult
                val fragment = v as NotificationsPromptFragment
                if (result is NotificationsPromptClosed) {
                    fragment.dismiss()
                } else if (result is NotificationsPermissionRequested) {
                    // Permission requests go through the fragment's launcher together with a
                    // PermissionCallback.
                    fragment.notificationsPermission.request(fragment.permissionLauncher, PermissionCallback(12))
                } else if (result is OpenSettingsRequested) {
                    // Open this app's page in the system settings
                    val context: Context = fragment.requireActivity()
                    val intent = Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", context.packageName, null)
                    )
                    // A failure to start the settings screen is caught and handed to
                    // ExceptionLogger. The flag below sits after the try, so it is set even when
                    // startActivity threw.
                    val onError = ExceptionLogger(10)
                    try {
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        onError.invoke(e)
                    }
                    fragment.openedSettings = true
                }
            }
            17 -> {
                val fieldUpdate = event as FieldUpdate
                val fragment = v as PostAdvertLandingFragment
                val store = fragment.viewModel().store
                // Nothing happens while no draft is loaded.
                val draft = store.draft as AdvertDraft?
                if (draft != null) {
                    // applyFieldUpdate may return null, and then the store is left alone. A
                    // non-null update cancels the store's jobs before DraftStore launches the
                    // draft update.
                    val update = Extensions.applyFieldUpdate(fieldUpdate, draft.fields)
                    if (update != null) {
                        store.cancelJobs()
                        DraftStore.launchUpdate(store, DraftUpdateTask(update, store, null, 1))
                    }
                }
            }
            18 -> {
                val result = event as AdvertTypeResult
                val sheet = v as AdvertTypeSheet
                when (result) {
                    is AdvertTypeChosen -> {
                        val type = result.type
                        (sheet.resultViewModel.value as AdvertTypeViewModel).select(type)
                        sheet.dismiss()
                    }
                    is AdvertTypeClosed -> sheet.dismiss()
                    is AdvertTypeShown, AdvertTypeIdle -> Unit
                }
            }
            19 -> {
                val result = event as PostAdvertSheetResult
                val sheet = v as PostAdvertSheet
                when (result) {
                    is PostAdvertOptionChosen -> {
                        val advertEvent = result.event
                        val viewModel = sheet.resultViewModel.value as PostAdvertSheetViewModel
                        // The inner advert event, not the wrapper result, is what gets posted.
                        viewModel.results.post(advertEvent)
                        sheet.dismiss()
                    }
                    is PostAdvertSheetClosed -> sheet.dismiss()
                    is PostAdvertSheetShown, PostAdvertSheetIdle -> Unit
                }
            }
            20 -> {
                val state = event as ItemListState
                val fragment = v as ItemListFragment
                if (state is ItemListLoaded) {
                    // Only a loaded state replaces the adapter's list. Any other state leaves the
                    // current items in place.
                    fragment.adapter.submitList(state.items, null)
                }
            }
            21 -> {
                val screenEvent = event as ScreenEvent
                val fragment = v as RegistrationFragment
                val store = fragment.viewModel().store
                // Unlike kinds 9 and 22, registration events are launched without cancelling
                // earlier store jobs.
                store.launch(RegistrationEventTask(screenEvent, store, null, 10))
            }
            22 -> {
                val advertEvent = event as PostAdvertEvent
                val fragment = v as PostAdvertFragment
                val store = fragment.viewModel().store
                // Earlier post-advert jobs are cancelled before each new event is launched.
                store.cancelJobs()
                store.launch(PostAdvertEventTask(advertEvent, store, null, 1))
            }
            23 -> {
                val result = event as FieldSheetResult
                val sheet = v as FieldSheet
                when (result) {
                    is FieldSheetClosed -> sheet.dismiss()
                    is FieldChosen -> {
                        val fieldEvent = result.event
                        val viewModel = sheet.resultViewModel.value as FieldSheetViewModel
                        // The result is keyed by the event's key() in a FieldUpdate, the same type
                        // that kind 17 applies to a draft. It is sent through the events flow,
                        // which is cast to MutableEventFlow.
                        val update = FieldUpdate(fieldEvent.key(), fieldEvent)
                        (viewModel.results.events as MutableEventFlow).send(update)
                        sheet.dismiss()
                    }
                    is FieldSheetShown, FieldSheetIdle -> Unit
                }
            }
            24 -> {
                val result = event as UpgradeLandingResult
                val fragment = v as UpgradeLandingFragment
                when (result) {
                    is LandingUpgradeSelected -> fragment.openUpgrade()
                    is LandingRestartSelected -> fragment.restart(null)
                    is LandingLoginSelected -> fragment.openLogin()
                    is LandingShown, is LandingClosed -> Unit
                }
            }
            25 -> {
                val result = event as IntroResult
                val fragment = v as PostAdvertIntroFragment
                when (result) {
                    is IntroUpgradeSelected -> fragment.openUpgrade()
                    is IntroStartSelected -> {
                        val store = (fragment.postAdvertViewModel.value as PostAdvertViewModel).store
                        // Starting an advert launches a task on the shared post-advert store
                        // rather than on the fragment's own view model.
                        store.launch(StartAdvertTask(store, null, 6))
                    }
                    is IntroPostAdvertSelected -> {
                        val args = result.args
                        // A new PostAdvertSheet is created for each request, given the result's
                        // arguments, and shown under the tag "PostAdvertSheet".
                        val sheet: BaseBottomSheet = PostAdvertSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PostAdvertSheet")
                    }
                    is IntroLoginSelected -> fragment.openLogin()
                    is IntroShown, IntroIdle -> Unit
                }
            }
            else -> {
                val screenEvent = event as ScreenEvent
                val fragment = v as WhoIsInterestedFragment
                // Only a user selection acts. It launches an interest task on the store and then
                // navigates with the selected user.
                if (screenEvent is UserSelected) {
                    val user = screenEvent.user
                    val store = fragment.viewModel().store
                    store.launch(InterestTask(store, null, 0))
                    (fragment.navigator.value as Navigator).navigate(NavigationCommand(user, 3))
                }
            }
        }
    }
}
