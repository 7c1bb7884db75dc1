package unnamed

/**
 * What a screen's in-app products handler is built from. The purchase screens pass the store's
 * converters, account and user preferences; the listing screens pass the session, the network
 * state and the feature switches.
 */
class Resources2 {
    val dependencies: List<Any?>

    constructor(
        typesConverter: TypesConverter,
        accountDao: AccountDao,
        ecommerceHelper: PriceCalculator,
        userPreferences: UserPreferencesStore,
        priceCalculator: PriceCalculator,
        credentials: AlertCheckBoxBinding,
        appPreferences: AppPreferences,
    ) {
        dependencies = listOf(typesConverter, accountDao, ecommerceHelper, userPreferences, priceCalculator, credentials, appPreferences)
    }

    constructor(
        priceCalculator: PriceCalculator,
        dateUtils: DateUtils,
        connectivityChecker: ConnectivityChecker,
        sessionManager: SessionManager2,
        cache: Cache,
        appState: Any?,
        featureManager: FeatureManager,
        googleApiUtil: GoogleApiUtil,
    ) {
        dependencies = listOf(priceCalculator, dateUtils, connectivityChecker, sessionManager, cache, appState, featureManager, googleApiUtil)
    }

    constructor(billingHelper: BillingHelper, connectivityChecker: ConnectivityChecker) {
        dependencies = listOf(billingHelper, connectivityChecker)
    }

    /** The store's billing; only a holder built with one has it (else this throws). */
    val billingHelper: BillingHelper get() = dependencies.first { it is BillingHelper } as BillingHelper

    /** The network state; only a holder built with it has it (else this throws). */
    val connectivityChecker: ConnectivityChecker get() = dependencies.first { it is ConnectivityChecker } as ConnectivityChecker

    val dateUtils: DateUtils get() = dependencies.first { it is DateUtils } as DateUtils

    val sessionManager: SessionManager2 get() = dependencies.first { it is SessionManager } as SessionManager2

    val upgradeSectionBuilder: UpgradeSectionBuilder get() = dependencies.first { it is Cache } as UpgradeSectionBuilder

    /** The listing screens' holder passes the in-app products repository seventh and the Google API helper last. */
    val inAppProductsRepository: Any? get() = dependencies[6]

    val googleApiUtil: Any? get() = dependencies[7]
}
