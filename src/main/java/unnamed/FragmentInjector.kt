/*
 * Sets dependencies on fragments just before they attach, chosen by the fragment's concrete type
 * in one when expression. Objects a branch constructs directly are new on every attach, while
 * shared pieces such as the image loader, session and remote config come from the component's
 * providers, and many branches first cast the component to AppModule. Some helpers are built from
 * a field set a line earlier, so the order of assignments inside a branch matters. The one piece
 * of state is the cached biometric prompt helper.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralletix.model.business.ErrorHandler
import com.ralletix.model.business.ErrorTranslator
import com.ralletix.ui.screen.AccountFragment
import com.ralletix.ui.screen.AdvertDetailsFragment
import com.ralletix.ui.screen.AuthenticationBottomSheet
import com.ralletix.ui.screen.ConfirmEmailBottomSheet
import com.ralletix.ui.screen.EmailSignInFragment
import com.ralletix.ui.screen.LoginEmailFragment
import com.ralletix.ui.screen.LoginMethodFragment
import com.ralletix.ui.screen.PostAdvertFragment
import com.ralletix.ui.screen.RegisterCityFragment
import com.ralletix.ui.screen.RegisterMethodFragment
import com.ralletix.ui.screen.RegisterNameFragment
import com.ralletix.ui.screen.RegisterStateFragment
import com.ralletix.ui.screen.RegisterTypeFragment
import com.ralletix.ui.screen.SearchResultsFragment
import com.ralletix.ui.screen.SettingsFragment

/**
 * Fills the @Inject fields of an activity's fragments from the application's component when each
 * attaches (as Hilt's fragment base classes do).
 */
class FragmentInjector(private val component: SingletonEntryPoint) : FragmentManager.FragmentLifecycleCallbacks() {
    /** One biometric prompt helper for the activity's screens: a prompt one screen shows is answered on the other. */
    private var biometricPromptHelper: BiometricPromptHelper? = null

