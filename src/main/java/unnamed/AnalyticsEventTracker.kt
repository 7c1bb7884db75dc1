/*
 * Turns listener callbacks into analytics hits: screen views, ecommerce product hits for in-app
 * purchases, and category/action/label events for account, search, menu and advert actions. Most
 * event methods pick fixed strings from their arguments and pass them to sendEvent, which builds
 * one event hit and sends it through the default tracker of the shared FeatureManager2. The
 * purchase methods instead fill an ActionHitBuilder and hand it to sendProductHit, which adds the
 * product fields and the currency before sending. The screen methods write the screen name onto
 * the tracker and then send an otherwise empty hit. Many overrides have empty bodies and send
 * nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.ralletix.model.business.User
import unnamed.DependencyHolder as TypedException

class AnalyticsEventTracker(app: Application) : AnalyticsListener {
    @JvmField
    val tracker = FeatureManager2(app, 15)

    override fun trackActivityScreen(activity: Activity) {
        // The screen name is the activity's simple class name, so an activity class named
        // SettingsActivity is logged as "SettingsActivity".
        val screenName = activity.javaClass.simpleName
        val defaultTracker = tracker.defaultTracker()
        // "&cd" is the screen name field
        defaultTracker["&cd"] = screenName
        // The built hit sets no fields of its own, and the screen name comes from the value just
        // set on the tracker, so the set has to stay before send.
        defaultTracker.send(HitBuilder().build())
    }

    override fun trackFragmentScreen(fragment: Fragment) {
        // Prefixes the parent's simple name and a slash when activity is non-null, e.g.
        // "HostActivity/ListFragment"; with null the prefix is empty.
        val parent = fragment.activity?.javaClass?.simpleName?.plus("/").orEmpty()
        val screenName = parent + fragment.javaClass.simpleName
        val defaultTracker = tracker.defaultTracker()
        defaultTracker["&cd"] = screenName
        defaultTracker.send(HitBuilder().build())
    }

    override fun trackPurchaseClick(extendedInAppProduct: ProductLine) {
        // The micros value goes out unconverted as the revenue string, so 1990000 is sent as
        // "1990000", not as a decimal price.
        val price = extendedInAppProduct.product.priceMicros
        // The "click" action carries the revenue and the product action list, and sendProductHit
        // adds the product itself and the currency.
        val action = ActionHitBuilder("click").apply {
            set("&tr", price.toString())
            set("&pal", extendedInAppProduct.product.toProductActionList())
        }
        sendProductHit(extendedInAppProduct, action)
    }

    override fun trackPurchaseTransaction(extendedInAppProduct: ProductLine) {
        val price = extendedInAppProduct.product.priceMicros
        // The "purchase" action adds the order id as transaction id and a fixed affiliation
        // string, and unlike the click it sends no product action list.
        val action = ActionHitBuilder("purchase").apply {
            set("&ti", extendedInAppProduct.orderId)
            set("&tr", price.toString())
            set("&ta", "Google Play In-app Billing")
        }
        sendProductHit(extendedInAppProduct, action)
    }

    override fun logProductSelected(extendedInAppProduct: ProductLine) {
        val product = extendedInAppProduct.product
        // isAvailable alone decides whether the product is logged as a boost or as an account
        // upgrade, and the label is always the product id.
        val promo = product.isAvailable
        val category = if (promo) "Boost" else "Upgrade account"
        val action = if (promo) "Select boosts" else "Select upgrade product"
        val label = product.productId
        sendEvent(category, action, label)
    }

    override fun trackProductPurchase(extendedInAppProduct: ProductLine) {
        val product = extendedInAppProduct.product
        val promo = product.isAvailable
        val category = if (promo) "Boost" else "Upgrade account"
        // isAvailable is checked first, so a product that is both available and discounted is
        // logged as "Purchase boosts". Only a product that is not available can reach the
        // discounted branch.
        val action = if (promo) {
            "Purchase boosts"
        } else if (product.isDiscounted) {
            "Purchase extra listing"
        } else {
            "Purchase upgrade"
        }
        val label = product.productId
        sendEvent(category, action, label)
    }

    override fun trackLoginAccount(event: ActionHitBuilder) {
        // event.source must be a LoginSource or the cast throws ClassCastException. Any
        // LoginSource that is not a FacebookLogin is labelled as a site login.
        sendEvent("Account", "Login Account", if ((event.source as LoginSource) is FacebookLogin) "Facebook" else "Examplehome")
    }

    override fun trackLogout() {
        sendEvent("Account", "Logout")
    }

    override fun trackRegistration(event: User) {
        // Only the EMAIL registration type gives the site action, and every other type is logged
        // as a Facebook registration. The cast throws if registrationType is not a
        // RegistrationType.
        val str = if ((event.registrationType as RegistrationType) == RegistrationType.EMAIL) "Register Account - Examplehome" else "Register Account - Facebook"

        val joiner = ArrayList<String>()
        val userTypes = event.userTypes as UserTypes?
        if (userTypes?.isOffered == true) joiner.add("Offerer")
        if (userTypes?.isWanted == true) joiner.add("Seeker")
        if (userTypes?.isSearching == true) joiner.add("BuddyUp")

        // Offered and searching flags give the label "Offerer BuddyUp". With no flag set the label
        // is null, and sendEvent then leaves out the label field.
        val label = if (joiner.isEmpty()) null else joiner.joinToString(" ")
        sendEvent("Account", str, label)
    }

    override fun trackRegisterFailed(event: TypedException) {
        // The secondary value must be a String or the cast throws, and it is the error code
        // matched below.
        val code = event.secondary as String
        // Known codes map to fixed text. Any other code becomes "Undefined Error" when Bu0.A(code)
        // returns true, else "Other Error_" plus the code, so "700" gives "Other Error_700".
        val str = when (code) {
            "650" -> "Email already in use"
            "652" -> "Invalid email"
            "654" -> "Password confirmation failed"
            "655" -> "Invalid email length"
            "657" -> "Not agree with terms and conditions"
            "658" -> "Missed first name"
            "659" -> "Missed last name"
            "661" -> "No User Type"
            else -> if (Bu0.A(code)) {
                "Undefined Error"
            } else {
                "Other Error" + "_" + code
            }
        }

        sendEvent("Account", "Register Account - Failed", str)
    }

    override fun logFacebookLoginRedirect() {
        sendEvent("Account", "Facebook redirection - login to sign up")
    }

    override fun logSignupRedirectToLogin() {
        sendEvent("Account", "Facebook redirection - sign up to login")
    }

    override fun trackLoginFailed(event: TypedException) {
        // This uses the same mapping scheme as trackRegisterFailed but with the login error codes.
        // An unmatched "612" gives "Other Error_612" unless Bu0.A returns true for it.
        val code = event.secondary as String
        val str = when (code) {
            "601" -> "No Email Or Password"
            "602" -> "No Email"
            "603" -> "Password empty"
            "604" -> "Unknown email"
            "605" -> "Wrong password"
            "610" -> "Invalid email"
            "651" -> "Already LoggedIn"
            else -> if (Bu0.A(code)) {
                "Undefined Error"
            } else {
                "Other Error" + "_" + code
            }
        }

        sendEvent("Account", "Login Account - Failed", str)
    }

    override fun trackSelectSearch(isOffered: Boolean) {
        sendEvent("Menu", "Select Search")
    }

    override fun trackSavedAds(isOffered: Boolean) {
        sendEvent("Menu", "Select Saved ads")
    }

    override fun trackMyAdverts(isOffered: Boolean) {
        sendEvent("Menu", "Select My adverts")
    }

    override fun trackAccountMenu() {
        sendEvent("Menu", "Select Account")
    }

    override fun trackUpgrade(isOffered: Boolean) {
        sendEvent("Menu", "Select Upgrade my account")
    }

    override fun trackEditDetails(isOffered: Boolean) {
        sendEvent("Menu", "Select Edit my details")
    }

    override fun trackMessages(isOffered: Boolean) {
        sendEvent("Menu", "Select Messages")
    }

    override fun trackPlaceAdvert() {
        sendEvent("Menu", "Select Place advert")
    }

    override fun trackContactPhone() {
        sendEvent("Menu", "Select Contact us - Phone")
    }

    override fun trackContactEmail(isOffered: Boolean) {
        sendEvent("Menu", "Select Contact us - eMail")
    }

    override fun logReturnKeyQuery(isOffered: Boolean) {
        // Category and action both follow isOffered, so an offered search lands under "Search
        // Rooms" with "Search Rooms manually", and a wanted one under "Search Flatmates".
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = if (isOffered) "Search Rooms manually" else "Search Flatmates manually"
        sendEvent(category, action)
    }

    override fun logAdvertReturnKey(isOffered: Boolean) {
        // The action is the same for both kinds of search, so only the category tells offered from
        // wanted.
        val category = searchLabel(isOffered)
        val action = "Search Advert manually"
        sendEvent(category, action)
    }

    override fun trackAutocompleteSearch(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = if (isOffered) {
            "Search Rooms using autocomplete"
        } else {
            "Search Flatmates using autocomplete"
        }
        sendEvent(category, action)
    }

    override fun logAutocompleteAdvertId(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = "Search Advert using autocomplete"
        sendEvent(category, action)
    }

    override fun trackSearchHistory(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = if (isOffered) {
            "Search Rooms using history"
        } else {
            "Search Flatmates using history"
        }
        sendEvent(category, action)
    }

    override fun trackAdvertHistory(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = "Search Advert using history"
        sendEvent(category, action)
    }

    override fun trackSavedSearchRooms(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = "Search Rooms using Saved Search"
        sendEvent(category, action)
    }

    override fun trackDeleteSavedSearch(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = "Delete Saved Search"
        sendEvent(category, action)
    }

    override fun logLocationButtonQuery(isOffered: Boolean) {
        val category = if (isOffered) searchLabel(true) else searchLabel(false)
        val action = "Get my location"
        sendEvent(category, action)
    }

    override fun logSortedSearchOffered(sortedBy: SortOrder) {
        // Offered-side sort choices are logged under the category "Search Rooms", so
        // SortOrder.CHEAPEST gives the action "Sort by Least expensive".
        sendEvent("Search Rooms", sortLabel(sortedBy))
    }

    override fun trackBroadenSearch(isLoggedIn: Boolean) {
        // The label is added only for logged-out users, recording that the login screen opened,
        // and logged-in calls send no label.
        sendEvent("Search", "Broaden search", if (isLoggedIn) null else "Login screen opened")
    }

    override fun logAdvertFavourited(isLoggedIn: Boolean, isSelected: Boolean) {
        // This follows the same label rule as trackBroadenSearch, with a label only when the user
        // is not logged in.
        sendEvent("Search", "Mark as favourite", if (isLoggedIn) null else "Login screen opened")
    }

    override fun logAdvertUnfavourited(isLoggedIn: Boolean, isSelected: Boolean) {
        sendEvent("Search", "Remove shortlist", if (isLoggedIn) null else "Login screen opened")
    }

    override fun trackCorrectSpelling() {
        sendEvent("Results", "Search by correcting misspelled location")
    }

    override fun trackCancelCorrection() {
        sendEvent("Results", "Cancel correcting misspelled location")
    }

    override fun trackMapView() {
        sendEvent("Search Rooms Menu", "Select Map view")
    }

    override fun trackRefineRooms() {
        sendEvent("Search Rooms Menu", "Select Refine")
    }

    override fun trackSortBy() {
        sendEvent("Search Rooms Menu", "Select Sort by")
    }

    override fun trackRecoveredPassword() {
        sendEvent("Account", "Recovered Password")
    }

    override fun logPasswordRecoverFailed(errorCode: String) {
        // Only two reminder error codes have their own text, and all other codes get the same
        // Bu0.A fallback as the register and login failures.
        val str = when (errorCode) {
            "1102" -> "Three reminders has been sent"
            "1103" -> "Email not valid"
            else -> if (Bu0.A(errorCode)) {
                "Undefined Error"
            } else {
                "Other Error" + "_" + errorCode
            }
        }

        sendEvent("Account", "Recovered Password - Failed", str)
    }

    override fun logSortedSearchWanted(sortedBy: SortOrder) {
        // This is the wanted-side counterpart of logSortedSearchOffered, logged under "Search
        // Flatmates" with the same sortLabel text.
        sendEvent("Search Flatmates", sortLabel(sortedBy))
    }

    override fun trackRefineFlatmates() {
        sendEvent("Search Flatmates Menu", "Select Refine")
    }

    override fun trackFlatmatesSortBy() {
        sendEvent("Search Flatmates Menu", "Select Sort by")
    }

    override fun logAdvertPosted(event: PlaceAdvertEvent) {
        val category = "Place Advert"
        // Either of the two offered event types counts as offered, and every other
        // PlaceAdvertEvent is logged as wanted.
        val action = if (event is OfferedPlaceAdvertEvent || event is PlaceAdvertOfferedEvent) {
            "Place advert - offered"
        } else {
            "Place advert - wanted"
        }
        sendEvent(category, action)
    }

    override fun trackRejectedForm(isOffered: Boolean) {
        val category = "Place Advert"
        val action = if (isOffered) {
            "Receive rejected form - offered"
        } else {
            "Receive rejected form - wanted"
        }
        sendEvent(category, action)
    }

    override fun trackReadAdvertToEdit(isOffered: Boolean) {
        val category = "Edit Advert"
        val action = if (isOffered) {
            "Read advert to edit - offered"
        } else {
            "Read advert to edit- wanted"
        }
        sendEvent(category, action)
    }

    override fun trackEditAdvert(isOffered: Boolean) {
        val category = "Edit Advert"
        val action = if (isOffered) "Edit advert - offered" else "Edit advert - wanted"
        sendEvent(category, action)
    }

    override fun trackPhoneAdvertiser(isOffered: Boolean) {
        sendEvent("Advert", "Phone Advertiser")
    }

    override fun trackMessageAdvertiser(isOffered: Boolean) {
        sendEvent("Advert", "Message Advertiser")
    }

    override fun trackEditAdvertReadError(code: String, isOffered: Boolean) {
        val category = "Edit Advert"
        val action = if (isOffered) {
            "Error reading advert to edit - offered"
        } else {
            "Error reading advert to edit - wanted"
        }
        // The code is sent as the label with a "Code:" prefix, so "42" becomes "Code:42".
        sendEvent(category, action, "Code:$code")
    }

    override fun trackEditFormRejected(code: String, isOffered: Boolean) {
        val category = "Edit Advert"
        val action = if (isOffered) {
            "Receive rejected edit form - offered"
        } else {
            "Receive rejected edit form - wanted"
        }
        sendEvent(category, action, "Code:$code")
    }

    override fun trackVideoUpload(isOffered: Boolean, isCamera: Boolean) {
        val category = "Advert video"
        // Offered is tested before camera, which gives four distinct actions. A call that is not
        // offered but is from the camera yields "Upload video - wanted - camera".
        val action = if (isOffered && isCamera) {
            "Upload video - offered - camera"
        } else if (isOffered) {
            "Upload video - offered - gallery"
        } else if (isCamera) {
            "Upload video - wanted - camera"
        } else {
            "Upload video - wanted - gallery"
        }
        sendEvent(category, action)
    }

    override fun trackVideoUploadError(cause: String, isOffered: Boolean, isCamera: Boolean) {
        val category = "Advert video"
        val action = if (isOffered && isCamera) {
            "Error uploading video - offered - camera"
        } else if (isOffered) {
            "Error uploading video - offered - gallery"
        } else if (isCamera) {
            "Error uploading video - wanted - camera"
        } else {
            "Error uploading video - wanted - gallery"
        }
        // The cause text goes out unchanged as the label, and the action follows the same four-way
        // choice as trackVideoUpload.
        sendEvent(category, action, cause)
    }

    // The following events are not sent by this tracker
    override fun trackPlaceAdvertStarted(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertCompleted(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertFailed(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertCancelled(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertStepViewed(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertSubmitted(event: PlaceAdvertEvent) {}

    override fun trackPlaceAdvertEdited(event: PlaceAdvertEvent) {}

    override fun trackAppEvent(event: AppEvent) {}

    override fun trackUiEvent(event: UiEvent) {}

    override fun trackScreenEvent(event: ScreenEvent3) {}

    override fun trackActionEvent(event: ActionEvent) {}

    override fun trackAdvertViewed(code: String) {}

    override fun trackAdvertShared(code: String) {}

    override fun trackResultsCount(count: Int) {}

    override fun trackAppOpened() {}

    override fun trackFilterApplied(enabled: Boolean) {}

    override fun trackDeepLink(link: String?) {}

    override fun logBlogShared(name: String?, value: String?) {}

    override fun trackAppClosed() {}

    override fun trackNotificationsToggled(enabled: Boolean) {}

    override fun trackTaskDuration(taskName: String, duration: Float) {}

    override fun setUserIdentifier(userId: String?) {}

    override fun trackOnboardingFinished() {}

    override fun trackArpu(arpu: String) {}

    override fun trackFragmentClosed(fragment: Fragment) {}

    override fun trackPushPermission(granted: Boolean) {}

    override fun trackDarkMode(enabled: Boolean) {}

    override fun trackScreenTitle(title: String) {}

    override fun logImageCompression(first: Int, second: Int) {}

    override fun logNewLabelColour(color: String) {}

    override fun showInAppProductMessage(extendedInAppProduct: ProductLine, responseCode: Int, message: String) {}

    override fun trackSessionStarted() {}

    override fun logAdvertShared(title: String?, url: String?, isOffered: Boolean) {}

    override fun recordNonFatal(action: String, throwable: Throwable) {}

    /**
     * This always reports no pending session, since the class keeps no state beyond the tracker
     * holder.
     */
    override fun hasPendingSession(): Boolean = false

    override fun trackUpgradeOpened(from: String) {}

    override fun trackPageSelected(page: Int) {}

    /**
     * Common path for all category/action/label events. The label defaults to null, so
     * two-argument calls send no "&el" field.
     */
    fun sendEvent(category: String, action: String, label: String? = null) {
        // Hit type, event category, action and optional label
        val builder = HitBuilder(false).apply {
            set("&t", "event")
            set("&ec", category)
            set("&ea", action)
            if (label != null) set("&el", label)
        }

        // A fresh builder is made for each call, so builder fields never carry over between
        // events, but values set on the tracker itself are not reset here.
        val hit = builder.build()
        tracker.defaultTracker().send(hit)
    }

    companion object {
        @JvmStatic
        fun sortLabel(sortOrder: SortOrder): String = when (sortOrder) {
            SortOrder.DEFAULT -> "Sort by Default"
            SortOrder.LAST_ACCESS -> "Sort by Last updated"
            SortOrder.NEWEST -> "Sort by Newest"
            SortOrder.CHEAPEST -> "Sort by Least expensive"
            SortOrder.EXPENSIVE -> "Sort by Most expensive"
        }

        @JvmStatic
        fun searchLabel(isOffered: Boolean): String = if (isOffered) {
            "Search Rooms"
        } else {
            "Search Flatmates"
        }
    }

    /**
     * Adds one product to a fresh hit, attaches the caller's action builder and sends the hit with
     * the product's currency.
     */
    fun sendProductHit(productLine: ProductLine, builder: ActionHitBuilder) {
        val hitBuilder = HitBuilder()
        val product = productLine.product

        val products = ProductParams()
        products["id"] = product.productId
        products["nm"] = product.inAppProduct.sanitize()
        products["pr"] = product.priceMicros.toString()
        // The category has two values: a BoldAdvertising product type is "Bold advertising", and
        // any other type is "Early bird access".
        products["ca"] = if (product.productType is BoldAdvertising) {
            "Bold advertising"
        } else {
            "Early bird access"
        }
        products["br"] = "Examplehome"
        // The position comes from the product line's count and the quantity from quantityLimit,
        // both sent as decimal strings.
        products["ps"] = productLine.count.toString()
        products["qt"] = product.quantityLimit.toString()

        hitBuilder.apply {
            addProduct(products)
            // The passed builder supplies the action, "click" or "purchase", together with its
            // transaction fields for this hit.
            action = builder
        }

        val hit = hitBuilder.build()
        tracker.defaultTracker().apply {
            // "&cu" is the currency code field
            set("&cu", product.currencyCode)
            // The currency set has to come before send so that this hit carries it.
            send(hit)
        }
    }


}
