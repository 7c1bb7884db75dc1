/*
 * Declares the callbacks an analytics listener is handed, covering screens, adverts, purchases,
 * searches, login and the app's lifecycle. Nineteen members, all declared up to trackScreenTitle,
 * are abstract, so every implementation must answer them. recommendApp, logCustomEvent,
 * logFilterMapsRadius and every member after trackScreenTitle have empty default bodies, so an
 * implementation overrides only the events it records and the rest do nothing. The name trackEvent
 * appears twice, once for a String and once for an Event. Only hasPendingSession returns a value;
 * every other member returns Unit.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Receives the app's analytics events; AnalyticsEventBus fans each call out to the registered listeners.
 */
interface AnalyticsListener {
    /**
     * SessionListener extends this interface without adding members, so a session-aware listener
     * answers through this method; it has no default, so a plain listener must implement it too.
     */
    fun hasPendingSession(): Boolean
    fun showInAppProductMessage(extendedInAppProduct: ProductLine, errorCode: Int, message: String)
    /**
     * Either id may be null, so a listener must cope with an advert shared without a provider or a
     * place-ad type.
     */
    fun logAdvertShared(providerId: String?, placeAdType: String?, isOffered: Boolean)
    fun logBlogShared(blogName: String?, url: String?)
    fun recommendApp(appName: String?) {}
    /**
     * Analytics.logException sends its action text and throwable to the bus under this name.
     */
    fun recordNonFatal(action: String, throwable: Throwable)
    fun trackTaskDuration(taskName: String, duration: Float)
    /**
     * Analytics sends the bus, under this name, the text "too big" for cause 1 and "too long" for
     * any other cause, followed by its offered and camera flags in that order.
     */
    fun trackVideoUploadError(cause: String, isFatal: Boolean, isRetry: Boolean)
    fun logImageCompression(sizeReduction: Int, compressionRatio: Int)
    /**
     * Screens arrive as the Activity or Fragment object itself rather than as a name, so a
     * listener reads whatever it needs from that object.
     */
    fun trackActivityScreen(activity: Activity)
    fun trackScreenEvent(event: ScreenEvent3)
    fun trackRegistration(event: PriceCalculator)
    fun trackLoginAccount(event: ActionHitBuilder)
    fun logCustomEvent(event: EnumBase) {}
    /**
     * The event's value is null unless the event's type overrides the default getter of
     * AdvertEvent.
     */
    fun logFilterMapsRadius(event: AdvertEvent) {}
    fun trackFragmentScreen(fragment: Fragment)
    fun trackFragmentClosed(fragment: Fragment)
    fun trackArpu(arpu: String)
    fun logPasswordRecoverFailed(code: String)
    fun logNewLabelColour(color: String)
    fun trackUpgradeOpened(from: String)
    fun trackScreenTitle(title: String)
    /**
     * From here to the end every member has an empty body, so a listener that does not override
     * one ignores that event.
     */
    fun trackCode(code: String) {}
    fun trackConversion(conversion: String) {}
    fun track(track: String?) {}
    /**
     * Analytics3 sends the bus the event object's toString() under this name; Kotlin chooses
     * between this and trackEvent(Event) by the argument's declared type.
     */
    fun trackEvent(event: String?) {}
    fun handleCode(code: String, value: Boolean) {}
    fun handleCodeFallback(code: String, value: Boolean) {}
    fun onSortSelected(sortedBy: SortOrder) {}
    fun onSortChanged(sortedBy: SortOrder) {}
    fun onPrimaryValue(value: Int) {}
    fun onSecondaryValue(value: Int) {}
    fun onProductShown(value: ProductLine) {}
    fun onProductClicked(extendedInAppProduct: ProductLine) {}
    fun onProductPurchased(extendedInAppProduct: ProductLine) {}
    fun onProductDismissed(extendedInAppProduct: ProductLine) {}
    fun onEventTracked(value: Event) {}
    fun onAdvertEvent(event: Event) {}
    fun onEventLogged(value: Event) {}
    fun onEventFired(value: Event) {}
    fun onEvent(value: Event) {}
    fun onEventRecorded(event: Event) {}
    fun onSessionEvent(value: SessionEvent2) {}
    fun onDependency(event: DependencyHolder) {}
    fun onDependencyChanged(event: DependencyHolder) {}
    fun trackEvent(value: Event) {}
    fun logEvent(event: Event) {}
    fun trackSaveClicked() {}
    fun trackHideClicked() {}
    fun trackShareClicked() {}
    fun trackContactClicked() {}
    fun trackCallClicked() {}
    fun trackEmailClicked() {}
    fun trackMessageClicked() {}
    fun trackUpgradeClicked() {}
    fun trackFilterClicked() {}
    fun trackSortClicked() {}
    fun trackMapClicked() {}
    fun trackMessageAdvertiser(isOffered: Boolean) {}
    fun trackPhoneAdvertiser(isOffered: Boolean) {}
    fun trackContactEmail(isOffered: Boolean) {}
    fun trackSearchHistory(isOffered: Boolean) {}
    fun trackAdvertHistory(isRented: Boolean) {}
    fun logReturnKeyQuery(isOffered: Boolean) {}
    fun logAdvertReturnKey(isOffered: Boolean) {}
    fun trackAutocompleteSearch(isOffered: Boolean) {}
    fun logAutocompleteAdvertId(isOffered: Boolean) {}
    fun trackSavedSearchRooms(isOffered: Boolean) {}
    fun logLocationButtonQuery(isOffered: Boolean) {}
    fun trackNotificationsToggled(enabled: Boolean) {}
    fun trackLogout() {}
    fun logSignupRedirectToLogin() {}
    fun logFacebookLoginRedirect() {}
    fun trackRecoveredPassword() {}
    fun trackContactPhone() {}
    fun trackAppClosed() {}
    fun trackSessionStarted() {}
    /**
     * The id may be null, so a listener must handle a user without one.
     */
    fun setUserIdentifier(id: String?) {}
    fun trackLoginFailed(event: DependencyHolder) {}
    fun trackRegisterFailed(event: DependencyHolder) {}
    fun logAdvertPosted(event: Event) {}
    fun logSortedSearchOffered(sortedBy: SortOrder) {}
    fun logSortedSearchWanted(sortedBy: SortOrder) {}
    fun logAdvertFavourited(populateFirebase: Boolean, isOffered: Boolean) {}
    fun logAdvertUnfavourited(populateFirebase: Boolean, isOffered: Boolean) {}
    fun logProductSelected(extendedInAppProduct: ProductLine) {}
    /**
     * The numbered flag, pair and action methods take one boolean, two booleans or nothing; each
     * does nothing unless a listener overrides it.
     */
    fun trackFlag9(value: Boolean) {}
    fun trackFlag0(value: Boolean) {}
    fun trackFlag13(value: Boolean) {}
    fun trackFlag15(value: Boolean) {}
    fun trackFlag4(value: Boolean) {}
    fun trackAction24() {}
    fun trackFlag6(value: Boolean) {}
    fun trackAction23() {}
    fun trackFlag2(value: Boolean) {}
    fun trackFlag14(value: Boolean) {}
    fun trackFlag8(value: Boolean) {}
    fun trackAction25() {}
    fun trackFlag5(value: Boolean) {}
    fun trackFlag24(value: Boolean) {}
    fun trackFlag20(value: Boolean) {}
    fun trackAction26() {}
    fun trackAction29() {}
    fun trackFlag25(value: Boolean) {}
    fun trackFlag3(value: Boolean) {}
    fun trackFlag7(value: Boolean) {}
    fun evaluateEligibility() {}
    fun trackFlag1(value: Boolean) {}
    fun trackFlag17(value: Boolean) {}
    fun trackFlag21(value: Boolean) {}
    fun trackFlagPair1(first: Boolean, second: Boolean) {}
    fun trackFlag12(value: Boolean) {}
    fun trackAction28() {}
    fun trackFlag18(value: Boolean) {}
    fun trackFlagPair2(first: Boolean, second: Boolean) {}
    fun trackFlagPair0(first: Boolean, second: Boolean) {}
    fun trackFlag22(value: Boolean) {}
    fun trackFlag16(value: Boolean) {}
    fun trackFlag19(value: Boolean) {}
    fun trackFlag10(value: Boolean) {}
    fun trackFlag11(value: Boolean) {}
    fun trackFlag23(value: Boolean) {}
    fun setSmartLockOptIn(optedIn: Boolean) {}
    fun setCountryUserProperty() {}
    fun logFeaturedAds(event: Event) {}
    fun logSearchSaved() {}
    fun logMapsSearch() {}
    fun logFilterSearchResultsOffered() {}
    fun logFilterSearchResultsWanted() {}
    fun logPlaceAdvertStarted(isOffered: Boolean) {}
    fun logAdvertReported(isOffered: Boolean) {}
    fun logManualMessageSent(code: String) {}
    fun logAutoRejectMessageSent(code: String) {}
    fun logNavigationIssue() {}
    fun logNewLabelLength(labelLength: Int) {}
    fun logLabelActions(event: Event) {}
    fun logPostAdTabTap() {}
    fun logPostAdAddressSource(event: Event) {}
    fun logPostAdLandingScreen(event: Event) {}
    fun logPriceFormat(event: Event) {}
    fun logNotificationActions(event: Event) {}
    fun logNoteActions(event: Event) {}
    /**
     * The listener can read the event's eventName and its value(), and value() may return null.
     */
    fun logTrackedEvent(event: TrackedEvent) {}
    fun logRecommendApp(value: String?) {}
    fun logHttpRequestError(code: Int) {}
    fun logCustomTabs(success: Boolean) {}
    fun logPurchase(extendedInAppProduct: ProductLine) {}
    fun onAppPaused() {}
    fun onFilterToggled(enabled: Boolean) {}
    fun onFormClosed(isCancelled: Boolean, hasCustomForm: Boolean) {}
    fun onAppResumed() {}
    fun onSessionEnded() {}
    fun onMapToggled(enabled: Boolean) {}
    fun onAppStarted() {}
    fun logPurchaseCancelled(extendedInAppProduct: ProductLine) {}
    fun logPurchaseStarted(extendedInAppProduct: ProductLine) {}
    fun onListToggled(enabled: Boolean) {}
    fun logCodeEntered(code: String, isSuccessful: Boolean) {}
    fun logCodeRedeemed(code: String, isSuccessful: Boolean) {}
    fun onViewToggled(enabled: Boolean) {}
    /**
     * AlertsStore flips its enabled flag first and then calls a tracker method of this name, so
     * the value is the new state: a tap on an enabled switch reports false.
     */
    fun onAlertsToggled(enabled: Boolean) {}
    fun onVerificationResult(enabled: Boolean) {}
    fun onPermissionResult(granted: Boolean) {}
    fun onPushOptIn(enabled: Boolean) {}
    fun onQuickReplyToggled(enabled: Boolean) {}
    fun onSettingToggled(enabled: Boolean) {}
    fun trackPurchaseClick(extendedInAppProduct: ProductLine) {}
    fun trackPurchaseTransaction(extendedInAppProduct: ProductLine) {}
    fun trackProductPurchase(extendedInAppProduct: ProductLine) {}
    fun trackSelectSearch(isOffered: Boolean) {}
    fun trackSavedAds(isOffered: Boolean) {}
    fun trackMyAdverts(isOffered: Boolean) {}
    fun trackAccountMenu() {}
    fun trackUpgrade(isOffered: Boolean) {}
    fun trackEditDetails(isOffered: Boolean) {}
    fun trackMessages(isOffered: Boolean) {}
    fun trackPlaceAdvert() {}
    fun trackDeleteSavedSearch(isOffered: Boolean) {}
    fun trackBroadenSearch(isLoggedIn: Boolean) {}
    fun trackCorrectSpelling() {}
    fun trackCancelCorrection() {}
    fun trackMapView() {}
    fun trackRefineRooms() {}
    fun trackSortBy() {}
    fun trackRefineFlatmates() {}
    fun trackFlatmatesSortBy() {}
    fun trackRejectedForm(isOffered: Boolean) {}
    fun trackReadAdvertToEdit(isOffered: Boolean) {}
    fun trackEditAdvert(isOffered: Boolean) {}
    fun trackEditAdvertReadError(code: String, isOffered: Boolean) {}
    fun trackEditFormRejected(code: String, isOffered: Boolean) {}
    /**
     * Analytics calls the bus method of this name with the offered flag first and the camera flag
     * second, so a wanted gallery video gives (false, false).
     */
    fun trackVideoUpload(isOffered: Boolean, isCamera: Boolean) {}
    fun trackPlaceAdvertStarted(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertCompleted(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertFailed(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertCancelled(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertStepViewed(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertSubmitted(event: PlaceAdvertEvent) {}
    fun trackPlaceAdvertEdited(event: PlaceAdvertEvent) {}
    fun trackAppEvent(event: AppEvent) {}
    fun trackUiEvent(event: UiEvent) {}
    /**
     * ActionEvent carries the clicked action as an untyped value that may be null.
     */
    fun trackActionEvent(event: ActionEvent) {}
    fun trackAdvertViewed(code: String) {}
    fun trackAdvertShared(code: String) {}
    fun trackResultsCount(count: Int) {}
    fun trackAppOpened() {}
    fun trackFilterApplied(enabled: Boolean) {}
    fun trackDeepLink(link: String?) {}
    fun trackOnboardingFinished() {}
    fun trackPushPermission(granted: Boolean) {}
    fun trackDarkMode(enabled: Boolean) {}
    fun trackPageSelected(page: Int) {}
    /**
     * This method and recordNonFatal both take an action text and a throwable, but only
     * recordNonFatal must be implemented.
     */
    fun logError(action: String, throwable: Throwable) {}
    fun trackDraftCreated(isOffered: Boolean) {}
}
