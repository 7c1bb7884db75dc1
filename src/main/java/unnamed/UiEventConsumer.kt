/*
 * Turns one-shot UI events from a screen's view model into Android actions on the fragment, bottom
 * sheet or dialog passed as target. The value of kind, fixed at construction, chooses which event
 * family and which target class apply. onEvent switches on kind and either handles the family
 * inline or hands it to a private handler for that family. Every branch first casts both the event
 * and the target, so a mismatched pair throws ClassCastException before anything is shown. The
 * branches then navigate, open another sheet through setArgs followed by show, post an action to a
 * view model the sheet exposes and dismiss it, publish a result, fire an activity result launcher,
 * or queue a snackbar on uiConfig.scope.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.ralletix.integration.broadcast.CustomTabBroadcastReceiver
import com.ralletix.spareroomuk.R
import com.ralletix.ui.boosts.BoostsFragment
import com.ralletix.ui.postAdvertConfirmation.PostAdvertConfirmationFragment
import com.ralletix.ui.postAdvertLanding.PostAdvertLandingFragment
import com.ralletix.ui.registration.RegistrationFragment
import com.ralletix.ui.roomWantedAreas.RoomWantedAreasFragment
import com.ralletix.ui.screen.AdvertPhotosFragment
import com.ralletix.ui.screen.ConversationFragment
import com.ralletix.ui.screen.ConversationListFragment
import com.ralletix.ui.screen.FacebookCustomTabActivity
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityAppartagerFrance
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityUk
import com.ralletix.ui.screen.FacebookCustomTabRedirectActivityUs
import com.ralletix.ui.screen.FacebookWebViewActivity
import com.ralletix.ui.screen.HomeFragment
import com.ralletix.ui.screen.InfoBottomSheet
import com.ralletix.ui.screen.LabelsBottomSheet
import com.ralletix.ui.screen.LoginActivity
import com.ralletix.ui.screen.NavHostActivity
import com.ralletix.ui.screen.PendingPhotosBottomSheet
import com.ralletix.ui.screen.SRWebViewActivity
import com.ralletix.ui.screen.SearchResultsMapFragment
import com.ralletix.ui.screen.SendMessageConfirmationDialog
import com.ralletix.ui.screen.UpgradeFaqBottomSheet
import com.ralletix.ui.screen.UpgradeFragment
import com.ralletix.ui.whoIsInterested.WhoIsInterestedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Router that dispatches UI events to the handler of the screen selected by [kind].
 */
