/*
 * Turns the app's analytics callbacks into Firebase Analytics events and user properties, and
 * sends selected non-fatal errors to Crashlytics. Most tracking methods end in the private helper
 * logNamedEvent, so each of their events carries a single "Name" string parameter. Sign-in and
 * sign-up events also send a "method" parameter, and durations send an integer "value".
 * Construction sets the smartlock, test_android_user and sr_country user properties, reading a
 * SmartLock flag from the preferences store that setSmartLockOptIn later writes. Many interface
 * callbacks send nothing, and editStartTime is the only mutable state kept between calls.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.core.content.edit
import androidx.core.os.bundleOf
import com.google.android.gms.auth.GoogleAuthException
import com.google.firebase.analytics.FirebaseAnalytics
import com.ralletix.integration.webservice.exception.NotLoggedInException
import com.ralletix.integration.webservice.exception.OfflineException
import com.ralletix.integration.webservice.exception.ServerException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import androidx.fragment.app.Fragment
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashlyticsComponent

/**
 * A default FirebaseApp must already be initialized before construction, because the crashlytics
 * field looks it up while the instance is being built.
 */
class AnalyticsTracker(app: Application, private val userPrefsDao: UserPreferencesStore) :
    AnalyticsListener {
    /**
     * Every event and user property in this class goes through this instance.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app)
    /**
     * Resolved from the default FirebaseApp's component registry. If the component is missing, the
     * constructor throws, so no tracker can exist without Crashlytics.
     */
    private val crashlytics: CrashlyticsComponent =
        FirebaseApp.getInstance().get(CrashlyticsComponent::class.java)
            ?: throw NullPointerException("FirebaseCrashlytics component is not present.")

    /**
     * Kotlin runs property initializers and init blocks in source order, so both fields above are
     * ready here; moving this block above them would touch uninitialized fields.
     */
    init {
        // Switched on every time a tracker is built, so recordNonFatal reports are collected.
        crashlytics.setCrashlyticsCollectionEnabled(true)

        // Only users without the stored flag get "not_opted_in"; when the flag is true, the
        // property is left untouched here.
        if (!userPrefsDao.userPreferences().getBoolean("is_smart_lock_user", false)) {
            analytics.setUserProperty("smartlock", "not_opted_in")
        }

        // Always the string "false", written on every construction.
        analytics.setUserProperty("test_android_user", false.toString())

        // This is the same method the interface exposes, so calling it again later re-reads
        // RegionUtils.currentRegion().
        setCountryUserProperty()
    }

    /**
     * Opting in stores the flag that init reads and sets the property. Opting out writes nothing,
     * so an earlier opt-in stays stored. Both cases log a SmartLock event with YES or NO.
     */
    override fun setSmartLockOptIn(optedIn: Boolean) {
        if (optedIn) {
            // The core-ktx edit block commits with apply() by default, so the preference write is
            // asynchronous.
            userPrefsDao.userPreferences().edit { putBoolean("is_smart_lock_user", true) }
            analytics.setUserProperty("smartlock", "opted_in")
        }

        logNamedEvent("SmartLock", if (optedIn) "YES" else "NO")
    }

    override fun setCountryUserProperty() {
        analytics.setUserProperty("sr_country", RegionUtils.currentRegion().countryCode)
    }

    /**
     * Sends the standard "login" event with a "method" parameter, then a custom event carrying the
     * same method name as its Name.
     */
    override fun trackLoginAccount(event: ActionHitBuilder) {
        logEvent("login", event)
        logNamedEvent("sign_in_event", event.signInMethodName())
    }

    /**
     * Logs sign_up, signup and sign_up_user_type, plus one extra event for each duration that is
     * not null.
     */
    override fun trackRegistration(event: PriceCalculator) {
        logEvent("sign_up", event)
        logNamedEvent("signup", event.signUpMethodName())
        // The flags are nullable, so only an explicit true adds a type, always in the order
        // offerer, seeker, buddyUp.
        val userTypes = ArrayList<String>()

        (event.userType)?.run {
            if (offerer == true) userTypes.add("offerer")
            if (seeker == true) userTypes.add("seeker")
            if (buddyUp == true) userTypes.add("buddyUp")
        }

        // For example, offerer and buddyUp true give "offerer_buddyUp". When no flag is true, or
        // userType is null, the Name is null.
        logNamedEvent(
            "sign_up_user_type",
            if (userTypes.isEmpty()) null else userTypes.joinToString("_")
        )

        // Each duration becomes its own event named after the metric, with the integer under
        // "value"; a null duration sends nothing.
        event.offlineDuration?.run { logIntParameter(this, "sign_up_duration_offline") }
        event.totalDuration?.run { logIntParameter(this, "sign_up_duration_total") }
    }

    override fun trackLoginFailed(event: DependencyHolder) {
        logNamedEvent("sign_in_failed", event.signInMethodName())
        // secondary must hold a String or null; any other type makes this cast throw
        // ClassCastException.
        val errorCode = event.secondary as String?

        logNamedEvent("sign_in_failed_error_code", errorCode)

        // Known sign-in codes map to fixed labels. A null code or any unlisted one, such as "699",
        // yields "other_error".
        val label = when (errorCode) {
            "602" -> "no_email"
            "601" -> "no_email_or_password"
            "604" -> "unknown_email"
            "603" -> "password_empty"
            "605" -> "wrong_password"
            "610" -> "invalid_email"
            "651" -> "already_logged_in"
            else -> "other_error"
        }

        logNamedEvent("sign_in_failed_error_label", label)
        logNamedEvent("sign_up_failed_error_message", event.tertiary as String?)
    }

    /**
     * Follows the same steps as trackLoginFailed: method, raw code, label, then message.
     */
    override fun trackRegisterFailed(event: DependencyHolder) {
        logNamedEvent("sign_up_failed", event.signUpMethodName())
        val errorCode = event.secondary as String?

        logNamedEvent("sign_up_failed_error_code", errorCode)

        // Sign-up codes use their own table, separate from the sign-in codes. A null code or any
        // unlisted one falls to "other_error".
        val label = when (errorCode) {
            "652" -> "invalid_email"
            "655" -> "invalid_email_length"
            "654" -> "password_confirmation_failed"
            "657" -> "not_agree_with_terms_and_conditions"
            "658" -> "missed_first_name"
            "659" -> "missed_last_name"
            "650" -> "email_already_in_use"
            "661" -> "no_user_type"
            else -> "other_error"
        }

        logNamedEvent("sign_up_failed_error_label", label)
        logNamedEvent("sign_up_failed_error_message", event.tertiary as String?)
    }

    /** When the user began editing an advert, kept until the edit is done. */
    var editStartTime: java.util.Calendar? = null

    /** Notes the start of an advert edit ([finished] false) or its end, which clears it. */
    fun recordEditTime(time: java.util.Calendar, finished: Boolean) {
        editStartTime = if (finished) null else time
    }

    override fun trackScreenTitle(title: String) {
        logNamedEvent("Blog_clicked", title)
    }

    /**
     * Two events, URL first and then title; either may carry a null Name.
     */
    override fun logBlogShared(blogName: String?, url: String?) {
        logNamedEvent("Blog_shared", url)
        logNamedEvent("Blog_shared_title", blogName)
    }

    override fun logFeaturedAds(event: Event) {
        logNamedEvent("FeaturedAds", event.value)
    }

    override fun logSearchSaved() {
        logNamedEvent("Search_Saved", null)
    }

    override fun trackUpgradeOpened(from: String) {
        logNamedEvent("Profile_viewed", from)
    }

    override fun trackMessageAdvertiser(isOffered: Boolean) {
        logNamedEvent("Advert_messaged", offeredOrWantedLabel(isOffered))
    }

    override fun logMapsSearch() {
        logNamedEvent("maps_search", null)
    }

    override fun logFilterMapsRadius(event: AdvertEvent) {
        logNamedEvent("filter_maps_radius", event.value.toString())
    }

    override fun logFilterSearchResultsOffered() {
        logNamedEvent("Filter_Search_Results", offeredOrWantedLabel(true))
    }

    override fun logFilterSearchResultsWanted() {
        logNamedEvent("Filter_Search_Results", offeredOrWantedLabel(false))
    }

    /**
     * Logs the shared Sorted_Search_Results event with "Offered", then an offered-only event
     * carrying the sort label.
     */
    override fun logSortedSearchOffered(sortedBy: SortOrder) {
        logNamedEvent("Sorted_Search_Results", offeredOrWantedLabel(true))
        logNamedEvent(
            "Sorted_Search_Results_Offered",
            sortOrderLabel(sortedBy)
        )
    }

    override fun logSortedSearchWanted(sortedBy: SortOrder) {
        logNamedEvent("Sorted_Search_Results", offeredOrWantedLabel(false))
        logNamedEvent(
            "Sorted_Search_Results_Wanted",
            sortOrderLabel(sortedBy)
        )
    }

    override fun trackActivityScreen(activity: Activity) {
    }

    /**
     * Every posted advert logs Advert_Posted. A PlaceAdvertOfferedEvent also logs a second event
     * whose Name repeats its own event name.
     */
    override fun logAdvertPosted(event: Event) {
        logNamedEvent("Advert_Posted", event.value)
        if (event is PlaceAdvertOfferedEvent) {
            logNamedEvent("Whole_Property_Advert_Posted", "Whole_Property_Advert_Posted")
        }
    }

    /**
     * Logs the combined event with the side label, then exactly one side-specific event with no
     * Name.
     */
    override fun logPlaceAdvertStarted(isOffered: Boolean) {
        logNamedEvent("Place_Advert_Started", offeredOrWantedLabel(isOffered))
        when (isOffered) {
            true -> logNamedEvent("Place_Offered_Advert_Started", null)
            false -> logNamedEvent("Place_Wanted_Advert_Started", null)
        }
    }

    override fun logAdvertReported(isOffered: Boolean) {
        logNamedEvent("Advert_Reported", offeredOrWantedLabel(isOffered))
    }

    /**
     * Code "1" is reported as "Sent"; any other code passes through unchanged, so "3" stays "3".
     */
    override fun logManualMessageSent(code: String) {
        logNamedEvent(
            "Conversation-Manual_Message_Sent",
            if (code == "1") "Sent" else code
        )
    }

    override fun logAutoRejectMessageSent(code: String) {
        logNamedEvent(
            "Conversation_Auto-Reject_Message_Sent",
            if (code == "1") "Sent" else code
        )
    }

    override fun trackPhoneAdvertiser(isOffered: Boolean) {
        logNamedEvent("Advert_called", offeredOrWantedLabel(isOffered))
    }

    /**
     * Phone and email support share the Get_support event and differ only in their Name.
     */
    override fun trackContactPhone() {
        logNamedEvent("Get_support", "Call")
    }

    override fun trackContactEmail(isOffered: Boolean) {
        logNamedEvent("Get_support", "Email")
    }

    override fun logNavigationIssue() {
        logNamedEvent("Navigation_issue", null)
    }

    override fun logNewLabelLength(labelLength: Int) {
        logNamedEvent("New_label_length", labelLength.toString())
    }

    override fun logNewLabelColour(color: String) {
        logNamedEvent("New_label_colour", color)
    }

    /**
     * isRented fills the offered flag of logSearchEvent, so true is reported as "Offered".
     */
    override fun trackAdvertHistory(isRented: Boolean) {
        logSearchEvent("Advert_Id", "Recent", isRented)
    }

    override fun trackSearchHistory(isOffered: Boolean) {
        logSearchEvent("Query_String", "Recent", isOffered)
    }

    override fun logLabelActions(event: Event) {
        logNamedEvent("Label_actions", event.value)
    }

    override fun logPostAdTabTap() {
        logNamedEvent("Post_ad_tab_tap", "Post_ad_tab_tap")
    }

    override fun logPostAdAddressSource(event: Event) {
        logNamedEvent("post_ad_address_source", event.value)
    }

    override fun logPostAdLandingScreen(event: Event) {
        logNamedEvent("Post_ad_landing_screen", event.value)
    }

    override fun logPriceFormat(event: Event) {
        logNamedEvent("Price_format", event.value)
    }

    override fun logNotificationActions(event: Event) {
        logNamedEvent("notification_actions", event.value)
    }

    override fun logNoteActions(event: Event) {
        logNamedEvent("Note_actions", event.value)
    }

    override fun logReturnKeyQuery(isOffered: Boolean) {
        logSearchEvent("Query_String", "Return_Key", isOffered)
    }

    override fun trackAutocompleteSearch(isOffered: Boolean) {
        logSearchEvent("Query_String", "Autocomplete", isOffered)
    }

    override fun trackSavedSearchRooms(isOffered: Boolean) {
        logSearchEvent("Query_String", "Saved_Search", isOffered)
    }

    override fun logAutocompleteAdvertId(isOffered: Boolean) {
        logSearchEvent("Advert_Id", "Autocomplete", isOffered)
    }

    override fun logAdvertReturnKey(isOffered: Boolean) {
        logSearchEvent("Advert_Id", "Return_Key", isOffered)
    }

    override fun logLocationButtonQuery(isOffered: Boolean) {
        logSearchEvent("Query_String", "Location_Button", isOffered)
    }

    override fun trackRecoveredPassword() {
        logNamedEvent("password_recovered", null)
    }

    override fun logSignupRedirectToLogin() {
        logNamedEvent("fb_redirect_signup_to_login", null)
    }

    override fun logFacebookLoginRedirect() {
        logNamedEvent("fb_redirect_login_to_signup", null)
    }

    /**
     * Logs the raw code first, then a label: "1103" and "1102" have their own labels, and
     * everything else, including an empty string, becomes other_error.
     */
    override fun logPasswordRecoverFailed(errorCode: String) {
        logNamedEvent("password_recover_failed", errorCode)
        val failedLabel = when (errorCode) {
            "1103" -> "email_not_valid"
            "1102" -> "three_reminders_sent"
            else -> "other_error"
        }
        logNamedEvent("password_recover_failed_label", failedLabel)
    }

    /**
     * Sends three events: rating_popup named by the screen, an event whose name is the screen name
     * itself, and one with "_trigger" appended. A screen "S" gives events "S" and "S_trigger".
     */
    override fun trackScreenEvent(event: ScreenEvent3) {
        logNamedEvent("rating_popup", event.screenName())
        logNamedEvent(event.screenName(), event.trigger().value)
        logNamedEvent(
            "${event.screenName()}_trigger",
            event.triggerValue()
        )
    }

    override fun logAdvertShared(providerId: String?, placeAdType: String?, isOffered: Boolean) {
        logNamedEvent("Advert_Shared", offeredOrWantedLabel(isOffered))
        logNamedEvent("Advert_Shared_With", providerId)
        logNamedEvent("Advert_Shared_From", placeAdType)
    }

    override fun logAdvertFavourited(populateFirebase: Boolean, isOffered: Boolean) {
        logNamedEvent("Advert_Favourited", offeredOrWantedLabel(isOffered))
    }

    override fun logAdvertUnfavourited(populateFirebase: Boolean, isOffered: Boolean) {
        logNamedEvent("Advert_Unfavourited", offeredOrWantedLabel(isOffered))
    }

    /**
     * Only the fragment's simple class name is sent, not the instance.
     */
    override fun trackFragmentClosed(fragment: Fragment) {
        logNamedEvent("Using_dead_fragment", fragment::class.java.simpleName)
    }

    /**
     * The numbers are formatted here, not computed: 35 and 2 are logged as "35 %" and "2x".
     */
    override fun logImageCompression(sizeReduction: Int, compressionRatio: Int) {
        logNamedEvent(
            "Compress_Images_Before_Uploading",
            "$sizeReduction %"
        )
        logNamedEvent(
            "Compress_Images_Scaled_Down",
            "${compressionRatio}x"
        )
    }

    /**
     * toInt() truncates toward zero, so 2.9 becomes 2 and -0.5 becomes 0. taskName is used
     * directly as the event name.
     */
    override fun trackTaskDuration(taskName: String, duration: Float) {
        logIntParameter(duration.toInt(), taskName)
    }

    /**
     * The event's own name becomes the Firebase event name, and its value becomes the Name.
     */
    override fun logCustomEvent(event: EnumBase) =
        logNamedEvent(event.name, event.value)

    override fun logTrackedEvent(event: TrackedEvent) {
        logNamedEvent(event.eventName, event.value())
    }

    override fun logRecommendApp(value: String?) {
        logNamedEvent("Recommend_App", value)
    }

    /**
     * The status code is sent as text, so 404 becomes "404".
     */
    override fun logHttpRequestError(code: Int) {
        logNamedEvent("http_request_error", code.toString())
    }

    /**
     * Overload for sign-up events. Kotlin picks the overload by argument type, so
     * trackRegistration reaches this one and trackLoginAccount reaches the next.
     */
    private fun logEvent(name: String, value: PriceCalculator) {
        analytics.logEvent(
            name,
            bundleOf(
                "method" to value.signUpMethodName()
            )
        )
    }

    private fun logEvent(name: String, value: ActionHitBuilder) {
        analytics.logEvent(
            name,
            bundleOf(
                "method" to value.signInMethodName()
            )
        )
    }

    /**
     * Central helper: every event built here carries exactly one parameter, "Name", and a null
     * value is stored in the bundle as null.
     */
    private fun logNamedEvent(name: String, value: String?) {
        analytics.logEvent(
            name,
            bundleOf(
                "Name" to value
            )
        )
    }

    /**
     * Integer counterpart of logNamedEvent. The value goes under "value", and the argument order
     * is value first, then event name.
     */
    private fun logIntParameter(value: Int, name: String) {
        analytics.logEvent(
            name,
            bundleOf(
                "value" to value
            )
        )
    }

    /**
     * Emits three separate events, each with its own Name: the trigger (value), Offered or Wanted,
     * and the query type.
     */
    private fun logSearchEvent(queryType: String, value: String, isOffered: Boolean) {
        logNamedEvent("search_event", value)
        logNamedEvent("search_event_type", offeredOrWantedLabel(isOffered))
        logNamedEvent("search_event_query_type", queryType)
    }

    override fun trackLogout() {
        logNamedEvent("logout", null)
    }

    override fun logCustomTabs(success: Boolean) {
        logNamedEvent("Custom_Tabs", if (success) "YES" else "NO")
    }

    /**
     * Sends one standard purchase event, then two custom events chosen by product kind.
     */
    override fun logPurchase(extendedInAppProduct: ProductLine) {
        val purchaseItem = extendedInAppProduct.product
        // quantityLimit is reported as the amount for boosts and extra listings; the upgrade
        // branch does not read it.
        val period: Int = purchaseItem.quantityLimit

        // Uses the standard purchase shape: value and currency at the top level, plus an items
        // array holding one bundle.
        analytics.logEvent(
            "purchase",
            bundleOf(
                "value" to purchaseItem.price,
                "currency" to purchaseItem.currencyCode,
                "items" to arrayOf(
                    bundleOf(
                        "price" to purchaseItem.price,
                        "item_name" to purchaseItem.inAppProduct.prettyTypeName(),
                        "item_category" to when {
                            // Checked in order: isDiscounted gives Extra_listing, otherwise
                            // isAvailable gives boost, otherwise Upgrade.
                            purchaseItem.isDiscounted -> "Extra_listing"
                            purchaseItem.isAvailable -> "boost"
                            else -> "Upgrade"
                        },
                        "item_id" to purchaseItem.productId,
                    )
                )
            )
        )

        // This branch tests isAvailable before isDiscounted. The branch taken decides which
        // context and amount events follow.
        when {
            purchaseItem.isAvailable -> {
                logNamedEvent("boost_context_new", purchaseItem.subscriptionProperties())
                logNamedEvent("boosts_amount", period.toString())
            }

            purchaseItem.isDiscounted -> {
                logNamedEvent(
                    "extra_listing_context_new",
                    purchaseItem.subscriptionProperties()
                )
                logNamedEvent(
                    "extra_listing_amount",
                    period.toString()
                )
            }

            else -> {
                logNamedEvent("upgrade_context_new", purchaseItem.subscriptionProperties())
                // Maps the product's class to a duration label; any class not listed here falls to
                // "1-year".
                logNamedEvent(
                    "upgrade_type",
                    when (purchaseItem.inAppProduct) {
                        is BoldShortUpgrade, is EarlyBirdShortUpgrade -> "1-week"
                        is Bold14DaysUpgrade, is EarlyBird14DaysUpgrade -> "2-week"
                        is BoldMonthUpgrade, is EarlyBirdMonthUpgrade -> "4-week"
                        is EarlyBird2MonthsUpgrade -> "2-month"
                        is Bold3MonthsUpgrade -> "3-month"
                        is Bold6MonthsUpgrade, is BoldLongUpgrade, is EarlyBird6MonthsUpgrade -> "6-month"
                        else -> "1-year"
                    }
                )
            }
        }
    }

    override fun showInAppProductMessage(
        extendedInAppProduct: ProductLine,
        errorCode: Int,
        message: String
    ) {
        // The error code and message are joined by one space, so 7 and "x" give "7 x".
        logNamedEvent("purchase_failure", "$errorCode $message")
    }

    /**
     * The callbacks from here on satisfy the interface but send no event.
     */
    override fun onAppPaused() = Unit

    override fun onFilterToggled(enabled: Boolean) = Unit

    override fun onFormClosed(isCancelled: Boolean, hasCustomForm: Boolean) = Unit

    override fun onAppResumed() = Unit

    override fun onSessionEnded() = Unit

    override fun trackAppClosed() = Unit

    override fun onMapToggled(enabled: Boolean) = Unit

    override fun trackSessionStarted() = Unit

    override fun onAppStarted() = Unit

    override fun logPurchaseCancelled(extendedInAppProduct: ProductLine) = Unit

    override fun trackFragmentScreen(fragment: Fragment) = Unit

    override fun logProductSelected(extendedInAppProduct: ProductLine) = Unit

    override fun logPurchaseStarted(extendedInAppProduct: ProductLine) = Unit

    override fun onListToggled(enabled: Boolean) = Unit

    override fun trackNotificationsToggled(enabled: Boolean) = Unit

    override fun trackArpu(arpu: String) = Unit

    override fun logCodeEntered(code: String, isSuccessful: Boolean) = Unit

    override fun logCodeRedeemed(code: String, isSuccessful: Boolean) = Unit

    override fun onViewToggled(enabled: Boolean) = Unit

    override fun onAlertsToggled(enabled: Boolean) = Unit

    override fun onVerificationResult(enabled: Boolean) = Unit

    override fun onPermissionResult(granted: Boolean) = Unit

    override fun trackVideoUploadError(cause: String, isFatal: Boolean, isRetry: Boolean) = Unit

    override fun onPushOptIn(enabled: Boolean) = Unit

    override fun onQuickReplyToggled(enabled: Boolean) = Unit

    override fun onSettingToggled(enabled: Boolean) = Unit

    /**
     * Always reports that no session is pending.
     */
    override fun hasPendingSession(): Boolean = false

    /**
     * Shared wording for the advert side: true gives "Offered", false gives "Wanted".
     */
    private fun offeredOrWantedLabel(isOffered: Boolean): String =
        if (isOffered) "Offered" else "Wanted"

    /**
     * Takes a nullable value: null, or any sort order without a case here, gives "Default".
     */
    private fun sortOrderLabel(sortOrder: SortOrder?): String {
        return when (sortOrder) {
            SortOrder.LAST_UPDATED -> "Last_Updated"
            SortOrder.NEWEST -> "Newest"
            SortOrder.PRICE_LOW_TO_HIGH -> "Least_Expensive"
            SortOrder.PRICE_HIGH_TO_LOW -> "Most_Expensive"
            else -> "Default"
        }
    }

    /**
     * Expected connectivity, server and auth failures are dropped. Some types are checked on the
     * throwable itself, others only on its direct cause, and deeper causes are never examined.
     */
    override fun recordNonFatal(action: String, throwable: Throwable) {
        if (throwable is OfflineException
            || throwable.cause is OfflineException
            || throwable is ServerException
            || throwable is NotLoggedInException
            || throwable is UnknownHostException
            || throwable.cause is NotLoggedInException
            || throwable.cause is SocketTimeoutException
            || throwable.cause is GoogleAuthException
            || throwable.cause is SSLException
            || throwable.cause is UnknownHostException
            || throwable.cause is ConnectException
        )
            return

        // Keeps the original throwable as the cause and prefixes the action, so action "load" with
        // message "boom" gives "load: boom". A null message appears as "null".
        crashlytics.recordException(Throwable("$action: ${throwable.message}", throwable))
    }

    /**
     * A null id is ignored, so any Crashlytics user id set earlier stays in place.
     */
    override fun setUserIdentifier(id: String?) {
        if (id != null) crashlytics.setUserId(id)
    }
}