    /**
     * Runs before the fragment's own onAttach, so these fields are in place when onAttach and
     * onCreate read them. A fragment of no listed type passes through with nothing set, and
     * because the types are tested in order, a fragment matching several gets only the first
     * branch.
     */
    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // Every helper that needs a context gets this application context; the cast throws if the
        // application context is not an Application.
        val app = context.applicationContext as android.app.Application
        when (f) {
            // The account and settings lists: the account (0) and settings (1) kinds of MultiTypeListAdapter.
            is AccountFragment -> {
                // The cast throws ClassCastException when the component is not an AppModule;
                // branches that only read requestClientProvider or userPreferencesProvider skip
                // it.
                val module = component as AppModule
                f.adapter = MultiTypeListAdapter(module.imageLoaderProvider.get() as DrawableImageLoader, 0)
                f.billingHelper = module.billingHelperProvider.get() as BillingHelper
                // The request-client provider's object is cast to SessionManager2 here and to
                // SessionManager in other branches, and each cast must hold for the object the
                // provider returns.
                f.sessionManager = module.requestClientProvider.get() as SessionManager2
            }
            is SearchResultsFragment -> {
                val module = component as AppModule
                // A view-model component is built from a new, empty SavedStateHandle on each
                // attach, so helpers drawn from it start with no saved state; the result must be
                // an AppComponentFactory or the cast throws.
                val factory = ComponentParent.viewModelComponent(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle()) as AppComponentFactory
                f.advertUtils = factory.createAdvertDisplayHelper()
                f.adapter = MultiTypeAdapter4(module.imageLoaderProvider.get() as DrawableImageLoader)
                f.errorTranslator = unnamed.ErrorTranslator(app, 0)
                f.searchTracker = SearchTracker()
                f.sessionManager = module.requestClientProvider.get() as SessionManager2
            }
            is com.ralletix.ui.filters.screen.FilterMapsFragment -> {
                val module = component as AppModule
                val factory = ComponentParent.viewModelComponent(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle()) as AppComponentFactory
                f.searchUtils = factory.createAdvertRepository()
            }
            is com.ralletix.ui.screen.UpgradeFaqBottomSheet -> f.sessionManager = component.requestClientProvider.get() as SessionManager
            is com.ralletix.ui.screen.fads.FeaturedAdsOnboardingFragment -> {
                f.imageLoader = (component as AppModule).imageLoaderProvider.get() as DrawableImageLoader
                f.animation = AppModule.provideFadeAnimation(component)
            }
            is com.ralletix.ui.screen.RecordVideoFragment -> f.recordVideoPermissions = RecordVideoPermissions(app)
            is FeaturedAdsFragment -> {
                val module = component as AppModule
                f.imageLoader = module.imageLoaderProvider.get() as DrawableImageLoader
                f.animation = AppModule.provideFadeAnimation(component)
                // The view-model component is built inline only to take its display helper;
                // nothing else from it is kept.
                f.advertUtils = (ComponentParent.viewModelComponent(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle()) as AppComponentFactory).createAdvertDisplayHelper()
            }
            is FeaturedAdsAccountFragment -> {
                f.imageLoader = (component as AppModule).imageLoaderProvider.get() as DrawableImageLoader
                f.animation = AppModule.provideFadeAnimation(component)
                f.viewModelFactory = AuthErrorMapper(app, 0)
            }
            is FeaturedAdsBillingFragment -> {
                f.errorTranslator = unnamed.ErrorTranslator(app, 0)
                f.imageLoader = (component as AppModule).imageLoaderProvider.get() as DrawableImageLoader
                f.animation = AppModule.provideFadeAnimation(component)
            }
            is com.ralletix.ui.screen.fads.FeaturedAdsAdvertDetailsFragment -> {
                f.imageLoader = (component as AppModule).imageLoaderProvider.get() as DrawableImageLoader
                f.animation = AppModule.provideFadeAnimation(component)
                f.extraHelper = ErrorTranslator(app, 0)
            }
            is SettingsFragment -> f.adapter = MultiTypeListAdapter((component as AppModule).imageLoaderProvider.get() as DrawableImageLoader, 1)
            is PostAdvertFragment -> {
                f.advertDraftHelper = AdvertDraftHelper(app)
                f.sessionManager = component.requestClientProvider.get() as SessionManager
                // Reads the session manager assigned on the line above, so swapping the two lines
                // would read the field before this branch sets it.
                f.listingQuotasHelper = ListingQuotasHelper(f.sessionManager)
            }
            is LoginMethodFragment -> {
                f.sessionManager = component.requestClientProvider.get() as SessionManager
                f.errorHandler = ErrorHandler(app)
                f.smartLockManager = SmartLockManager()
                f.signInHelper = SignInHelper(app)
                // Comes from the cached helper below, the same instance EmailSignInFragment
                // receives.
                f.biometricPromptHelper = biometricPromptHelper(app)
                f.facebookLoginManager = FacebookLoginManager()
            }
            is LoginEmailFragment -> f.smartLockManager = SmartLockManager()
            is com.ralletix.ui.screen.AlertBottomSheet -> f.errorTranslator = com.ralletix.model.business.ErrorTranslator(app)
            is EmailSignInFragment -> {
                f.dateUtils = DateUtils(app)
                f.biometricPromptHelper = biometricPromptHelper(app)
            }
            is AuthenticationBottomSheet -> {
                f.biometricsHelper = BiometricsHelper(app)
                f.errorTranslator = ErrorTranslator(app)
            }
            is ConfirmEmailBottomSheet -> f.errorTranslator = ErrorTranslator(app)
            is com.ralletix.ui.screen.PasswordBottomSheet -> f.errorTranslator = ErrorTranslator(app)
            is com.ralletix.ui.screen.EmailBottomSheet -> f.errorTranslator = ErrorTranslator(app)
            is com.ralletix.ui.screen.ProfilePhotoBottomSheet -> f.errorTranslator = ErrorTranslator(app)
            is ContactBottomSheetFragment -> f.actionHandler = FeatureManager(app, component.requestClientProvider.get() as SessionManager)
            is com.ralletix.ui.faqs.FaqsHostFragment -> f.featureManager = FeatureManager(app, component.requestClientProvider.get() as SessionManager)
            is RegisterMethodFragment -> {
                f.errorHandler = ErrorHandler(app)
                // Built from the error handler set on the previous line, so the two assignments
                // must stay in this order.
                f.signInHelper = SignInHelper2(f.errorHandler)
            }
            is RegisterNameFragment -> f.smartLockManager = com.ralletix.model.business.SmartLockManager()
            is RegisterStateFragment -> f.adapter = CityAdapter()
            is RegisterCityFragment -> f.adapter = CityAdapter()
            is RegisterTypeFragment -> f.errorHandler = ErrorHandler(app)
            // The advert details screen: its photos pager, its rows (the details kind of MultiTypeAdapter2) and the rating prompt.
            is AdvertDetailsFragment -> {
                val module = component as AppModule
                val imageLoader = module.imageLoaderProvider.get() as DrawableImageLoader
                // Set before the pictures adapter, which takes it as an argument; the profile and
                // gallery branches keep the same order.
                f.paletteHelper = module.cacheService()
                f.loadingAnimation = AppModule.provideFadeAnimation(module)
                f.picturesAdapter = PicturePreviewAdapter(imageLoader, AppModule.provideFadeAnimation(module), f.paletteHelper)
                f.detailsAdapter = MultiTypeAdapter2(imageLoader)
                f.contactHelper = ContactHelper()
                f.sessionManager = component.requestClientProvider.get() as SessionManager
                // The rating helper gets a new events store and connectivity checker built from
                // the application, plus the shared remote config and an app context from the
                // module.
                f.appRating = PriceCalculator(app, EventsDao(app), module.remoteConfigProvider.get() as RemoteConfig, ConnectivityChecker(app), module.createAppContext())
            }
            is com.ralletix.ui.screen.AdvertDetailsMapFragment -> f.mapController = MapController()
            // A user's profile: its photos pager and its rows (the profile kind of MultiTypeAdapter2).
            is com.ralletix.ui.screen.ProfileFragment -> {
                val module = component as AppModule
                val imageLoader = module.imageLoaderProvider.get() as DrawableImageLoader
                f.paletteHelper = module.cacheService()
                f.loadingAnimation = AppModule.provideFadeAnimation(module)
                f.picturesAdapter = PicturePreviewAdapter(imageLoader, AppModule.provideFadeAnimation(module), f.paletteHelper)
                // The profile passes kind 2, the adverts list below passes 1, and the details
                // branch uses the constructor without a kind.
                f.profileAdapter = MultiTypeAdapter2(imageLoader, AppModule.provideFadeAnimation(module), 2)
            }
            is com.ralletix.ui.screen.PictureGalleryFragment -> {
                val module = component as AppModule
                f.paletteHelper = module.cacheService()
                f.picturesAdapter = PicturesAdapter(module.imageLoaderProvider.get() as DrawableImageLoader, f.paletteHelper)
            }
            is MyAdvertsFragment -> {
                val module = component as AppModule
                // Unlike the search branches, this builds AppComponentFactory directly rather than
                // through ComponentParent.viewModelComponent, again with an empty
                // SavedStateHandle; one factory supplies both the analytics mapper and the display
                // helper.
                val factory = AppComponentFactory(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle())
                f.analytics = factory.createAuthErrorMapper()
                f.imageLoader = component.requestClientProvider.get() as SessionManager
                f.navigator = ConnectivityChecker(app)
                f.advertUtils = factory.createAdvertDisplayHelper()
                // The adapter is set through setAdapter rather than a property, and its image
                // loader comes from provideImageLoaderProvider instead of the imageLoaderProvider
                // field.
                f.setAdapter(MultiTypeAdapter2(AppModule.provideImageLoaderProvider(module).get() as DrawableImageLoader, AppModule.provideFadeAnimation(module), 1))
            }
            is com.ralletix.ui.postAdvertConfirmation.PostAdvertConfirmationFragment -> {
                val module = component as AppModule
                f.advertUtils = AppComponentFactory(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle()).createAdvertDisplayHelper()
            }
            is com.ralletix.ui.screen.InterestsFragment -> f.errorTranslator = unnamed.ErrorTranslator(app, 0)
            // dupes: the search list's advert-id check (Enter on an advert number, recent searches).
            is com.ralletix.ui.screen.SearchListFragment -> {
                val module = component as AppModule
                f.advertUtils = AppComponentFactory(module, ComponentParent(module), androidx.lifecycle.SavedStateHandle()).createAdvertDisplayHelper()
            }
            // The legacy settings screen (ProfileEditPreferencesActivity): the user's preferences, the session and the feature flags.
            is com.ralletix.ui.screen.legacy.SettingsFragment -> {
                val module = component as AppModule
                // The preference repository is new on each attach, built with a fresh TimeSource,
                // the shared user-preferences store and a debug flag of false.
                f.preferenceRepository = PreferenceRepository(app, TimeSource(), component.userPreferencesProvider.get() as UserPreferencesStore, DebugFlag(false))
                f.sessionHolder = component.requestClientProvider.get() as SessionManager
                f.featureFlags = module.provider3.get() as FeatureFlags
                f.viewStateHolder = ViewStateHolder()
            }
        }
    }

    /**
     * Creates the helper on first use and stores it, so later calls return that same object: if
     * LoginMethodFragment attaches first, it builds the helper, and EmailSignInFragment later
     * receives that instance.
     */
    private fun biometricPromptHelper(app: android.app.Application) =
        biometricPromptHelper ?: BiometricPromptHelper(app).also { biometricPromptHelper = it }
}
