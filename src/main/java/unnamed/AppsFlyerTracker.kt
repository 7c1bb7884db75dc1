/*
 * Forwards a handful of analytics calls to the AppsFlyer SDK and ignores the rest. Construction
 * configures the shared AppsFlyerLib instance with a ConversionListener that holds the user
 * preferences store, starts the SDK, and sets the currency from the current region; updateCurrency
 * repeats that currency step later. setCustomerUserId, updateCurrency, logReEngagement,
 * logRevenue, logLogin and logRegistration are the calls that reach the SDK. Each log method
 * builds its parameters and sends one named event, using the application as context, and isEnabled
 * reads the listener's enabled field. The remaining overrides have empty bodies.
 */
package unnamed

import android.app.Activity
import android.app.Application

import com.appsflyer.AppsFlyerLib

class AppsFlyerTracker constructor(
    val app: Application,
    userPrefsDao: UserPreferencesStore
) : AnalyticsTracker {

    /**
     * The SDK's process-wide instance, so every tracker built here works on one shared
     * configuration.
     */
    val appsFlyer: AppsFlyerLib = AppsFlyerLib.getInstance()
    /**
     * This listener is handed to init, and isEnabled reports its enabled field, so whatever sets
     * that field decides whether the tracker reports itself enabled.
     */
    val config: ConversionListener = ConversionListener().apply { this.userPrefsDao = userPrefsDao }

    init {
        // init has to run before start so that the key and the listener are registered when the
        // SDK begins. The currency is set only after start.
        appsFlyer.init("YOUR_APPSFLYER_DEV_KEY", config, app)
        appsFlyer.setSharingFilterForPartners("all")
        appsFlyer.start(app)
        // read before the currency lookup
        FeatureFlags.defaults
        // The currency comes from the region RegionUtils reports at construction time. If the
        // region changes later, the currency stays the same until updateCurrency is called.
        appsFlyer.setCurrencyCode(RegionUtils.current().currencyCode())
    }

    override fun trackEvent(event: Event) {}

    override fun trackCodeFlagged(code: String, flag: Boolean) {}

    override fun trackCodeResult(code: String, flag: Boolean) {}

    override fun trackSession(event: SessionInfoEvent) {}

    override fun trackCodeOnly(code: String) {}

    override fun setFlags(flag: Boolean, flag1: Boolean) {}

    override fun trackCode(code: String) {}

    override fun setCount(value: Int) {}

    override fun reset() {}

    override fun recordEvent(event: Event) {}

    override fun flush() {}

    override fun onStart() {}

    override fun trackScreenEvent(event: ScreenEvent3) {}

    override fun onResume() {}

    override fun setDebug(flag: Boolean) {}

    override fun onSwitchToggled(flag: Boolean) {}

    override fun setCustomerUserId(id: String?) {
        // Passes the id straight through, including null.
        appsFlyer.setCustomerUserId(id)
    }

    override fun onPause() {}

    override fun trackPair(first: String?, second: String?) {}

    override fun setOptIn(flag: Boolean) {}

    override fun reportEvent(event: Event) {}

    override fun trackSortOption(sortedBy: SortOption) {}

    override fun setOptOut(flag: Boolean) {}

    override fun setTracking(flag: Boolean) {}

    override fun trackProduct(extendedInAppProduct: ProductLine) {}

    override fun sendEvent(event: Event) {}

    override fun setOptions(flag: Boolean, flag1: Boolean) {}

    override fun setFlag(flag: Boolean) {}

    override fun trackCause(cause: String, flag: Boolean, flag1: Boolean) {}

    override fun trackActivity(activity: Activity) {}

    override fun onStop() {}

    override fun trackActionEvent(event: ActionEvent) {}

    override fun onFlagChanged(flag: Boolean) {}

    override fun clearUser() {}

    override fun onToggleChanged(flag: Boolean) {}

    override fun handleEvent(event: Event) {}

    override fun onSwitchChanged(flag: Boolean) {}

    override fun onOptionChanged(flag: Boolean) {}

    override fun onSettingChanged(flag: Boolean) {}

    override fun onStateChanged(flag: Boolean) {}

    override fun trackTask(taskName: String, value: Float) {}

    override fun setDeviceId(id: String?) {}

    override fun updateCurrency() {
        // Repeats the last two steps of the init block in the same order, reading
        // FeatureFlags.defaults before the region lookup.
        FeatureFlags.defaults
        val regionUtils = RegionUtils.current()
        appsFlyer.setCurrencyCode(regionUtils.currencyCode())
    }

    override fun onModeChanged(flag: Boolean) {}

    override fun logReEngagement(arpu: String) {
        // A blank arpu sends af_re_engage with an empty parameter map. Otherwise the
        // af_projected_revenue key and the unchanged arpu string are passed to
        // com.appsflyer.internal.f.b to build the parameters.
        val params = if (StringUtils.isBlank(arpu)) MapUtil.emptyMap() else com.appsflyer.internal.f.b("af_projected_revenue", arpu)
        appsFlyer.logEvent(app, "af_re_engage", params)
    }

    override fun trackFragment(fragment: Fragment) {}

    override fun onStarted() {}

    override fun trackActionResult(event: ActionEvent) {}

    override fun onSaved() {}

    override fun logRevenue(extendedInAppProduct: ProductLine) {
        val product = extendedInAppProduct.product
        val revenue = product.price
        // There are only two content types: a product with isBoost true is labelled Boost, and
        // every other product is labelled Upgrade account.
        val contentType = if (product.isBoost) "Boost" else "Upgrade account"
        val contentId = product.productId
        val currency = product.currencyCode
        // The same price goes out as both af_price and af_revenue. The currency is the product's
        // own code, not the region currency set in init.
        val params = MapUtil.mapOfPairs(
            "af_price" to revenue,
            "af_revenue" to revenue,
            "af_content_type" to contentType,
            "af_content_id" to contentId,
            "af_currency" to currency
        )
        appsFlyer.logEvent(app, "af_revenue", params)
    }

    override fun onFragmentPaused(fragment: Fragment) {}

    override fun onLoaded() {}

    override fun onPaused() {}

    override fun trackProductLine(extendedInAppProduct: ProductLine) {}

    override fun onOpened() {}

    override fun onStatusChanged(flag: Boolean) {}

    override fun onValueChanged(flag: Boolean) {}

    override fun trackSort(sortedBy: SortOption) {}

    override fun onClosed() {}

    override fun onChoiceChanged(flag: Boolean) {}

    override fun trackTitle(title: String) {}

    override fun onEvent(event: Event) {}

    override fun trackError(errorCode: String) {}

    override fun onCheckChanged(flag: Boolean) {}

    override fun setCounts(first: Int, second: Int) {}

    override fun logEvent(event: Event) {}

    override fun trackProductDetails(extendedInAppProduct: ProductLine) {}

    override fun onSelectionChanged(flag: Boolean) {}

    override fun onShown() {}

    override fun logLogin(event: AnimationState) {
        // DraftScreenKt.loginMethod derives the method from the event, and it is sent as
        // login_method with the af_login event.
        val loginMethod = DraftScreenKt.loginMethod(event)
        val params = com.appsflyer.internal.f.b("login_method", loginMethod)
        appsFlyer.logEvent(app, "af_login", params)
    }

    override fun onVisibilityChanged(flag: Boolean) {}

    override fun onAvailabilityChanged(flag: Boolean) {}

    override fun onPreferenceChanged(flag: Boolean) {}

    override fun onFeatureChanged(flag: Boolean) {}

    override fun logRegistration(event: EcommerceHelper) {
        // A null user leaves every role check false, so user_type becomes an empty string. A
        // non-null user that is not a UserTypeFlags makes this cast throw.
        val user = event.user as UserTypeFlags?
        val mutableList = mutableListOf<String>()
        if (user?.isOfferer() == true) {
            mutableList.add("Offerer")
        }
        if (user?.isSeeker() == true) {
            mutableList.add("Seeker")
        }
        if (user?.isBuddyUp() == true) {
            mutableList.add("BuddyUp")
        }
        // Roles are joined with spaces in the fixed order Offerer, Seeker, BuddyUp. For example,
        // an offerer who is also a BuddyUp yields "Offerer BuddyUp".
        val joined = if (mutableList.isEmpty()) "" else CollectionUtils.joinToString(mutableList, " ")
        val method = RangeUtils.registrationMethod(event)
        // revenue is cast to String?, so a non-null value of any other type throws
        // ClassCastException before the event is logged.
        val params = MapUtil.mapOfPairs(
            "user_type" to joined,
            "af_registration_method" to method,
            "af_projected_revenue" to event.revenue as String?
        )
        appsFlyer.logEvent(app, "af_complete_registration", params)
    }

    override fun trackColor(color: String) {}

    override fun setStates(flag: Boolean, flag1: Boolean) {}

    override fun trackEventOnly(event: Event) {}

    override fun trackProductMessage(extendedInAppProduct: ProductLine, code: Int, message: String) {}

    override fun onHidden() {}

    override fun onCreated() {}

    override fun onConditionChanged(flag: Boolean) {}

    override fun trackValues(first: String?, second: String?, flag: Boolean) {}

    override fun onResultChanged(flag: Boolean) {}

    override fun onDestroyed() {}

    override fun logError(action: String, throwable: Throwable) {}

    override fun onAnswerChanged(flag: Boolean) {}

    override fun trackAdvertDraftEvent(event: AdvertDraftEvent) {}

    override fun isEnabled(): Boolean {
        // Reads the listener's flag on every call instead of caching it at construction.
        return config.enabled
    }

    override fun trackAdvertSave(event: AdvertSaveEvent) {}

    override fun trackFrom(from: String) {}

    override fun onInputChanged(flag: Boolean) {}

    override fun setIndex(value: Int) {}
}