class UiEventConsumer(
    val target: Fragment,
    val uiConfig: UiConfig,
    val kind: Int,
) : EventHandler2 {

    /**
     * Handles kind 12, the conversations options sheet. A chosen action goes to whichever of the
     * sheet's three view models the event names: the conversation, the conversation list or the
     * labels view model. The sheet then closes. Any other subtype falls into the else branch and
     * does nothing, so adding a new option event needs its own branch here.
     */
    private fun handleConversationsOptionsEvent(event: Any) {
        val optionsEvent = event as ConversationsOptionsEvent
        // Both casts must hold for kind 12. A ConversationsOptionsEvent delivered with any other
        // kind of target throws here, before the when runs, and nothing on screen changes.
        val sheet = target as ConversationsOptionsBottomSheet
        when (optionsEvent) {
            is ConversationsOptionsClose -> sheet.dismiss()
            is ConversationsOptionsShowMessage -> {
                // Message events are wrapped in a SnackbarItem and shown from a coroutine launched
                // on uiConfig.scope. onEvent therefore returns at once, and the snackbar call runs
                // inside that coroutine after the handler has finished.
                val message = optionsEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is ConversationsOptionsConversationAction -> {
                // The view model is read from the sheet and the action posted while the sheet is
                // still showing. The sheet closes right after posting; nothing here waits for the
                // action to be handled. The two branches below follow the same post-then-dismiss
                // order with other view models.
                val action = optionsEvent.action
                val viewModel = sheet.conversationViewModel
                viewModel.actions.post(action)
                sheet.dismiss()
            }
            is ConversationsOptionsListAction -> {
                val action = optionsEvent.action
                val viewModel = sheet.conversationListViewModel
                viewModel.actions.post(action)
                sheet.dismiss()
            }
            is ConversationsOptionsLabelsAction -> {
                val action = optionsEvent.action
                val viewModel = sheet.labelsViewModel
                viewModel.actions.post(action)
                sheet.dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Handles kind 14, the extra listings sheet. Each branch ends in one of five outcomes:
     * closing, publishing a result and closing, opening onboarding on top, a snackbar, or a new
     * NavHostActivity followed by closing. Idle and Loading are listed without an else branch and
     * do nothing.
     */
    private fun handleExtraListingsEvent(event: Any) {
        val listingsEvent = event as ExtraListingsEvent
        val sheet = target as ExtraListingsBottomSheet
        when (listingsEvent) {
            is ExtraListingsClose -> sheet.dismiss()
            is ExtraListingsFinish -> {
                // The result is published to the sheet's sharedResultViewModel first and the sheet
                // is dismissed after, so the publish happens while the sheet is still attached.
                // Observers of that view model receive the result; this class does not consume it.
                val result = listingsEvent.result
                sheet.sharedResultViewModel.publish(result)
                sheet.dismiss()
            }
            is ExtraListingsShowOnboarding -> {
                val args = listingsEvent.args
                // A new OnboardingBottomSheet is shown from this sheet under the tag
                // "OnboardingBottomSheetTag", the same tag every onboarding branch in this class
                // uses. setArgs receives null as its second argument, and the extra listings sheet
                // stays open underneath.
                val onboarding = OnboardingBottomSheet()
                onboarding.setArgs(args, null)
                onboarding.show(sheet, "OnboardingBottomSheetTag")
            }
            is ExtraListingsShowSnackbar -> {
                val item = listingsEvent.item
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is ExtraListingsOpenScreen -> {
                val args = listingsEvent.args
                // The screen opens as a separate NavHostActivity that carries the event's args
                // under the "args" extra, and the sheet is then dismissed. requireActivity throws
                // if the sheet is no longer attached, so this branch expects a live sheet.
                val activity = sheet.requireActivity()
                val intent = Intent(activity, NavHostActivity::class.java)
                intent.putExtra("args", args)
                sheet.startActivity(intent)
                sheet.dismiss()
            }
            is ExtraListingsIdle, ExtraListingsLoading -> Unit
        }
    }

    /**
     * Handles kind 15, the home screen, the largest family. Most sheet branches hide the keyboard
     * first, then show a fresh bottom sheet through setArgs and show with a fixed tag. Other
     * branches navigate by destination id. Photo and permission events go through launchers the
     * fragment holds, and a failed photo launch turns into a snackbar instead of propagating.
     */
    private fun handleHomeEvent(event: Any) {
        val homeEvent = event as HomeEvent
        val fragment = target as HomeFragment
        when (homeEvent) {
            is HomeShowCountries -> {
                // The keyboard is hidden before a new CountriesBottomSheet is shown. That sheet
                // gets no setArgs call.
                fragment.hideKeyboard(null)
                CountriesBottomSheet().show(fragment, "CountriesBottomSheet")
            }
            is HomePlaceAdvert -> fragment.navigate(R.id.placeAdvertFragment, null)
            is HomeShowBoosts -> {
                val args = homeEvent.args
                val sheet = BoostsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "BoostsSheet")
            }
            is HomeShowSnackbar -> HomeFragment.showSnackbar(uiConfig, homeEvent.item)
            is HomeOpenProfile -> fragment.navigate(R.id.profile_nav_graph, homeEvent.args)
            is HomeOpenSearch -> fragment.navigate(R.id.searchListFragment, homeEvent.args)
            is HomeShowOnboarding -> {
                val args = homeEvent.args
                val sheet = OnboardingBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "OnboardingBottomSheetTag")
            }
            is HomeOpenScreen -> {
                val args = homeEvent.args
                // Opens the event's screen through NavHostLauncher with the fragment as the
                // starting point. The fixed third argument 2 is the same value the home sheet and
                // search details handlers pass.
                NavHostLauncher.start(fragment, args, 2)
            }
            is HomeShareBlog -> {
                // Opens the blog post in a Custom Tab whose toolbar has a share button. The button
                // fires a PendingIntent broadcast to CustomTabBroadcastReceiver that carries the
                // post's title, its url and shareBlog=true. Sharing is therefore handled by that
                // receiver, not by this class.
                val activity = fragment.requireBaseActivity()
                val blog = homeEvent.blog
                val url = blog.url
                val title = blog.title
                val intent = Intent(activity, CustomTabBroadcastReceiver::class.java)
                    .putExtra("title", title)
                    .putExtra("url", url)
                    .putExtra("shareBlog", true)
                // The broadcast PendingIntent wraps the intent built just above, with request code
                // 0 and a flags value passed as a raw integer.
                val broadcast = PendingIntent.getBroadcast(activity, 0, intent, 201326592)
                // The tab's default color scheme sets only the toolbar color, resolved from
                // R.color.orient_to_daintree against the activity. setShowTitle makes the tab show
                // the page title. setActionButton takes the share icon as a bitmap, the localized
                // "share" text as its description and the broadcast, and its final false leaves
                // the icon untinted.
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setDefaultColorSchemeParams(
                        CustomTabColorSchemeParams.Builder()
                            .setToolbarColor(ViewUtils3.resolveColor(activity, R.color.orient_to_daintree))
                            .build(),
                    )
                    .setShowTitle(true)
                    .setActionButton(
                        ViewUtils3.drawableToBitmap(R.drawable.ic_share, activity, null),
                        ContextHelpers.string(activity, R.string.share),
                        broadcast,
                        false,
                    )
                    .build()
                // The url is parsed into a Uri and passed, with a BrowserFallback and the built
                // CustomTabsIntent, to LaunchTabTask. That task runs on Dispatchers.Main inside
                // the scope from CoroutineScopes.application(), not inside uiConfig.scope like the
                // snackbars.
                val uri = Uri.parse(url)
                val fallback = BrowserFallback(4)
                val task = LaunchTabTask(activity, uri, fallback, customTabsIntent, null, 4)
                val scope = CoroutineScopes.application()
                scope.launch(Dispatchers.Main) { task.run() }
            }
            is HomeShowDateDialog -> {
                // Before the DateDialog opens, a HomeResultListener for this fragment is
                // registered on dateDialogViewModel, using the view lifecycle owner. The
                // observation is therefore tied to the fragment's view rather than to the fragment
                // itself. The registration runs each time this event arrives.
                val args = homeEvent.args
                fragment.hideKeyboard(null)
                val dateViewModel = fragment.dateDialogViewModel
                val owner = fragment.viewLifecycleOwner
                dateViewModel.observeDate(owner, HomeResultListener(fragment, 0))
                val sheet = DateDialog()
                sheet.setArgs(args, null)
                sheet.show(fragment, "DateDialog")
            }
            is HomeShowSheet -> {
                val args = homeEvent.args
                fragment.hideKeyboard(null)
                // SheetOptions gets true exactly when args.type is not a HomeSheetOptionsType. A
                // type of that class gives SheetOptions(false), and any other type gives
                // SheetOptions(true).
                val options = SheetOptions(args.type !is HomeSheetOptionsType)
                val sheet = HomeBottomSheet()
                sheet.setArgs(args, options)
                sheet.show(fragment, "HomeSheet")
            }
            is HomeOpenPostAdvertConfirmation -> fragment.navigate(R.id.postAdvertConfirmationFragment, homeEvent.args)
            is HomeClearFocus -> fragment.hideKeyboard(null)
            is HomeShowPermissionsRationale -> {
                // The permissions rationale, address options and post-advert sheets below follow
                // the same order: hide the keyboard, create the sheet, pass the event's args and
                // show it under its own tag.
                val args = homeEvent.args
                fragment.hideKeyboard(null)
                val sheet = PermissionsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "PermissionsBottomSheet")
            }
            is HomeShowAddressOptions -> {
                val args = homeEvent.args
                fragment.hideKeyboard(null)
                val sheet = AddressOptionsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "AddressOptionsBottomSheet")
            }
            is HomeShowPostAdvertSheet -> {
                val args = homeEvent.args
                fragment.hideKeyboard(null)
                val sheet = PostAdvertBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "PostAdvertSheet")
            }
            is HomeRequestPermissions -> {
                // The permission list from the event goes straight to the fragment's
                // permissionsLauncher. The outcome is handled wherever that launcher was
                // registered, not in this class.
                val permissions = homeEvent.permissions
                fragment.permissionsLauncher.launch(permissions)
            }
            is HomeOpenGallery -> GalleryLauncher.start(fragment, homeEvent.args)
            is HomePickPhoto -> {
                val launcher = fragment.pickPhotoLauncher
                try {
                    launcher.launch("image/*")
                } catch (e: Exception) {
                    ErrorLogger.warn("pickPhotoFromGallery", e)
                    HomeFragment.showSnackbar(uiConfig, SnackbarItem(fragment.string(R.string.no_gallery_apps)))
                }
            }
            is HomeTakePhoto -> {
                // Same pattern for the camera: the event's Uri goes to takePhotoLauncher. A failed
                // launch is logged under "takePhoto" and reported with the no_camera_apps text.
                val uri = homeEvent.uri
                val launcher = fragment.takePhotoLauncher
                try {
                    launcher.launch(uri)
                } catch (e: Exception) {
                    ErrorLogger.warn("takePhoto", e)
                    HomeFragment.showSnackbar(uiConfig, SnackbarItem(fragment.string(R.string.no_camera_apps)))
                }
            }
            is HomeIdle, is HomeLoading -> Unit
        }
    }

    /**
     * Handles kind 16, the home bottom sheet. Its photo handling matches the home screen's, but
     * failures go back through the sheet's own view model messages rather than a direct snackbar.
     * An action choice is posted to homeSheetViewModel before the sheet closes.
     */
    private fun handleHomeSheetEvent(event: Any) {
        val sheetEvent = event as HomeSheetEvent
        val sheet = target as HomeBottomSheet
        when (sheetEvent) {
            is HomeSheetClose -> sheet.dismiss()
            is HomeSheetActionSelected -> {
                val action = sheetEvent.action
                val viewModel = sheet.homeSheetViewModel
                viewModel.actions.post(action)
                sheet.dismiss()
            }
            is HomeSheetCheckPermissions -> sheet.launchOnLifecycle { sheet.checkPermissions() }
            is HomeSheetTakePhoto -> {
                val uri = sheetEvent.uri
                val launcher = sheet.takePhotoLauncher
                try {
                    launcher.launch(uri)
                } catch (e: Exception) {
                    ErrorLogger.warn("takePhoto", e)
                    // On failure the text comes from the strings helper on the view model's
                    // messages object and is passed back through messages.showMessage, not to
                    // uiConfig.
                    val messages = sheet.viewModel().messages
                    messages.showMessage(messages.strings.getString(R.string.no_camera_apps))
                }
            }
            is HomeSheetPickPhoto -> {
                val launcher = sheet.pickPhotoLauncher
                try {
                    launcher.launch("image/*")
                } catch (e: Exception) {
                    ErrorLogger.warn("pickPhotoFromGallery", e)
                    val messages = sheet.viewModel().messages
                    messages.showMessage(messages.strings.getString(R.string.no_gallery_apps))
                }
            }
            is HomeSheetShowMessage -> {
                val message = sheetEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is HomeSheetOpenScreen -> {
                // Opens the screen through NavHostLauncher with this sheet as the starting point
                // and the same fixed argument 2 the home handler uses.
                val args = sheetEvent.args
                NavHostLauncher.start(sheet, args, 2)
            }
            is HomeSheetIdle, is HomeSheetLoading -> Unit
        }
    }

    /**
     * Handles kind 17, the onboarding sheet. Login, registration and Facebook sign-in start
     * activities for a result from the sheet. Terms and the privacy policy open in a Custom Tab.
     * Chosen actions go to onboardingViewModel before the sheet closes.
     */
    private fun handleOnboardingEvent(event: Any) {
        val onboardingEvent = event as OnboardingEvent
        val sheet = target as OnboardingBottomSheet
        when (onboardingEvent) {
            is OnboardingClose -> sheet.dismiss()
            is OnboardingLogin -> {
                val args = onboardingEvent.args
                val activity = sheet.activity
                // Login here and registration below both use request code 3. The sheet's result
                // handling cannot tell them apart by request code alone.
                val intent = Intent(activity, LoginActivity::class.java)
                intent.putExtra("args", args)
                sheet.startActivityForResult(intent, 3)
            }
            is OnboardingFacebookLogin -> {
                // Facebook sign-in prefers a Custom Tab and falls back to FacebookWebViewActivity;
                // both are started for the event's requestCode. The Custom Tab path is taken only
                // when three conditions hold: a Custom Tabs browser package is found, every
                // handler of the redirect link passes the check below, and that browser can open
                // the authorize URL.
                val requestCode = onboardingEvent.requestCode
                val context = sheet.requireContext()
                AppUtils.generateState()
                // A blank package name skips the whole Custom Tab attempt and goes straight to the
                // WebView fallback at the end of this branch.
                val chromePackage = BrowserPackages.customTabsPackage(context)
                if (!chromePackage.isBlank()) {
                    val redirectUri = Uri.parse("fb" + AppConfig.get().facebookAppId() + "://authorize")
                    val redirectIntent = Intent("android.intent.action.VIEW", redirectUri)
                    redirectIntent.addCategory("android.intent.category.DEFAULT")
                    redirectIntent.addCategory("android.intent.category.BROWSABLE")
                    val packageManager = context.packageManager
                    // The redirect may only be handled by one of the app's own redirect activities
                    val redirectsToApp = PackageQueries.queryActivities(packageManager, redirectIntent, 64).all { info ->
                        val activityInfo = info.activityInfo
                        val isRedirectActivity =
                            activityInfo.name == FacebookCustomTabRedirectActivityUk::class.java.name ||
                                activityInfo.name == FacebookCustomTabRedirectActivityUs::class.java.name ||
                                activityInfo.name == FacebookCustomTabRedirectActivityAppartagerFrance::class.java.name
                        // Each resolved activity must be one of the three redirect activity
                        // classes and also belong to one of the three listed package names;
                        // failing either condition for any entry makes the result false. `all` on
                        // an empty list is true, so when nothing resolves the redirect the check
                        // still passes.
                        isRedirectActivity && (
                            activityInfo.packageName == "com.ralletix.spareroomuk" ||
                                activityInfo.packageName == "com.ralletix.spareroomus" ||
                                activityInfo.packageName == "com.appartager"
                            )
                    }
                    // The authorize intent is limited to the Custom Tabs package found above. Its
                    // data is the Facebook OAuth dialog URL with client_id, the same redirect URI,
                    // the email and user_birthday scopes, auth_type=rerequest, response_type=token
                    // and a state from AppUtils.generateState.
                    if (redirectsToApp) {
                        val authorizeIntent = Intent()
                        authorizeIntent.setPackage(chromePackage)
                        val state = AppUtils.generateState()
                        authorizeIntent.setData(
                            Uri.parse(
                                "https://www.facebook.com/v3.3/dialog/oauth?client_id=" + AppConfig.get().facebookAppId() +
                                    "&redirect_uri=" + ("fb" + AppConfig.get().facebookAppId() + "://authorize") +
                                    "&scope=email,user_birthday&auth_type=rerequest&response_type=token&state=" + state,
                            ),
                        )
                        val authorizePackageManager = context.packageManager
                        // If that browser can resolve the URL, FacebookCustomTabActivity is
                        // started with the browser package in an extra. The return then ends the
                        // branch; without it the WebView fallback below would start as well.
                        if (PackageQueries.queryActivities(authorizePackageManager, authorizeIntent, 65536).isNotEmpty()) {
                            val customTabIntent = Intent(context, FacebookCustomTabActivity::class.java)
                            customTabIntent.putExtra(
                                "FacebookCustomTabActivityExtraChromePackage",
                                BrowserPackages.customTabsPackage(context),
                            )
                            sheet.startActivityForResult(customTabIntent, requestCode)
                            return
                        }
                    }
                }
                // Reached whenever any Custom Tab condition fails. FacebookWebViewActivity is then
                // started for the same request code, so the sheet receives the result the same way
                // on either path.
                val activity = sheet.activity
                sheet.startActivityForResult(Intent(activity, FacebookWebViewActivity::class.java), onboardingEvent.requestCode)
            }
            is OnboardingRegister -> {
                val args = onboardingEvent.args
                // Registration starts a NavHostActivity carrying the event's args for a result,
                // unlike the extra listings and summary branches, which start it without a result.
                val activity = sheet.requireActivity()
                val intent = Intent(activity, NavHostActivity::class.java)
                intent.putExtra("args", args)
                sheet.startActivityForResult(intent, 3)
            }
            is OnboardingShowInfo -> {
                // The info sheet is shown from the onboarding sheet first, and the onboarding
                // sheet is dismissed after it, in that order.
                val args = onboardingEvent.args
                val info = InfoBottomSheet()
                info.setArgs(args, null)
                info.show(sheet, "InfoBottomSheet")
                sheet.dismiss()
            }
            is OnboardingOpenTerms -> {
                val activity = sheet.requireBaseActivity()
                // Terms and the privacy policy both open through ComponentDispatcher.openCustomTab
                // with a URL from AppConfig, a BrowserFallback and true as the last argument. The
                // confirmation screen's URL branch passes a WebViewFallback and false instead.
                ComponentDispatcher.openCustomTab(activity, AppConfig.get().termsUrl(), BrowserFallback(4), true)
            }
            is OnboardingOpenPrivacyPolicy -> {
                val activity = sheet.requireBaseActivity()
                ComponentDispatcher.openCustomTab(activity, AppConfig.get().privacyPolicyUrl(), BrowserFallback(4), true)
            }
            is OnboardingShowMessage -> {
                val message = onboardingEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is OnboardingActionSelected -> {
                val action = onboardingEvent.action
                val viewModel = sheet.onboardingViewModel
                viewModel.actions.post(action)
                sheet.dismiss()
            }
            is OnboardingIdle, is OnboardingLoading -> Unit
        }
    }

    /**
     * Handles kind 18, the post-advert confirmation screen. It closes or returns a result to the
     * hosting activity, opens advert details, boosts or video management, opens URLs in a Custom
     * Tab and shares the advert. The else branch ignores any other subtype.
     */
    private fun handlePostAdvertConfirmationEvent(event: Any) {
        val confirmationEvent = event as PostAdvertConfirmationEvent
        val fragment = target as PostAdvertConfirmationFragment
        when (confirmationEvent) {
            is ConfirmationFinish -> {
                // With closeOnly the fragment just closes. Otherwise the posted-advert info is put
                // under "advertPostedInfoArgs", handed to the hosting activity with result code
                // -1, and the activity finishes. Because both calls use ?., nothing happens if the
                // fragment has no activity.
                if (confirmationEvent.closeOnly) {
                    fragment.close()
                } else {
                    val intent = Intent()
                    intent.putExtra("advertPostedInfoArgs", confirmationEvent.postedInfo)
                    fragment.activity?.setResult(-1, intent)
                    fragment.activity?.finish()
                }
            }
            is ConfirmationOpenAdvert -> {
                // The advert details args are built from the advert's id, isRoomWanted flag and
                // type. The remaining arguments are fixed at false, false, false and 220; the
                // who-is-interested handler passes 92 in the last place instead.
                val advert = confirmationEvent.advert
                val advertId = advert.advertId
                val advertType = advert.advertType
                fragment.navigate(
                    R.id.advert_details_nav_graph,
                    AdvertDetailsArgsFactory.create(advertId, advert.isRoomWanted, false, false, advertType, false, 220),
                )
            }
            is ConfirmationShowSnackbar -> {
                val item = confirmationEvent.item
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is ConfirmationOpenUrl -> {
                val url = confirmationEvent.url
                val activity = fragment.requireBaseActivity()
                ComponentDispatcher.openCustomTab(activity, url, WebViewFallback(4), false)
            }
            is ConfirmationManageVideo -> fragment.navigate(
                R.id.manageVideoFragment,
                ManageVideoArgs2(confirmationEvent.advertId, confirmationEvent.videoId),
            )
            is ConfirmationShowPendingPhotos -> {
                val args = confirmationEvent.args
                val sheet = PendingPhotosBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "PendingPhotosBottomSheet")
            }
            is ConfirmationShareAdvert -> {
                val advert = confirmationEvent.advert
                fragment.advertUtils
                // The title goes through AppUtils.formatShareTitle before sharing. shareAdvert
                // also receives the advert id, !isRoomWanted and the source label "Confirmation
                // screen".
                val shareTitle = AppUtils.formatShareTitle(advert.title)
                val advertUtils = fragment.advertUtils
                val activity = fragment.requireBaseActivity()
                advertUtils.shareAdvert(activity, advert.advertId, shareTitle, !advert.isRoomWanted, "Confirmation screen")
            }
            is ConfirmationOpenBoosts -> fragment.navigate(R.id.boostsFragment, confirmationEvent.args)
            is ConfirmationShowBoosts -> {
                val args = confirmationEvent.args
                val sheet = BoostsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "BoostsSheet")
            }
            else -> Unit
        }
    }

    /**
     * Handles kind 19, the post-advert landing screen. It navigates up or to My Adverts, shows the
     * extra listings or landing sheet, starts the post-advert flow through a launcher, or shows a
     * snackbar.
     */
    private fun handlePostAdvertLandingEvent(event: Any) {
        val landingEvent = event as PostAdvertLandingEvent
        val fragment = target as PostAdvertLandingFragment
        when (landingEvent) {
            is LandingNavigateUp -> fragment.navigateUp()
            is LandingShowExtraListings -> {
                val args = landingEvent.args
                val sheet = ExtraListingsBottomSheet()
                // Extra listings opens with SheetOptions(false) here, as it does in the upgrade
                // and advert photos handlers.
                sheet.setArgs(args, SheetOptions(false))
                sheet.show(fragment, "ExtraListingsSheet")
            }
            is LandingPostAdvert -> {
                // The post-advert intent is built by PostAdvertIntentFactory from the event args
                // and the fragment. It is launched with postAdvertLauncher, so the outcome returns
                // through that launcher rather than through this class.
                val intent = PostAdvertIntentFactory.create(landingEvent.args, fragment)
                fragment.postAdvertLauncher.launch(intent)
            }
            is LandingOpenMyAdverts -> fragment.navigate(R.id.myAdvertsListHostFragment, landingEvent.args)
            is LandingShowSheet -> {
                val args = landingEvent.args
                val sheet = PostAdvertLandingBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "PostAdvertLandingSheet")
            }
            is LandingShowMessage -> {
                val message = landingEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is LandingIdle, is LandingLoading -> Unit
        }
    }

    /**
     * Handles kind 20, registration inside its own activity. Success stores the login result on
     * the activity and then finishes it. Cancelling only finishes it, so no login result is set.
     */
    private fun handleRegistrationEvent(event: Any) {
        val registrationEvent = event as RegistrationEvent2
        val fragment = target as RegistrationFragment
        when (registrationEvent) {
            is RegistrationSucceeded -> {
                val result = registrationEvent.result
                // setLoginResult runs before finish, so whatever it stores is in place before the
                // activity ends.
                ContextHelpers.setLoginResult(fragment.requireBaseActivity(), result)
                fragment.requireBaseActivity().finish()
            }
            is RegistrationCancelled -> fragment.requireBaseActivity().finish()
            is RegistrationShowMessage -> {
                val message = registrationEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is RegistrationShowOnboarding -> {
                val args = registrationEvent.args
                val sheet = OnboardingBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "OnboardingBottomSheetTag")
            }
            is RegistrationIdle, is RegistrationLoading -> Unit
        }
    }

    /**
     * Handles kind 21. Finishing ends the whole hosting activity, not just this fragment. Subtypes
     * other than the two below are ignored.
     */
    private fun handleRoomWantedAreasEvent(event: Any) {
        val areasEvent = event as RoomWantedAreasEvent
        val fragment = target as RoomWantedAreasFragment
        when (areasEvent) {
            is RoomWantedAreasFinish -> fragment.requireBaseActivity().finish()
            is RoomWantedAreasShowSnackbar -> {
                val item = areasEvent.item
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            else -> Unit
        }
    }

    /**
     * Handles kind 22, one step of a multi-step flow. Next and Back move through the steps via the
     * fragment. Saving, like Idle and Loading, does nothing here.
     */
    private fun handleRoomWantedStepEvent(event: Any) {
        val stepEvent = event as RoomWantedStepEvent
        val fragment = target as RoomWantedStepFragment
        when (stepEvent) {
            is RoomWantedStepShowPostAdvertSheet -> {
                val args = stepEvent.args
                val sheet = PostAdvertBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "PostAdvertSheet")
            }
            is RoomWantedStepNext -> fragment.goToNextStep()
            is RoomWantedStepShowMessage -> {
                val message = stepEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is RoomWantedStepBack -> fragment.goToPreviousStep()
            is RoomWantedStepIdle, is RoomWantedStepLoading, is RoomWantedStepSaving -> Unit
        }
    }

    /**
     * Handles kind 23, the saved adverts tab. It shows onboarding, search, advert details, the map
     * or the saved adverts sheet, and shows snackbars directly on the fragment's view.
     */
    private fun handleSavedAdvertsEvent(event: Any) {
        val savedEvent = event as SavedAdvertsEvent
        val fragment = target as SavedAdvertsFragment
        when (savedEvent) {
            is SavedAdvertsShowOnboarding -> {
                val args = savedEvent.args
                val sheet = OnboardingBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "OnboardingBottomSheetTag")
            }
            is SavedAdvertsOpenSearch -> fragment.navigate(R.id.searchListFragment, savedEvent.args)
            is SavedAdvertsShowSnackbar -> {
                // Shown on the tab's view, as the other view-based screens show theirs; an action runs on the list's handler.
                val item = savedEvent.snackbar
                // A SnackbarItem2 gets an action label, and tapping it launches the item's
                // callback on the view model's store with that store as argument. Any other item
                // must be a SnackbarItem, or the cast in the else branch throws. requireView
                // throws if the fragment has no view.
                val store = fragment.viewModel.store
                if (item is SnackbarItem2) SavedSearchKind.showSnackbar(fragment.requireView(), item.message, item.actionMessage, { store.launch({ item.callback.action(store) }) })
                else SavedSearchKind.showSnackbar(fragment.requireView(), (item as SnackbarItem).message)
            }
            is SavedAdvertsOpenAdvert -> fragment.navigate(R.id.advert_details_nav_graph, savedEvent.args)
            is SavedAdvertsShowSheet -> {
                val args = savedEvent.args
                val sheet = SavedAdvertsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "SavedAdvertsSheet")
            }
            is SavedAdvertsOpenMap -> fragment.navigate(R.id.searchResultsMapFragment, savedEvent.args)
            else -> Unit
        }
    }

    /**
     * Handles kind 24, the search details sheet. Closing, messages and new screens follow the
     * common patterns. Action choices differ from the other options sheets in when the sheet
     * closes.
     */
    private fun handleSearchDetailsEvent(event: Any) {
        val detailsEvent = event as SearchDetailsEvent
        val sheet = target as SearchDetailsBottomSheet
        when (detailsEvent) {
            is SearchDetailsClose -> sheet.dismiss()
            is SearchDetailsActionSelected -> {
                val action = detailsEvent.action
                val viewModel = sheet.searchDetailsViewModel
                viewModel.actions.post(action)
                // The action is always posted, but the sheet closes only when
                // action.dismissesSheet() is true; otherwise it stays open after posting.
                if (action.dismissesSheet()) {
                    sheet.dismiss()
                }
            }
            is SearchDetailsShowMessage -> {
                val message = detailsEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is SearchDetailsOpenScreen -> {
                val args = detailsEvent.args
                // The screen opens through NavHostLauncher with the sheet as the starting point
                // and the same argument 2 as the home handlers.
                NavHostLauncher.start(sheet, args, 2)
            }
            else -> Unit
        }
    }

    /**
     * Handles kind 25, the search results map. It navigates up, opens the advert, search details
     * or saved adverts sheets, or shows a snackbar; other subtypes are ignored.
     */
    private fun handleSearchResultsMapEvent(event: Any) {
        val mapEvent = event as SearchResultsMapEvent
        val fragment = target as SearchResultsMapFragment
        when (mapEvent) {
            is MapNavigateUp -> fragment.navigateUp()
            is MapShowAdvert -> {
                val args = mapEvent.args
                val sheet = AdvertBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "AdvertBottomSheet")
            }
            is MapShowSearchDetails -> {
                val args = mapEvent.args
                val sheet = SearchDetailsBottomSheet()
                // The search details sheet receives args.initialState as setArgs' second argument,
                // where most sheets in this class receive null or a SheetOptions.
                sheet.setArgs(args, args.initialState)
                sheet.show(fragment, "SearchDetailsBottomSheet")
            }
            is MapShowSavedAdverts -> {
                val args = mapEvent.args
                val sheet = SavedAdvertsBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "SavedAdvertsSheet")
            }
            is MapShowMessage -> {
                val message = mapEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            else -> Unit
        }
    }

    /**
     * Handles kind 26, the post-advert summary step. Back and Next move through the steps,
     * messages become snackbars, and an open-screen event starts a new activity.
     */
    private fun handlePostAdvertSummaryEvent(event: Any) {
        val summaryEvent = event as PostAdvertSummaryEvent
        val fragment = target as PostAdvertSummaryFragment
        when (summaryEvent) {
            is SummaryBack -> fragment.goToPreviousStep()
            is SummaryOpenScreen -> {
                // The summary starts NavHostActivity with plain startActivity, so no result comes
                // back to this fragment, unlike the onboarding registration branch.
                val args = summaryEvent.args
                val activity = fragment.requireActivity()
                val intent = Intent(activity, NavHostActivity::class.java)
                intent.putExtra("args", args)
                fragment.startActivity(intent)
            }
            is SummaryShowMessage -> {
                val message = summaryEvent.message
                val item = SnackbarItem(message)
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is SummaryNext -> fragment.goToNextStep()
            is SummaryIdle, SummaryLoading -> Unit
        }
    }

    /**
     * Handles kind 27, the upgrade screen. It shows snackbars, opens the FAQ, extra listings or
     * onboarding sheets, or closes the fragment; other subtypes are ignored.
     */
    private fun handleUpgradeEvent(event: Any) {
        val upgradeEvent = event as UpgradeEvent2
        val fragment = target as UpgradeFragment
        when (upgradeEvent) {
            is UpgradeShowSnackbar -> {
                val item = upgradeEvent.item
                uiConfig.scope.launch { uiConfig.showSnackbar(item) }
            }
            is UpgradeShowFaq -> {
                val args = upgradeEvent.args
                val sheet = UpgradeFaqBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "UpgradeFaqBottomSheet")
            }
            is UpgradeShowExtraListings -> {
                val args = upgradeEvent.args
                val sheet = ExtraListingsBottomSheet()
                sheet.setArgs(args, SheetOptions(false))
                sheet.show(fragment, "ExtraListingsSheet")
            }
            is UpgradeShowOnboarding -> {
                val args = upgradeEvent.args
                val sheet = OnboardingBottomSheet()
                sheet.setArgs(args, null)
                sheet.show(fragment, "OnboardingBottomSheetTag")
            }
            is UpgradeClose -> fragment.close()
            else -> Unit
        }
    }

    /**
     * Single entry point. The event is typed Any, so each family's handling starts by casting it
     * to that family's event type.
     */
    override fun onEvent(event: Any) {
        // kind selects the family. For example, with kind 15 the event must be a HomeEvent and the
        // target a HomeFragment. With kind 28 or -1 the else branch expects a WhoIsInterestedEvent
        // and a WhoIsInterestedFragment.
        when (kind) {
            0 -> {
                // Kind 0, the room type step of the posting flow.
                val roomTypeEvent = event as RoomTypeEvent
                val fragment = target as RoomTypeStepFragment
                when (roomTypeEvent) {
                    is RoomTypeShowOptions -> {
                        val args = roomTypeEvent.args
                        fragment.hideKeyboard(null)
                        val sheet = OptionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OptionsBottomSheet")
                    }
                    is RoomTypeNotSpecified -> {
                        // The not-specified warning text comes from the specify_room_type resource
                        // on the fragment, not from the event.
                        val message = fragment.string(R.string.specify_room_type)
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is RoomTypeClearFocus -> fragment.hideKeyboard(null)
                    is RoomTypeNext -> fragment.goToNextStep()
                    is RoomTypeBack -> fragment.goToPreviousStep()
                    else -> Unit
                }
            }
            // Kind 1, the address step. Choices, messages and permission events are handled on the
            // fragment; subtypes not listed are ignored.
            1 -> {
                val addressEvent = event as AddressEvent
                val fragment = target as AddressStepFragment
                when (addressEvent) {
                    is AddressContinue -> {
                        // The keyboard is hidden before moving on, so it is not left open when the
                        // next step appears.
                        fragment.hideKeyboard(null)
                        fragment.goToNextStep()
                    }
                    is AddressBack -> fragment.goToPreviousStep()
                    is AddressShowOptions -> {
                        val args = addressEvent.args
                        fragment.hideKeyboard(null)
                        val sheet = AddressOptionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "AddressOptionsBottomSheet")
                    }
                    is AddressShowMessage -> {
                        val message = addressEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is AddressRequestPermissions -> {
                        val permissions = addressEvent.permissions
                        // The permission list goes straight to the fragment's permissionsLauncher;
                        // the outcome is handled where that launcher was registered.
                        fragment.permissionsLauncher.launch(permissions)
                    }
                    is AddressShowPermissionsRationale -> {
                        val args = addressEvent.args
                        val sheet = PermissionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PermissionsBottomSheet")
                    }
                    else -> Unit
                }
            }
            // Kind 2, the address options sheet. Each choice event becomes the matching action
            // object (AddressChosenAction, ItemChosenAction, PostCodeChosenAction,
            // ManualEntryAction or AddressSelectedAction). The action is posted to
            // addressOptionsViewModel before the sheet is dismissed.
            2 -> {
                val optionsEvent = event as AddressOptionsEvent
                val sheet = target as AddressOptionsBottomSheet
                when (optionsEvent) {
                    is AddressOptionsClose -> sheet.dismiss()
                    is AddressOptionsAddressChosen -> {
                        val addressId = optionsEvent.addressId
                        val viewModel = sheet.addressOptionsViewModel
                        viewModel.actions.post(AddressChosenAction(addressId))
                        sheet.dismiss()
                    }
                    is AddressOptionsItemChosen -> {
                        val id = optionsEvent.id
                        val viewModel = sheet.addressOptionsViewModel
                        viewModel.actions.post(ItemChosenAction(id))
                        sheet.dismiss()
                    }
                    is AddressOptionsPostCodeChosen -> {
                        val postCode = optionsEvent.postCode
                        val viewModel = sheet.addressOptionsViewModel
                        viewModel.actions.post(PostCodeChosenAction(postCode))
                        sheet.dismiss()
                    }
                    is AddressOptionsManualEntry -> {
                        val viewModel = sheet.addressOptionsViewModel
                        viewModel.actions.post(ManualEntryAction)
                        sheet.dismiss()
                    }
                    is AddressOptionsAddressSelected -> {
                        val viewModel = sheet.addressOptionsViewModel
                        val address = optionsEvent.address
                        viewModel.actions.post(AddressSelectedAction(address))
                        sheet.dismiss()
                    }
                    is AddressOptionsShowMessage -> {
                        val message = optionsEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is AddressOptionsIdle, is AddressOptionsLoading -> Unit
                }
            }
            // Kind 3, the advert options sheet. It uses the same pattern: each choice becomes
            // AdvertArgsChosenAction, PrimaryOptionAction, SecondaryOptionAction or
            // AdvertChosenAction, posted to advertOptionsViewModel before dismissal.
            3 -> {
                val optionsEvent = event as AdvertOptionsEvent
                val sheet = target as AdvertOptionsBottomSheet
                when (optionsEvent) {
                    is AdvertOptionsClose -> sheet.dismiss()
                    is AdvertOptionsShowMessage -> {
                        val message = optionsEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is AdvertOptionsArgsChosen -> {
                        val viewModel = sheet.advertOptionsViewModel
                        val args = optionsEvent.args
                        viewModel.actions.post(AdvertArgsChosenAction(args))
                        sheet.dismiss()
                    }
                    is AdvertOptionsPrimaryChosen -> {
                        val viewModel = sheet.advertOptionsViewModel
                        viewModel.actions.post(PrimaryOptionAction)
                        sheet.dismiss()
                    }
                    is AdvertOptionsSecondaryChosen -> {
                        val viewModel = sheet.advertOptionsViewModel
                        viewModel.actions.post(SecondaryOptionAction)
                        sheet.dismiss()
                    }
                    is AdvertOptionsAdvertChosen -> {
                        val advertId = optionsEvent.advertId
                        val viewModel = sheet.advertOptionsViewModel
                        viewModel.actions.post(AdvertChosenAction(advertId))
                        sheet.dismiss()
                    }
                    is AdvertOptionsIdle, is AdvertOptionsLoading -> Unit
                }
            }
            // Kind 4, the advert photos step. Messages, including failed photo launches and
            // errors, go through AdvertPhotosFragment.showMessage with uiConfig rather than a
            // SnackbarItem launched here.
            4 -> {
                val photosEvent = event as AdvertPhotosEvent
                val fragment = target as AdvertPhotosFragment
                when (photosEvent) {
                    is AdvertPhotosTakePhoto -> {
                        val uri = photosEvent.uri
                        val launcher = fragment.takePhotoLauncher
                        try {
                            launcher.launch(uri)
                        } catch (e: Exception) {
                            ErrorLogger.warn("takePhoto", e)
                            AdvertPhotosFragment.showMessage(uiConfig, fragment.string(R.string.no_camera_apps))
                        }
                    }
                    is AdvertPhotosShowMessage -> AdvertPhotosFragment.showMessage(uiConfig, photosEvent.message)
                    is AdvertPhotosShowPermissionsRationale -> {
                        val args = photosEvent.args
                        val sheet = PermissionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PermissionsBottomSheet")
                    }
                    is AdvertPhotosShowPostAdvertSheet -> {
                        val args = photosEvent.args
                        val sheet = PostAdvertBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PostAdvertSheet")
                    }
                    is AdvertPhotosEditCaption -> {
                        // The caption sheet is built from the event's photo id and current
                        // caption, not from prepared args.
                        val args = CaptionArgs(photosEvent.photoId, photosEvent.caption)
                        val sheet = CaptionBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "CaptionBottomSheet")
                    }
                    is AdvertPhotosOpenGallery -> GalleryLauncher.start(fragment, photosEvent.args)
                    is AdvertPhotosShowInfo -> {
                        // The info sheet always shows PhotoTipsInfo, whatever the event carries.
                        val args = InfoArgs(PhotoTipsInfo)
                        val sheet = InfoBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "InfoBottomSheet")
                    }
                    is AdvertPhotosReorder -> {
                        val advertId = photosEvent.advertId
                        // The reorder sheet gets the advert id together with the event's photo
                        // list.
                        val args = ReorderArgs(advertId, photosEvent.photos)
                        val sheet = ReorderBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "ReorderBottomSheet")
                    }
                    is AdvertPhotosShowExtraListings -> {
                        val args = photosEvent.args
                        val sheet = ExtraListingsBottomSheet()
                        sheet.setArgs(args, SheetOptions(false))
                        sheet.show(fragment, "ExtraListingsSheet")
                    }
                    is AdvertPhotosReload -> {
                        // A reload is launched on the photos view model's store; onEvent does not
                        // wait for it.
                        val store = fragment.postAdvertPhotosViewModel.store
                        store.launch { store.reload() }
                    }
                    is AdvertPhotosFinish -> {
                        // The result is published to sharedResultViewModel before the fragment
                        // closes, as in the extra listings sheet.
                        val result = photosEvent.result
                        fragment.sharedResultViewModel.publish(result)
                        fragment.close()
                    }
                    is AdvertPhotosBack -> {
                        // In edit mode Back closes the screen; otherwise it steps back within the
                        // flow.
                        if (fragment.isEditMode()) {
                            fragment.close()
                        } else {
                            fragment.goToPreviousStep()
                        }
                    }
                    is AdvertPhotosError -> {
                        // The error is translated through errorTranslator, with
                        // failed_to_update_photos as the fallback text, and only the resulting
                        // message is shown.
                        val error = photosEvent.error
                        val errorTranslator = fragment.errorTranslator
                        AdvertPhotosFragment.showMessage(
                            uiConfig,
                            errorTranslator.toErrorState(error, fragment.string(R.string.failed_to_update_photos)).message,
                        )
                    }
                    is AdvertPhotosPickPhoto -> {
                        val launcher = fragment.pickPhotoLauncher
                        try {
                            launcher.launch("image/*")
                        } catch (e: Exception) {
                            ErrorLogger.warn("pickPhotoFromGallery", e)
                            AdvertPhotosFragment.showMessage(uiConfig, fragment.string(R.string.no_gallery_apps))
                        }
                    }
                    is AdvertPhotosRequestPermissions -> {
                        val permissions = photosEvent.permissions
                        fragment.permissionsLauncher.launch(permissions)
                    }
                    is AdvertPhotosIdle, is AdvertPhotosLoading -> Unit
                }
            }
            // Kind 5, a form step: Next and Back move through the steps, messages become
            // snackbars, and other subtypes are ignored.
            5 -> {
                val formEvent = event as AdvertFormEvent
                val fragment = target as AdvertFormStepFragment
                when (formEvent) {
                    is AdvertFormNext -> fragment.goToNextStep()
                    is AdvertFormShowMessage -> {
                        val message = formEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is AdvertFormBack -> fragment.goToPreviousStep()
                    else -> Unit
                }
            }
            // Kind 6, the profile edit sheet. Camera, gallery and date dialog events are handled
            // from the sheet. Confirming starts the save on the profile view model's store and
            // closes the sheet.
            6 -> {
                val editEvent = event as ProfileEditEvent
                val sheet = target as ProfileEditBottomSheet
                when (editEvent) {
                    is ProfileEditClose -> sheet.dismiss()
                    is ProfileEditRequestCamera -> {
                        // The camera request goes through takePhotoPermissions with the sheet's
                        // permissionsLauncher and a PermissionResultCallback built from the sheet
                        // and 0.
                        val takePhotoPermissions = sheet.takePhotoPermissions
                        val callback = PermissionResultCallback(sheet, 0)
                        takePhotoPermissions.request(sheet.permissionsLauncher, callback)
                    }
                    is ProfileEditOpenPhoto -> {
                        val url = editEvent.url
                        val context = sheet.requireContext()
                        // Opening a photo passes the sheet's context and the photo url to
                        // GalleryLauncher, whereas the home and advert photos branches pass the
                        // fragment and args.
                        GalleryLauncher.start(context, url)
                    }
                    is ProfileEditPickPhoto -> {
                        val launcher = sheet.pickPhotoLauncher
                        try {
                            launcher.launch("image/*")
                        } catch (e: Exception) {
                            ErrorLogger.warn("pickPhotoFromGallery", e)
                            // A failed pick emits a ProfileEditShowMessage into the view model's
                            // events, the same event type the branch below shows as a snackbar.
                            // The text comes from that events object's strings.
                            val events = sheet.viewModel().events
                            val message = events.strings.getString(R.string.no_gallery_apps)
                            events.emit(ProfileEditShowMessage(message))
                        }
                    }
                    is ProfileEditTakePhoto -> {
                        val uri = editEvent.uri
                        val launcher = sheet.takePhotoLauncher
                        try {
                            launcher.launch(uri)
                        } catch (e: Exception) {
                            ErrorLogger.warn("takePhoto", e)
                            val events = sheet.viewModel().events
                            val message = events.strings.getString(R.string.no_camera_apps)
                            events.emit(ProfileEditShowMessage(message))
                        }
                    }
                    is ProfileEditShowMessage -> {
                        val message = editEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is ProfileEditShowDateDialog -> {
                        val args = editEvent.args
                        val dialog = DateDialog()
                        dialog.setArgs(args, null)
                        dialog.show(sheet, "DateDialog")
                    }
                    is ProfileEditConfirm -> {
                        // The confirm call is launched on the store and the sheet is dismissed at
                        // once; nothing waits for confirm to finish.
                        val store = sheet.profileViewModel.store
                        store.launch { store.confirm() }
                        sheet.dismiss()
                    }
                    is ProfileEditIdle, is ProfileEditLoading -> Unit
                }
            }
            // Kind 7, the boosts screen. It navigates up, to upgrade or to My Adverts, shows
            // onboarding or the boosts sheet, or shows a snackbar.
            7 -> {
                val boostsEvent = event as BoostsEvent
                val fragment = target as BoostsFragment
                when (boostsEvent) {
                    is BoostsNavigateUp -> fragment.navigateUp()
                    is BoostsShowSnackbar -> {
                        val item = boostsEvent.item
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is BoostsShowOnboarding -> {
                        val args = boostsEvent.args
                        val sheet = OnboardingBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OnboardingBottomSheetTag")
                    }
                    is BoostsOpenUpgrade -> fragment.navigate(R.id.upgradeFragment, boostsEvent.args)
                    is BoostsOpenMyAdverts -> fragment.navigate(R.id.myAdvertsListHostFragment, boostsEvent.args)
                    is BoostsShowSheet -> {
                        val args = boostsEvent.args
                        val sheet = BoostsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "BoostsSheet")
                    }
                    is BoostsIdle, is BoostsLoading -> Unit
                }
            }
            // Kind 8, the boosts sheet. A choice becomes ProductChosenAction, BoostChosenAction or
            // MoreOptionsAction, posted to boostsSheetViewModel before dismissal.
            8 -> {
                val sheetEvent = event as BoostsSheetEvent
                val sheet = target as BoostsBottomSheet
                when (sheetEvent) {
                    is BoostsSheetClose -> sheet.dismiss()
                    is BoostsSheetShowMessage -> {
                        val message = sheetEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is BoostsSheetProductChosen -> {
                        val productId = sheetEvent.productId
                        val viewModel = sheet.boostsSheetViewModel
                        viewModel.actions.post(ProductChosenAction(productId))
                        sheet.dismiss()
                    }
                    is BoostsSheetBoostChosen -> {
                        val args = sheetEvent.args
                        val viewModel = sheet.boostsSheetViewModel
                        viewModel.actions.post(BoostChosenAction(args))
                        sheet.dismiss()
                    }
                    is BoostsSheetMoreOptions -> {
                        val viewModel = sheet.boostsSheetViewModel
                        viewModel.actions.post(MoreOptionsAction)
                        sheet.dismiss()
                    }
                    is BoostsSheetIdle, is BoostsSheetLoading -> Unit
                }
            }
            // Kind 9, the company name sheet. Updated publishes a MessageResult holding the
            // company_name_updated text, and Cleared publishes ClearedResult. Both dismiss the
            // sheet after publishing.
            9 -> {
                val companyEvent = event as CompanyNameEvent
                val sheet = target as CompanyNameBottomSheet
                when (companyEvent) {
                    is CompanyNameClose -> sheet.dismiss()
                    is CompanyNameUpdated -> {
                        sheet.resultViewModel.publish(MessageResult(sheet.string(R.string.company_name_updated)))
                        sheet.dismiss()
                    }
                    is CompanyNameCleared -> {
                        sheet.resultViewModel.publish(ClearedResult)
                        sheet.dismiss()
                    }
                    is CompanyNameShowMessage -> {
                        val message = companyEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    else -> Unit
                }
            }
            // Kind 10, the conversation screen. It covers conversation info, messages, several
            // sheets and dialogs, navigation to advert or profile, URLs and external intents;
            // other subtypes are ignored.
            10 -> {
                val conversationEvent = event as ConversationEvent
                val fragment = target as ConversationFragment
                when (conversationEvent) {
                    is ConversationInfoLoaded -> {
                        // The info is posted as a ConversationInfoAction every time. The options
                        // menu refreshes only when info.hasChanges is true, and a null
                        // optionsMenu() skips the refresh.
                        val info = conversationEvent.info
                        val viewModel = fragment.conversationViewModel
                        viewModel.actions.post(ConversationInfoAction(info))
                        if (info.hasChanges) {
                            fragment.optionsMenu()?.refresh()
                        }
                    }
                    is ConversationShowMessage -> {
                        val message = conversationEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is ConversationShowOnboarding -> {
                        val args = conversationEvent.args
                        val sheet = OnboardingBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OnboardingBottomSheetTag")
                    }
                    is ConversationConfirmSend -> {
                        val args = conversationEvent.args
                        val dialog = SendMessageConfirmationDialog()
                        dialog.setArgs(args, null)
                        dialog.show(fragment, "SendMessageConfirmationDialog")
                    }
                    is ConversationShowPermissionsRationale -> {
                        val args = conversationEvent.args
                        val sheet = PermissionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "PermissionsBottomSheet")
                    }
                    is ConversationShowOptions -> {
                        val args = conversationEvent.args
                        val sheet = ConversationsOptionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "ConversationsOptionsBottomSheet")
                    }
                    is ConversationOpenAdvert -> fragment.navigate(R.id.advert_details_nav_graph, conversationEvent.args)
                    is ConversationOpenProfile -> fragment.navigate(R.id.profile_nav_graph, conversationEvent.args)
                    is ConversationShowLabels -> {
                        val args = conversationEvent.args
                        val sheet = LabelsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "LabelsBottomSheet")
                    }
                    is ConversationShowNotes -> {
                        val args = conversationEvent.args
                        val sheet = NotesBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "NotesBottomSheet")
                    }
                    is ConversationOpenUrl -> {
                        // URLs open in SRWebViewActivity, carrying the url under the "url" extra,
                        // through webViewLauncher rather than in a Custom Tab.
                        val launcher = fragment.webViewLauncher
                        val context = fragment.requireContext()
                        val url = conversationEvent.url
                        val intent = Intent(context, SRWebViewActivity::class.java)
                        intent.putExtra("url", url)
                        launcher.launch(intent)
                    }
                    is ConversationStartIntent -> {
                        // The event's intent is started from the fragment's context. Any exception
                        // is passed to an ErrorHandler2 built with 1 instead of propagating out of
                        // onEvent.
                        val context = fragment.requireContext()
                        val intent = conversationEvent.intent
                        val onError = ErrorHandler2(1)
                        try {
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            onError.invoke(e)
                        }
                    }
                    else -> Unit
                }
            }
            // Kind 11, the conversation list. It opens options or onboarding sheets, starts
            // placing an advert, shows snackbars, opens conversations or profiles, and closes.
            11 -> {
                val listEvent = event as ConversationListEvent
                val fragment = target as ConversationListFragment
                when (listEvent) {
                    is ConversationListShowOptions -> {
                        val args = listEvent.args
                        val sheet = ConversationsOptionsBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "ConversationsOptionsBottomSheet")
                    }
                    is ConversationListShowInboxOnboarding -> {
                        // Both onboarding variants build their own OnboardingArgs from a fixed
                        // type and null, since these events carry no args.
                        val args = OnboardingArgs(InboxOnboarding, null)
                        val sheet = OnboardingBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OnboardingBottomSheetTag")
                    }
                    is ConversationListShowUpgradeOnboarding -> {
                        val args = OnboardingArgs(InboxUpgradeOnboarding, null)
                        val sheet = OnboardingBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OnboardingBottomSheetTag")
                    }
                    is ConversationListPlaceAdvert -> fragment.navigate(R.id.placeAdvertFragment, null)
                    is ConversationListShowMessage -> {
                        val message = listEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is ConversationListOpenConversation -> {
                        val args = listEvent.args
                        val context = fragment.requireContext()
                        // On tablets the conversation opens in the nested NavHostFragment inside
                        // conversationContainer. setLaunchSingleTop plus an inclusive popUpTo of
                        // the conversation graph make a new conversation replace the one in the
                        // pane instead of stacking. Phones navigate normally. binding!! throws if
                        // the view binding is gone.
                        if (DeviceUtils.isTablet(context)) {
                            val binding = fragment.binding!!
                            fragment.navigateWith(
                                R.id.conversation_nav_graph,
                                args,
                                (binding as ConversationBinding).conversationContainer
                                    .getFragment<NavHostFragment>().navController,
                                NavOptions.Builder()
                                    .setLaunchSingleTop(true)
                                    .setPopUpTo(R.id.conversation_nav_graph, true)
                                    .build(),
                            )
                        } else {
                            fragment.navigate(R.id.conversation_nav_graph, args)
                        }
                    }
                    is ConversationListOpenProfile -> fragment.navigate(R.id.profile_nav_graph, listEvent.args)
                    is ConversationListClose -> fragment.close()
                    else -> Unit
                }
            }
            // Kinds 12 and 14 to 27 delegate to the private handlers above, each of which casts
            // the event and target for its own family.
            12 -> handleConversationsOptionsEvent(event)
            // Kind 13, the date entry sheet. It closes, shows messages, opens a DateDialog from
            // the sheet, or publishes the result to resultViewModel before dismissing.
            13 -> {
                val dateEvent = event as DateEntryEvent
                val sheet = target as DateEntryBottomSheet
                when (dateEvent) {
                    is DateEntryClose -> sheet.dismiss()
                    is DateEntryShowMessage -> {
                        val message = dateEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is DateEntryShowDateDialog -> {
                        val args = dateEvent.args
                        val dialog = DateDialog()
                        dialog.setArgs(args, null)
                        dialog.show(sheet, "DateDialog")
                    }
                    is DateEntryFinish -> {
                        val result = dateEvent.result
                        sheet.resultViewModel.publish(result)
                        sheet.dismiss()
                    }
                    is DateEntryIdle, is DateEntryLoading -> Unit
                }
            }
            14 -> handleExtraListingsEvent(event)
            15 -> handleHomeEvent(event)
            16 -> handleHomeSheetEvent(event)
            17 -> handleOnboardingEvent(event)
            18 -> handlePostAdvertConfirmationEvent(event)
            19 -> handlePostAdvertLandingEvent(event)
            20 -> handleRegistrationEvent(event)
            21 -> handleRoomWantedAreasEvent(event)
            22 -> handleRoomWantedStepEvent(event)
            23 -> handleSavedAdvertsEvent(event)
            24 -> handleSearchDetailsEvent(event)
            25 -> handleSearchResultsMapEvent(event)
            26 -> handlePostAdvertSummaryEvent(event)
            27 -> handleUpgradeEvent(event)
            else -> {
                // Any kind outside 0 to 27 lands here, so a wrong kind surfaces as a failed cast
                // to WhoIsInterestedEvent rather than being ignored.
                val interestedEvent = event as WhoIsInterestedEvent
                val fragment = target as WhoIsInterestedFragment
                when (interestedEvent) {
                    is InterestedShowMessage -> {
                        val message = interestedEvent.message
                        val item = SnackbarItem(message)
                        uiConfig.scope.launch { uiConfig.showSnackbar(item) }
                    }
                    is InterestedNavigateUp -> fragment.navigateUp()
                    is InterestedShowOnboarding -> {
                        val args = interestedEvent.args
                        val sheet = OnboardingBottomSheet()
                        sheet.setArgs(args, null)
                        sheet.show(fragment, "OnboardingBottomSheetTag")
                    }
                    is InterestedOpenAdvert -> {
                        // isRoomWanted is derived from whether the advert is a WantedAdvert.
                        // openContact is passed through from the event, and 92 is fixed as the
                        // last argument.
                        val advert = interestedEvent.advert
                        fragment.navigate(
                            R.id.advert_details_nav_graph,
                            AdvertDetailsArgsFactory.create(
                                advert.advertId(),
                                advert is WantedAdvert,
                                false,
                                false,
                                advert.advertType(),
                                interestedEvent.openContact,
                                92,
                            ),
                        )
                    }
                    is InterestedOpenProfile -> {
                        // The profile args combine the user's id and name with the fragment's
                        // openedFrom value, and null as the last argument.
                        val name = interestedEvent.user.name()
                        val userId = interestedEvent.user.userId()
                        val openedFrom = fragment.openedFrom
                        fragment.navigate(R.id.profile_nav_graph, ProfileArgs2(userId, name, openedFrom, null))
                    }
                    is InterestedPerformAction -> AppUtils.perform(fragment.requireBaseActivity(), interestedEvent.action)
                    is InterestedOpenUpgrade -> fragment.navigate(R.id.upgradeFragment, interestedEvent.args)
                    is InterestedOpenMyAdverts -> fragment.navigate(R.id.myAdvertsListHostFragment, null)
                    is InterestedPlaceAdvert -> fragment.navigate(R.id.standalonePlaceAdvertFragment, interestedEvent.args)
                    is InterestedIdle, is InterestedLoading -> Unit
                }
            }
        }
    }
}
