/*
 * Builds one object per call of get(), chosen by the integer id fixed at construction, and returns
 * it as Any through Provider2. The id is split into a hundreds group, and each group has its own
 * when over the full id. Ids with no branch end in AssertionError(id). Every branch pulls its
 * inputs from two holders: singletonComponent, an AppModule, and activityRetainedComponent, an
 * AppComponentFactory, sometimes reached through that factory's component property. Nothing is
 * cached here, so each get() call runs the chosen branch's constructor calls again.
 */
package unnamed

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import kotlinx.coroutines.Dispatchers
import com.ralletix.viewmodel.InterestsViewModel
import com.ralletix.model.business.PriceFormat
import com.ralletix.model.business.InAppProductsRepository
import com.ralletix.model.business.SmartLockManager
import com.ralletix.model.data.dao.CredentialsDao
import com.ralletix.model.business.filters.ParametersToFiltersAdapter
import com.ralletix.viewmodel.LoginViewModel
import com.ralletix.viewmodel.RegisterTypeViewModel
import com.ralletix.viewmodel.RegistrationSharedViewModel
import com.ralletix.model.data.dao.EmailRegistrationDao
import com.ralletix.model.data.dao.FacebookDao
import com.ralletix.viewmodel.PasswordViewModel
import com.ralletix.viewmodel.SearchListViewModel
import com.ralletix.viewmodel.UpgradeViewModel
import com.ralletix.viewmodel.AccountSharedViewModel
import com.ralletix.viewmodel.AdvertDetailsSharedViewModel
import com.ralletix.viewmodel.CaptionViewModel
import com.ralletix.viewmodel.ConversationSharedViewModel
import com.ralletix.viewmodel.ConversationsListSharedViewModel
import com.ralletix.viewmodel.ConversationsOptionsViewModel
import com.ralletix.viewmodel.DateSharedViewModel
import com.ralletix.viewmodel.EditProfileActivityViewModel
import com.ralletix.viewmodel.FiltersSharedViewModel
import com.ralletix.viewmodel.FreeTextInterestsSharedViewModel
import com.ralletix.viewmodel.HomeViewModel
import com.ralletix.viewmodel.InfoBottomSheetViewModel
import com.ralletix.viewmodel.LabelsSharedViewModel
import com.ralletix.viewmodel.LocationViewModel
import com.ralletix.viewmodel.ManageVideoViewModel
import com.ralletix.viewmodel.OnboardingViewModel
import com.ralletix.viewmodel.OptionsBottomSheetViewModel
import com.ralletix.viewmodel.OptionsListViewModel
import com.ralletix.viewmodel.PostAdvertSharedViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import com.ralletix.model.business.BlogBuilder
import com.ralletix.model.business.HeaderBuilder
import com.ralletix.model.business.InAppUpdateBuilder
import com.ralletix.model.business.TilesBuilder
import com.ralletix.model.business.UpdateManager
import com.ralletix.model.business.filters.FiltersToParametersAdapter

/**
 * Holds no state besides its three constructor values, so one instance always builds for the same
 * id. Both holders are only read here, with one exception: id 142 reassigns a property on the
 * object it gets from createAuthSessionCoordinator().
 */
class SwitchingProvider(
    val singletonComponent: AppModule,
    val activityRetainedComponent: AppComponentFactory,
    val id: Int,
) : Provider2 {

    /**
     * Returns a newly constructed object for id, typed Any, so callers must cast it to the type
     * that the id's branch builds. A failed `as` cast on any provider result throws
     * ClassCastException, and an id with no branch throws AssertionError carrying the id. Nothing
     * is caught here, so both reach the caller of get().
     */
    override fun get(): Any {
        // Ids are grouped by hundreds, each group resolved by its own switch.
        val group = id / 100

        // Used as a statement. Each arm either returns the value of its inner when or throws, so
        // control never reaches the end of get() without a result.
        when (group) {

            // Group 0 matches ids 0 to 99 exactly. Ids 0 to 83 reach the Application through
            // AppModule.provideAppWrapper, and most take the state handle from
            // AppComponentFactory.provideSavedStateHandle. Most later branches read
            // singletonComponent.appWrapper and activityRetainedComponent.savedStateHandle
            // directly. The code does not show that the two routes return the same objects.
            0 -> return when (id) {
                // Builds DraftAdvertViewModel2 from the state handle, the first form view-model
                // provider, a new DraftAdvertStateDao(25) and the Application. The locals fix the
                // order in which the providers are called. The constructor call fixes the argument
                // order, which must match the parameters.
                0 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideAdvertFormViewModel(activityRetainedComponent)
                    // A new DraftAdvertStateDao is made for this object alone. Ids 1, 15, 59, 73,
                    // 77 and 81 each build their own with the same argument 25, so no instance is
                    // shared between branches or between get() calls.
                    val stateDao = DraftAdvertStateDao(25)
                    // The app wrapper that AppModule.provideAppWrapper returns for
                    // singletonComponent goes to Hilt's
                    // ApplicationContextModule_ProvideApplicationFactory.provideApplication to
                    // obtain the Application. Most branches in this group repeat this call instead
                    // of sharing one value.
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    DraftAdvertViewModel2(stateHandle, tracker, stateDao, application)
                }
                // Builds SearchDraftHolder from eight inputs. They mix screen-level helpers
                // (coordinator, gender-selection and label-formatter providers) with singleton
                // ones (provider19 and the request client), plus its own DraftAdvertStateDao(25).
                1 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val coordinator = AppComponentFactory.provideCoordinator(activityRetainedComponent)
                    val content = AppComponentFactory.provideGenderSelectionViewModel(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatter(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // provider19 must yield a UserInterestsSyncWorker, or the cast throws
                    // ClassCastException. Ids 1, 14, 35, 49, 77, 98 and 119 read this provider
                    // with the same cast.
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    val stateDao = DraftAdvertStateDao(25)
                    // The request client comes from calling get() on the provider that
                    // AppModule.provideRequestClientProvider returns, cast to SessionManager2.
                    // Most branches in groups 1 to 3 read singletonComponent.requestClientProvider
                    // instead.
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    SearchDraftHolder(stateHandle, coordinator, content, contextProvider, application, syncWorker, stateDao, requestClient)
                }
                // ApplicationViewModelFactory needs only the Application, so this branch reads
                // nothing from activityRetainedComponent.
                2 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ApplicationViewModelFactory(application)
                }
                // Builds BillingViewModel from six inputs in this order: Application, state
                // handle, request client, billing helper, the component's
                // getHttpConfigRepository() result and the sixth property-offered advert builder.
                3 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    // billingHelperProvider must yield a BillingHelper. Ids 3, 4, 20, 46, 71, 72
                    // and 330 cast it the same way, and each cast throws ClassCastException on
                    // another type.
                    val billingHelper = singletonComponent.billingHelperProvider.get() as BillingHelper
                    // These dependencies come from activityRetainedComponent.component,
                    // not the singletonComponent property of this provider. The code does not show
                    // that the two are the same object, so do not swap one for the other.
                    val component = activityRetainedComponent.component
                    val remoteConfigReader = component.remoteConfigProvider.get() as RemoteConfigReader
                    val networkRepository = component.createNetworkRepository()
                    val featureManager = component.getHttpConfigRepository()
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderSixth(activityRetainedComponent)
                    BillingViewModel(application, stateHandle, requestClient, billingHelper, featureManager, advertBuilder)
                }
                // Builds HomeViewModel in two layers. HomeViewModel2 collects the long list of
                // home-screen collaborators, and HomeViewModel then wraps it with the session
                // manager, the Application and five freshly made builders. The same sessionManager
                // object goes to both layers.
                4 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val sessionManager = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    // A BlogRestService is created from the Retrofit held by createTkRetrofit().
                    // Retrofit.create returns a proxy that implements the interface, and
                    // BlogBuilder receives it together with the Application.
                    val blogRestService = singletonComponent.createTkRetrofit().retrofit.create(BlogRestService::class.java)
                    // HomeViewModel2 gets a new MainScope, which combines a SupervisorJob with
                    // Dispatchers.Main. This provider passes it on without storing it, so the
                    // receiver owns its lifetime. The seventeen arguments must stay in constructor
                    // order. Several of them are casts of numbered singleton providers
                    // (provider13, provider6, provider22), and each cast throws if the type
                    // differs.
                    val interactor = HomeViewModel2(kotlinx.coroutines.MainScope(), AppComponentFactory.provideSavedStateHandle(activityRetainedComponent), singletonComponent.provider13.get() as NotificationService, sessionManager, singletonComponent.provider6.get() as BlogsBuilder, AppComponentFactory.provideAdvertEditViewModel(activityRetainedComponent), singletonComponent.createPreferences(), singletonComponent.httpClientProvider.get() as ConnectivityChecker, singletonComponent.billingHelperProvider.get() as BillingHelper, AppComponentFactory.providePriceCalculator(activityRetainedComponent), activityRetainedComponent.createCoordinator(), activityRetainedComponent.createPostAdItemsBuilder(), singletonComponent.provider22.get() as BasicOfferedAdvertHandler, AppComponentFactory.provideCombiner(activityRetainedComponent), AppComponentFactory.provideAddressBuilder(activityRetainedComponent), AppModule.provideLocationLookupRepository(singletonComponent), AppComponentFactory.provideResources2(activityRetainedComponent))
                    // UpdateManager, InAppUpdateBuilder, HeaderBuilder, BlogBuilder and
                    // TilesBuilder are constructed on every call and each is bound to the same
                    // Application. The injected collaborators reach HomeViewModel only through the
                    // interactor built above.
                    HomeViewModel(sessionManager, application, UpdateManager(), InAppUpdateBuilder(application), HeaderBuilder(application), BlogBuilder(application, blogRestService), TilesBuilder(application), interactor)
                }
                // AddressViewModel pairs the factory's first address builder with the singleton's
                // createAddressDao() result. Ids 22, 41 and 85 use the numbered address-builder
                // variants instead.
                5 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val addressLookup = AppComponentFactory.provideAddressBuilder(activityRetainedComponent)
                    val authService = singletonComponent.createAddressDao()
                    AddressViewModel(application, stateHandle, addressLookup, authService)
                }
                // EventViewModel's tracker is the factory's provideCombiner result. Ids 4, 45, 46
                // and 77 call the same provider.
                6 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val eventTracker = AppComponentFactory.provideCombiner(activityRetainedComponent)
                    EventViewModel(stateHandle, application, eventTracker)
                }
                // MapsViewModel takes the second coordinator provider. Ids 1, 20 and 160 use the
                // first one, and 46 and 93 use other numbered variants.
                7 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val coordinator = AppComponentFactory.provideCoordinatorSecond(activityRetainedComponent)
                    MapsViewModel(stateHandle, application, coordinator)
                }
                // SectionViewModel's tracker comes from the fifth form view-model provider and its
                // connectivity checker from AppModule.provideHttpClientProvider. The static
                // sessionServiceOf helper supplies the session service, as it does in ids 10, 26,
                // 80, 127 and 160.
                8 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideAdvertFormViewModelFifth(activityRetainedComponent)
                    val sessionService = AppModule.sessionServiceOf(singletonComponent)
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    SectionViewModel(stateHandle, tracker, sessionService, httpClient, application)
                }
                // ContactViewModel is built from the Application alone.
                9 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ContactViewModel(application)
                }
                // Builds AdvertViewModel3 from sixteen inputs. Two of them, AdvertDetailsBuilder
                // and EcommerceHelper, are constructed here around the Application, and each makes
                // its own provideApplication call. AdvertMapper2 is made with no arguments.
                10 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val sessionService = AppModule.sessionServiceOf(singletonComponent)
                    // The local named coordinator holds an AdvertDetailsBuilder, which pairs the
                    // Application with the factory's createAuthErrorMapper() result.
                    val coordinator = AdvertDetailsBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent)), activityRetainedComponent.createAuthErrorMapper())
                    val databaseClient = singletonComponent.createSessionCoordinator()
                    val authInterceptor = AppModule.authInterceptorOf(singletonComponent)
                    val typeConverters = EcommerceHelper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent)))
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // The image loader provider must yield a DrawableImageLoader. Ids 11, 24, 26,
                    // 28, 46, 63, 71, 73 and 80 cast it through AppModule the same way, while 87,
                    // 104, 105 and 135 read singletonComponent.imageLoaderProvider directly.
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val listingRepository = AppComponentFactory.providePermissionRequest(activityRetainedComponent)
                    val preferences = singletonComponent.createPreferences()
                    val networkRepository = singletonComponent.getHttpConfigRepository()
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    val advertMapper = AdvertMapper2()
                    AdvertViewModel3(stateHandle, sessionService, coordinator, databaseClient, authInterceptor, typeConverters, httpClient, requestClient, application, typeConverter, listingRepository, preferences, networkRepository, sessionTracker, searchFeatures, advertMapper)
                }
                // SearchListViewModel takes eleven arguments. ParametersToFiltersAdapter and
                // LocationDao wrap singleton results, while TextHighlighter and GoogleApiUtil are
                // made fresh. Ids 142 and 161 build ParametersToFiltersAdapter the same way, from
                // createAnimationRepository().
                11 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // searchStore is the singleton's createAuthSessionCoordinator() result. Ids
                    // 135, 136, 142, 160 and 161 make the same call.
                    val searchStore = singletonComponent.createAuthSessionCoordinator()
                    SearchListViewModel(
                        application,
                        ParametersToFiltersAdapter(singletonComponent.createAnimationRepository()),
                        searchStore,
                        activityRetainedComponent.createAdvertRepository(),
                        AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2,
                        AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker,
                        AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent),
                        TextHighlighter(),
                        singletonComponent.createDatabase(),
                        GoogleApiUtil(application),
                        LocationDao(AppModule.provideLocationLookupRepository(singletonComponent)),
                    )
                }
                // ContentViewModel's loader comes from provideBoostBindingSecond. Id 62 uses
                // provideBoostBinding, a different provider.
                12 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val contentLoader = AppComponentFactory.provideBoostBindingSecond(activityRetainedComponent)
                    ContentViewModel(application, stateHandle, contentLoader)
                }
                // AccountViewModel takes the first advert form-fields provider and the permission
                // request helper. createAuthRepository() also feeds many account-related ids, for
                // example 14, 19, 22 and 23.
                13 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val formFields = AppComponentFactory.provideAdvertFormFields(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val listingRepository = AppComponentFactory.providePermissionRequest(activityRetainedComponent)
                    AccountViewModel(application, stateHandle, requestClient, formFields, animationRepository, listingRepository)
                }
                // Builds AccountViewModel5 from eleven arguments. CredentialsDao, SettingsDao,
                // SettingsItemBuilder, AlertsApiAdapter and a UserDao are created inline, and
                // PaymentsWalletOptions is built from a separately looked-up Application.
                14 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val imageLoader = activityRetainedComponent.createAlertCheckBoxBinding()
                    val ticker = singletonComponent.provider21.get() as Ticker
                    val sharedInstance = PaymentsWalletOptions.sharedInstance
                    // The wallet options use an Application taken from
                    // activityRetainedComponent.component.appWrapper. That is a separate
                    // lookup from the application variable above, even though both go through
                    // getApplication.
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    // A new PaymentsWalletOptions is constructed on each call. Ids 32 and 98 build
                    // it the same way from the component's Application, while id 125 builds it
                    // from that branch's own Application.
                    val walletOptions = PaymentsWalletOptions(application1)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val loginService = AppModule.provideLoginService(singletonComponent)
                    val preferences = singletonComponent.createPreferences()
                    val stateDao = DraftAdvertStateDao(1)
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    val formFields = AppComponentFactory.provideAdvertFormFieldsSecond(activityRetainedComponent)
                    // UserDao is named by its full package here, as in ids 31 and 35. Other ids
                    // write plain UserDao, which has no import and so resolves within package
                    // unnamed. The code does not show that these are one class, so keep each
                    // qualifier as written.
                    AccountViewModel5(application, requestClient, CredentialsDao(application), SettingsDao(application), walletOptions, animationRepository, com.ralletix.model.data.dao.UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository()), preferences, com.ralletix.model.business.AlertsApiAdapter(), syncWorker, SettingsItemBuilder(application))
                }
                // AdvertFormViewModel2 gets its tracker from the second form view-model provider,
                // its options from the featured-ads provider and its own DraftAdvertStateDao(25).
                15 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideAdvertFormViewModelSecond(activityRetainedComponent)
                    val formOptions = AppComponentFactory.provideFeaturedAdsViewModel(activityRetainedComponent)
                    val stateDao = DraftAdvertStateDao(25)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    AdvertFormViewModel2(stateHandle, tracker, formOptions, stateDao, requestClient, application)
                }
                // ListingViewModel2 involves two Application lookups. application comes through
                // AppModule.provideAppWrapper, while appContext comes from Contexts.getApplication
                // on the component's app wrapper context and feeds only ProfileApiAdapter.
                16 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val listingLoader = AppComponentFactory.provideAdvertLoader(activityRetainedComponent)
                    val searchStore = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    val loginService = AppModule.provideLoginService(singletonComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val appContext = Contexts.getApplication(activityRetainedComponent.component.appWrapper.context)
                    val advertMapper = AdvertMapper()
                    // ProfileApiAdapter is built from that Application and a new AdvertMapper. Id
                    // 31 builds the same pair.
                    val profileApiAdapter = ProfileApiAdapter(appContext, advertMapper)
                    ListingViewModel2(application, stateHandle, listingLoader, searchStore, loginService, animationRepository, requestClient, profileApiAdapter)
                }
                // BillingHelperProvider is constructed directly from the Application, the third
                // form-fields provider and a fresh SettingsDao.
                17 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val formFields = AppComponentFactory.provideAdvertFormFieldsThird(activityRetainedComponent)
                    val ticker = singletonComponent.provider21.get() as Ticker
                    BillingHelperProvider(application, formFields, SettingsDao(application))
                }
                // AppViewModel3 needs only the Application.
                18 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    AppViewModel3(application)
                }
                // MyAdvertsViewModel takes its advert details from provideAdvertDetails. Ids 54,
                // 58, 122 and 131 use the same provider.
                19 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideAdvertFormViewModelThird(activityRetainedComponent)
                    val apiClient = AppComponentFactory.provideAdvertDetails(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    MyAdvertsViewModel(stateHandle, tracker, apiClient, animationRepository, application)
                }
                // InAppProductsViewModel takes seven inputs. Four of them are singleton-level:
                // billing helper, connectivity checker, request client and Application.
                20 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val billingHelper = singletonComponent.billingHelperProvider.get() as BillingHelper
                    val coordinator = AppComponentFactory.provideCoordinator(activityRetainedComponent)
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    InAppProductsViewModel(stateHandle, tracker, billingHelper, coordinator, httpClient, requestClient, application)
                }
                // EnquiryViewModel uses the sixth form-fields provider, as id 29 does.
                21 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val formFields = AppComponentFactory.provideAdvertFormFieldsSixth(activityRetainedComponent)
                    EnquiryViewModel(application, stateHandle, formFields)
                }
                // AccountViewModel2 uses the second address builder together with the request
                // client and createAuthRepository().
                22 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val addressLookup = AppComponentFactory.provideAddressBuilderSecond(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val animationRepository = singletonComponent.createAuthRepository()
                    AccountViewModel2(application, stateHandle, addressLookup, requestClient, animationRepository)
                }
                // AccountViewModel4 takes the fourth form-fields provider. It has no state handle
                // argument.
                23 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val formFields = AppComponentFactory.provideAdvertFormFieldsFourth(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    AccountViewModel4(application, requestClient, formFields, animationRepository)
                }
                // Builds the unqualified ConversationListViewModel from nine inputs, including a
                // freshly built ConversationMessageApi. Id 134 builds
                // com.ralletix.viewmodel.ConversationListViewModel with three arguments, and the
                // code does not show that the two names are one class.
                24 -> {
                    // createDraftRepository() is called again below to build UserDao. The code
                    // does not show whether the two calls return one instance.
                    val httpClient = singletonComponent.createDraftRepository()
                    val adApi = singletonComponent.adApi()
                    // A fresh CallAdapterFactory is made with these same arguments (21, false) in
                    // ids 24, 26, 54, 56, 84, 105, 107, 108, 131 and 134. No factory instance is
                    // shared between branches.
                    val callAdapterFactory = CallAdapterFactory(21, false)
                    // ConversationMessageApi is built locally from the singleton's httpClient and
                    // adApi. Ids 24, 26, 84, 107, 108 and 134 each construct their own.
                    val messageApi = ConversationMessageApi(httpClient, adApi, callAdapterFactory)
                    val loginService = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    // provideMessagingCoordinator supplies the message service. Ids 26 and 28 call
                    // it too.
                    val messageService = AppModule.provideMessagingCoordinator(singletonComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val inbox = AppComponentFactory.provideInboxViewModel(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // provider5 must yield a PreferenceStore2, or the cast throws. Id 105 casts it
                    // the same way.
                    val preferencesStore = singletonComponent.provider5.get() as PreferenceStore2
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    ConversationListViewModel(messageApi, loginService, messageService, requestClient, inbox, application, preferencesStore, stateHandle, typeConverter)
                }
                // SearchViewModel needs only the Application. Id 136 builds the separate
                // SearchViewModel2.
                25 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    SearchViewModel(application)
                }
                // ConversationViewModel3 has sixteen inputs. searchServiceOf is called twice, and
                // both results are passed as the fifth and seventh arguments. The code does not
                // show whether they are one object.
                26 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    // provideFadeAnimation supplies the animation argument. Ids 46, 71 and 87 call
                    // it as well.
                    val animation = AppModule.provideFadeAnimation(singletonComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val searchRepository = AppModule.searchServiceOf(singletonComponent)
                    val sessionService = AppModule.sessionServiceOf(singletonComponent)
                    val searchService = AppModule.searchServiceOf(singletonComponent)
                    val httpClient = singletonComponent.createDraftRepository()
                    val adApi = singletonComponent.adApi()
                    val callAdapterFactory = CallAdapterFactory(21, false)
                    val messageApi = ConversationMessageApi(httpClient, adApi, callAdapterFactory)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val messageService = AppModule.provideMessagingCoordinator(singletonComponent)
                    val loginService = AppModule.userConfigReaderOf(singletonComponent)
                    val conversationLoader = AppComponentFactory.provideConversationScreenBuilder(activityRetainedComponent)
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    val listingRepository = AppComponentFactory.providePermissionRequest(activityRetainedComponent)
                    // Unlike ids 3 and 36, this branch reads remoteConfigProvider and
                    // getHttpConfigRepository() straight from singletonComponent.
                    val remoteConfigReader = singletonComponent.remoteConfigProvider.get() as RemoteConfigReader
                    val networkRepository = singletonComponent.getHttpConfigRepository()
                    ConversationViewModel3(typeConverter, animation, application, stateHandle, searchRepository, sessionService, searchService, messageApi, requestClient, messageService, loginService, conversationLoader, searchFeatures, listingRepository, remoteConfigReader, networkRepository)
                }
                // This unqualified SettingsViewModel takes only the Application. Id 119 builds
                // com.ralletix.viewmodel.SettingsViewModel with eight inputs, so the two names
                // must not be merged.
                27 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    SettingsViewModel(application)
                }
                // MessagesViewModel takes seven inputs. provideAdvertsDao supplies the local named
                // searchRepository, and the advert items builder supplies messagesLoader.
                28 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val messageService = AppModule.provideMessagingCoordinator(singletonComponent)
                    val searchRepository = AppModule.provideAdvertsDao(singletonComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val messagesLoader = AppComponentFactory.provideAdvertItemsBuilder(activityRetainedComponent)
                    MessagesViewModel(typeConverter, application, stateHandle, messageService, searchRepository, requestClient, messagesLoader)
                }
                // provider3 must yield FeatureFlags, or the cast throws. Id 53 reads it the same
                // way. CountriesViewModel is named by its full package.
                29 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val formFields = AppComponentFactory.provideAdvertFormFieldsSixth(activityRetainedComponent)
                    val featureFlags = singletonComponent.provider3.get() as FeatureFlags
                    com.ralletix.viewmodel.CountriesViewModel(application, formFields, featureFlags)
                }
                // FilterViewModel2 needs only the Application.
                30 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    FilterViewModel2(application)
                }
                // AccountViewModel3 gets ten arguments, among them an inline UserDao, a fresh
                // CredentialsDao and the createDateUtils() result in the last slot.
                31 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val accountEditor = AppComponentFactory.provideEditFormMessages(activityRetainedComponent)
                    val loginService = AppModule.provideLoginService(singletonComponent)
                    // userPreferencesProvider must yield a UserPreferencesStore. Ids 78, 91, 93,
                    // 98, 119 and 160 cast it alike, while id 138 constructs a new
                    // UserPreferencesStore from the session manager.
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    val animationRepository = singletonComponent.createAuthRepository()
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val appContext = Contexts.getApplication(activityRetainedComponent.component.appWrapper.context)
                    val advertMapper = AdvertMapper()
                    val profileApiAdapter = ProfileApiAdapter(appContext, advertMapper)
                    val imageLoader = activityRetainedComponent.createAlertCheckBoxBinding()
                    val listingContext = activityRetainedComponent.createDateUtils()
                    AccountViewModel3(application, stateHandle, accountEditor, com.ralletix.model.data.dao.UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository()), settings, animationRepository, requestClient, profileApiAdapter, CredentialsDao(application), listingContext)
                }
                // AccountViewModel7 takes ten inputs. CredentialsDao and SettingsDao are created
                // inline, and walletOptions is built from the component's Application.
                32 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val animationRepository = singletonComponent.createAuthRepository()
                    val imageLoader = activityRetainedComponent.createAlertCheckBoxBinding()
                    // createAppContext() on the singleton also feeds ids 37, 39, 54, 72, 91, 92,
                    // 93, 124, 136 and 160. Ids 104 and 105 call it on the component instead.
                    val localeContext = singletonComponent.createAppContext()
                    val networkRepository = singletonComponent.getHttpConfigRepository()
                    val ticker = singletonComponent.provider21.get() as Ticker
                    val sharedInstance = PaymentsWalletOptions.sharedInstance
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    val walletOptions = PaymentsWalletOptions(application1)
                    val addressLookup = AppComponentFactory.provideAddressBuilderThird(activityRetainedComponent)
                    val settingsHelper = activityRetainedComponent.createAuthErrorMapper()
                    AccountViewModel7(stateHandle, application, animationRepository, CredentialsDao(application), localeContext, networkRepository, SettingsDao(application), walletOptions, addressLookup, settingsHelper)
                }
                // EmailSettingsViewModel gets its settings loader from provideProfileBuilder,
                // which ids 113 and 144 also use.
                33 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val settingsLoader = AppComponentFactory.provideProfileBuilder(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val settingsHelper = activityRetainedComponent.createAuthErrorMapper()
                    EmailSettingsViewModel(application, stateHandle, requestClient, settingsLoader, animationRepository, settingsHelper)
                }
                // ScreenViewModel's store comes from providePictureDao. Ids 16, 45, 68, 79 and 133
                // call the same helper.
                34 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val screenStore = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ScreenViewModel(stateHandle, screenStore, application)
                }
                // InterestsViewModel receives eight arguments, with searchFeatures first. It uses
                // the fourth form view-model provider and the second label formatter provider, the
                // same two that id 49 hands to UserInterestsViewModel.
                35 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    val sections = AppComponentFactory.provideListingSectionsBuilderThird(activityRetainedComponent)
                    InterestsViewModel(
                        searchFeatures,
                        com.ralletix.model.data.dao.UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository()),
                        AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2,
                        AppComponentFactory.provideAdvertFormViewModelFourth(activityRetainedComponent),
                        AppComponentFactory.provideLabelFormatterSecond(activityRetainedComponent),
                        singletonComponent.provider19.get() as UserInterestsSyncWorker,
                        application,
                        AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker,
                    )
                }
                // AdvertAnalyticsViewModel receives only the Application and featureManager.
                36 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // This uses the same pattern as id 3: the FeatureManager inputs are read
                    // through activityRetainedComponent.component.
                    val component = activityRetainedComponent.component
                    val remoteConfigReader = component.remoteConfigProvider.get() as RemoteConfigReader
                    val networkRepository = component.createNetworkRepository()
                    val featureManager = component.getHttpConfigRepository()
                    AdvertAnalyticsViewModel(application, featureManager)
                }
                // FeaturedAdsViewModel3 gets StringUtils(26), the same argument as ids 39 and 124,
                // and the createCurrencyUtils() result as form defaults.
                37 -> {
                    val tracker = AppComponentFactory.provideAdvertFormViewModelSixth(activityRetainedComponent)
                    val adService = AppModule.adServiceOf(singletonComponent)
                    val appContext = singletonComponent.createAppContext()
                    val stringUtils = StringUtils(26)
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    FeaturedAdsViewModel3(tracker, adService, appContext, stringUtils, formDefaults, application)
                }
                // This unqualified FeaturedAdsViewModel takes two arguments. Id 124 builds
                // com.ralletix.viewmodel.FeaturedAdsViewModel with six, and the code does not show
                // that they are one class.
                38 -> {
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilder(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    FeaturedAdsViewModel(advertBuilder, application)
                }
                // ViewModelHolder2 gets the second, third and fourth property-offered advert
                // builders in that order. They are followed by the ad service, app context,
                // StringUtils(26), currency utils and Application.
                39 -> {
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderSecond(activityRetainedComponent)
                    val advertBuilder1 = AppComponentFactory.providePropertyOfferedAdvertBuilderThird(activityRetainedComponent)
                    val advertBuilder2 = AppComponentFactory.providePropertyOfferedAdvertBuilderFourth(activityRetainedComponent)
                    val adService = AppModule.adServiceOf(singletonComponent)
                    val appContext = singletonComponent.createAppContext()
                    val stringUtils = StringUtils(26)
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ViewModelHolder2(advertBuilder, advertBuilder1, advertBuilder2, adService, appContext, stringUtils, formDefaults, application)
                }
                // FiltersViewModel2 takes the search filter collection, provideAdvertsDao, the
                // state handle and the payment-period provider.
                40 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val filtersState = AppComponentFactory.provideSearchFilterCollection(activityRetainedComponent)
                    val searchRepository = AppModule.provideAdvertsDao(singletonComponent)
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val filtersHelper = AppComponentFactory.providePaymentPeriodViewModel(activityRetainedComponent)
                    FiltersViewModel2(application, filtersState, searchRepository, stateHandle, filtersHelper)
                }
                // AccountViewModel6 uses the fourth address builder and the auth error mapper.
                41 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val animationRepository = singletonComponent.createAuthRepository()
                    val addressLookup = AppComponentFactory.provideAddressBuilderFourth(activityRetainedComponent)
                    val settingsHelper = activityRetainedComponent.createAuthErrorMapper()
                    AccountViewModel6(stateHandle, application, animationRepository, addressLookup, settingsHelper)
                }
                // AccountSharedViewModel needs only the Application.
                42 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    AccountSharedViewModel(application)
                }
                // CaptionViewModel uses the fourth label formatter provider.
                43 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterFourth(activityRetainedComponent)
                    CaptionViewModel(application, stateHandle, contextProvider)
                }
                // AdvertDetailsSharedViewModel needs only the Application.
                44 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    AdvertDetailsSharedViewModel(application)
                }
                // DraftAdvertViewModel gets an AddressBuilder built here from the component's
                // Application, the auth error mapper and 5. Ids 46 and 77 build an equal one, each
                // its own instance.
                45 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val eventTracker = AppComponentFactory.provideCombiner(activityRetainedComponent)
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val addressBuilder = AddressBuilder(application1, accountHelper, 5)
                    val formMapper = AppComponentFactory.provideAdvertFormMapper(activityRetainedComponent)
                    // The video downloader comes from activityRetainedComponent's
                    // createDraftRepository(), not from the singleton method of the same name. Ids
                    // 73 and 77 read it the same way.
                    val videoDownloader = activityRetainedComponent.createDraftRepository()
                    val searchStore = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    DraftAdvertViewModel(application, stateHandle, eventTracker, addressBuilder, formMapper, videoDownloader, searchStore)
                }
                // NewListingViewModel takes nineteen arguments, the longest list in group 0. Keep
                // their order exactly if the constructor changes, because several neighbouring
                // slots come from similarly shaped providers.
                46 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val animation = AppModule.provideFadeAnimation(singletonComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // provider13 must yield a NotificationService, as at id 4.
                    val notificationService = singletonComponent.provider13.get() as NotificationService
                    // provider6 is also read at id 4, where it is cast to BlogsBuilder. Each cast
                    // throws ClassCastException if the object is not of that type.
                    val jsonConverter = singletonComponent.provider6.get() as JsonConverter
                    val gallery = AppComponentFactory.provideListingSectionsBuilderFourth(activityRetainedComponent)
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val billingHelper = singletonComponent.billingHelperProvider.get() as BillingHelper
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val converters = AppComponentFactory.provideAdvertFormMapperSecond(activityRetainedComponent)
                    val coordinator = AppComponentFactory.provideCoordinatorFifth(activityRetainedComponent)
                    val actions = AppComponentFactory.providePostAdItemsBuilderSecond(activityRetainedComponent)
                    // provider22 must yield a BasicOfferedAdvertHandler, as at id 4.
                    val advertHandler = singletonComponent.provider22.get() as BasicOfferedAdvertHandler
                    val eventTracker = AppComponentFactory.provideCombiner(activityRetainedComponent)
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val addressBuilder = AddressBuilder(application1, accountHelper, 5)
                    // cacheServiceOf is a static AppModule helper. Id 92 calls
                    // singletonComponent.cacheService() instead, and the code does not show that
                    // the two return the same object.
                    val cacheService = AppModule.cacheServiceOf(singletonComponent)
                    NewListingViewModel(typeConverter, animation, requestClient, stateHandle, application, notificationService, jsonConverter, gallery, searchFeatures, httpClient, billingHelper, tracker, converters, coordinator, actions, advertHandler, eventTracker, addressBuilder, cacheService)
                }
                // ContentStore is built from the Application, the singleton network repository and
                // the analyticsProvider result. That result is passed as returned, without a cast.
                47 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val networkRepository = singletonComponent.createNetworkRepository()
                    val analytics = singletonComponent.analyticsProvider.get()
                    // This runs as a precondition before ContentStore is built. If checkNotNull
                    // throws, no ContentStore is returned. The defaults read on the next line are
                    // not passed to the constructor.
                    Preconditions.checkNotNull(singletonComponent.moduleConfig)
                    val defaults = ContentStoreDefaults.instance
                    ContentStore(application, networkRepository, analytics)
                }
                // ConversationSharedViewModel needs only the Application.
                48 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ConversationSharedViewModel(application)
                }
                // UserInterestsViewModel takes its first argument, appPreferences, from
                // getHttpConfigRepository() and its second from an inline UserDao.
                49 -> {
                    val appPreferences = singletonComponent.getHttpConfigRepository()
                    val loginService = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val tracker = AppComponentFactory.provideAdvertFormViewModelFourth(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterSecond(activityRetainedComponent)
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    UserInterestsViewModel(appPreferences, loginService, requestClient, tracker, contextProvider, syncWorker, application, httpClient)
                }
                // AppViewModel needs only the Application.
                50 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    AppViewModel(application)
                }
                // ConversationViewModel4 combines searchServiceOf, userConfigReaderOf (also used
                // by id 26), the colour picker provider and the auth error mapper.
                51 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val searchService = AppModule.searchServiceOf(singletonComponent)
                    val loginService = AppModule.userConfigReaderOf(singletonComponent)
                    val settingsLoader = AppComponentFactory.provideColorPickerViewModel(activityRetainedComponent)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    ConversationViewModel4(application, stateHandle, searchService, loginService, settingsLoader, accountHelper)
                }
                // SettingsViewModel2 needs only the Application.
                52 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    SettingsViewModel2(application)
                }
                // Rereport takes ten arguments. ActionHitBuilder3 wraps the JsonCodec cast from
                // okHttpClientProvider, and CountryItemInflater2(1) is made fresh.
                53 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterFifth(activityRetainedComponent)
                    // okHttpClientProvider must yield a JsonCodec. Ids 62, 67, 83 and 137 read it
                    // from singletonComponent, while 63, 73 and 104 read the component's provider.
                    val jsonCodec = singletonComponent.okHttpClientProvider.get() as JsonCodec
                    val hitBuilder = ActionHitBuilder3(jsonCodec)
                    val featureFlags = singletonComponent.provider3.get() as FeatureFlags
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val preferences = singletonComponent.createPreferences()
                    val itemInflater = CountryItemInflater2(1)
                    val listingRepository = AppComponentFactory.providePermissionRequest(activityRetainedComponent)
                    val networkRepository = singletonComponent.createNetworkRepository()
                    Rereport(application, stateHandle, contextProvider, hitBuilder, featureFlags, requestClient, preferences, itemInflater, listingRepository, networkRepository)
                }
                // AdvertViewModel takes fifteen inputs. Its ConfigReader is assembled from the
                // component's ContentResolver (provider23), mediaStore(), createDraftRepository()
                // and a new CallAdapterFactory. Id 56 builds the same four-part reader.
                54 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val apiClient = AppComponentFactory.provideAdvertDetails(activityRetainedComponent)
                    val sessionService = AppComponentFactory.provideAdvertRepository(activityRetainedComponent)
                    val component = activityRetainedComponent.component
                    // provider23 must yield an android.content.ContentResolver and is read through
                    // activityRetainedComponent.component. Ids 56 and 131 read it the same way.
                    val resolver = component.provider23.get() as android.content.ContentResolver
                    val mediaStore = component.mediaStore()
                    val httpClient = component.createDraftRepository()
                    val callAdapterFactory = CallAdapterFactory(21, false)
                    val configReader = ConfigReader(resolver, mediaStore, httpClient, callAdapterFactory)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val preferences = singletonComponent.createPreferences()
                    val appContext = singletonComponent.createAppContext()
                    val networkRepository = singletonComponent.getHttpConfigRepository()
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val sharedInstance = ObjectAdapter.sharedInstance
                    val requestClient1 = component.requestClientProvider.get() as SessionManager2
                    // ObjectAdapter is built by named argument from the component's request
                    // client. The branch-level requestClient comes from AppModule's provider
                    // instead, and AdvertViewModel receives both, one directly and one inside the
                    // adapter.
                    val objectAdapter = ObjectAdapter(sessionManager = requestClient1)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    // provideLabelFormatter is the same provider that ids 1 and 147 use.
                    val contextProvider = AppComponentFactory.provideLabelFormatter(activityRetainedComponent)
                    // advertDetailsPresenter also feeds id 131's ManageAdvertViewModel.
                    val presenter = AppComponentFactory.advertDetailsPresenter(activityRetainedComponent)
                    AdvertViewModel(stateHandle, apiClient, sessionService, configReader, application, requestClient, accountHelper, preferences, appContext, networkRepository, sessionTracker, objectAdapter, tracker, contextProvider, presenter)
                }
                // ConversationsListSharedViewModel needs only the Application.
                55 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ConversationsListSharedViewModel(application)
                }
                // ManageVideoViewModel gets the manageVideoFactory result and its own
                // ConfigReader, built from the component's parts.
                56 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val uiFactory = AppComponentFactory.manageVideoFactory(activityRetainedComponent)
                    val component = activityRetainedComponent.component
                    val resolver = component.provider23.get() as android.content.ContentResolver
                    val mediaStore = component.mediaStore()
                    val httpClient = component.createDraftRepository()
                    val callAdapterFactory = CallAdapterFactory(21, false)
                    val configReader = ConfigReader(resolver, mediaStore, httpClient, callAdapterFactory)
                    ManageVideoViewModel(application, stateHandle, uiFactory, configReader)
                }
                // DateSharedViewModel needs only the Application.
                57 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    DateSharedViewModel(application)
                }
                // ListingQuotasViewModel gets eight inputs. Its ObjectAdapter is made exactly as
                // in id 54, from the component's request client.
                58 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val apiClient = AppComponentFactory.provideAdvertDetails(activityRetainedComponent)
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterThird(activityRetainedComponent)
                    // The listing-quotas builder (session manager, quotas helper) the list's quota card reads.
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderSixth(activityRetainedComponent)
                    val sharedInstance = ObjectAdapter.sharedInstance
                    val requestClient1 = activityRetainedComponent.component.requestClientProvider.get() as SessionManager2
                    val objectAdapter = ObjectAdapter(sessionManager = requestClient1)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    ListingQuotasViewModel(stateHandle, requestClient, apiClient, sessionTracker, contextProvider, advertBuilder, objectAdapter, application)
                }
                // JobViewModel takes the seventh property-offered advert builder, singleton
                // preferences and its own DraftAdvertStateDao(25).
                59 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderSeventh(activityRetainedComponent)
                    val preferences = singletonComponent.createPreferences()
                    val stateDao = DraftAdvertStateDao(25)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    JobViewModel(stateHandle, advertBuilder, preferences, stateDao, application)
                }
                // ConversationViewModel2 needs only the Application, searchServiceOf and the auth
                // error mapper.
                60 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val searchService = AppModule.searchServiceOf(singletonComponent)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    ConversationViewModel2(application, searchService, accountHelper)
                }
                // EditProfileActivityViewModel needs only the Application.
                61 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    EditProfileActivityViewModel(application)
                }
                // RegistrationViewModel takes twelve inputs, including both
                // createAuthErrorMapper() and createAuthErrorMapperSecond(). Id 83 passes the same
                // pair to RegistrationViewModel2.
                62 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val actions = AppComponentFactory.providePostAdItemsBuilder(activityRetainedComponent)
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val preferences = singletonComponent.createPreferences()
                    val detailsLoader = AppComponentFactory.provideBoostBinding(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val jsonCodec = singletonComponent.okHttpClientProvider.get() as JsonCodec
                    // LocalDataLoader gets 1 here, as in ids 83 and 137, while ids 63, 73 and 104
                    // pass 2. Copy the argument used by the matching screen when adding one.
                    val dataLoader = LocalDataLoader(jsonCodec, 1)
                    val tracker = AppComponentFactory.provideResources2(activityRetainedComponent)
                    val listingContext = activityRetainedComponent.createDateUtils()
                    val settingsHelper = activityRetainedComponent.createAuthErrorMapper()
                    val securityHelper = activityRetainedComponent.createAuthErrorMapperSecond()
                    RegistrationViewModel(application, stateHandle, actions, httpClient, preferences, detailsLoader, requestClient, dataLoader, tracker, listingContext, settingsHelper, securityHelper)
                }
                // ReviewViewModel gets eight inputs. Its JsonCodec comes through
                // activityRetainedComponent.component, unlike id 62's.
                63 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilder(activityRetainedComponent)
                    val jsonCodec = activityRetainedComponent.component.okHttpClientProvider.get() as JsonCodec
                    val dataLoader = LocalDataLoader(jsonCodec, 2)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val networkRepository = singletonComponent.createNetworkRepository()
                    // Despite its name, this local holds a second createNetworkRepository()
                    // result. ReviewViewModel receives both results, and the code does not show
                    // whether they are one object.
                    val preferences = singletonComponent.createNetworkRepository()
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    ReviewViewModel(stateHandle, application, advertBuilder, dataLoader, requestClient, networkRepository, preferences, typeConverter)
                }
                // FiltersSharedViewModel needs only the Application.
                64 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    FiltersSharedViewModel(application)
                }
                65 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterSixth(activityRetainedComponent)
                    // OptionsListViewModel gets a new OptionsListBuilder bound to the Application,
                    // along with the state handle.
                    OptionsListViewModel(application, stateHandle, OptionsListBuilder(application))
                }
                // PasswordViewModel takes six arguments: Application, state handle, request
                // client, password validator, the createAuthRepository() result and a fresh
                // CredentialsDao.
                66 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val passwordValidator = AppComponentFactory.passwordValidator(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    val imageLoader = activityRetainedComponent.createAlertCheckBoxBinding()
                    val securityHelper = activityRetainedComponent.createAuthErrorMapperSecond()
                    PasswordViewModel(application, stateHandle, requestClient, passwordValidator, animationRepository, CredentialsDao(application))
                }
                67 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val sessionManager = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    // OnboardingViewModel receives sessionManager as its fifth argument.
                    // ReviewsDao is made from the singleton JsonCodec and 2, and
                    // usagePreferences() and createPreferences() fill the last two slots.
                    OnboardingViewModel(stateHandle, application, OnboardingBuilder(application), ReviewsDao(singletonComponent.okHttpClientProvider.get() as JsonCodec, 2), sessionManager, singletonComponent.usagePreferences(), singletonComponent.createPreferences())
                }
                // PreferencesViewModel uses the picture DAO provider and the seventh label
                // formatter.
                68 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val searchStore = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterSeventh(activityRetainedComponent)
                    PreferencesViewModel(application, stateHandle, searchStore, contextProvider)
                }
                // ProfileViewModel uses the eighth label formatter and the permission request
                // helper.
                69 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val contextProvider = AppComponentFactory.provideLabelFormatterEighth(activityRetainedComponent)
                    val listingRepository = AppComponentFactory.providePermissionRequest(activityRetainedComponent)
                    ProfileViewModel(application, stateHandle, contextProvider, listingRepository)
                }
                70 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // FileStore is built from the Application alone.
                    FileStore(application)
                }
                // PurchaseViewModel takes ten inputs. Its sections come from the fifth form-fields
                // provider.
                71 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val animation = AppModule.provideFadeAnimation(singletonComponent)
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val sections = AppComponentFactory.provideAdvertFormFieldsFifth(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val httpClient = AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker
                    val billingHelper = singletonComponent.billingHelperProvider.get() as BillingHelper
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    PurchaseViewModel(typeConverter, animation, stateHandle, tracker, sections, application, requestClient, httpClient, billingHelper, sessionTracker)
                }
                72 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    val tracker = AppComponentFactory.upgradeTracker(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    // UpgradeViewModel is built in one expression from nine arguments. UpgradesDao
                    // and InAppProductsRepository are new instances, and the tracker comes from
                    // upgradeTracker.
                    UpgradeViewModel(UpgradesDao(), singletonComponent.createAuthRepository(), singletonComponent.createAppContext(), AppModule.provideHttpClientProvider(singletonComponent).get() as ConnectivityChecker, AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2, tracker, InAppProductsRepository(), singletonComponent.billingHelperProvider.get() as BillingHelper, application)
                }
                // PhotoViewModel receives eleven inputs. Two request clients are read: the
                // component's one feeds ListingQuotasHelper, and the one from AppModule's provider
                // is passed directly.
                73 -> {
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val formMapper = AppComponentFactory.provideAdvertFormMapperSecond(activityRetainedComponent)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val sharedInstance = ObjectAdapter.sharedInstance
                    val component = activityRetainedComponent.component
                    val requestClient = component.requestClientProvider.get() as SessionManager2
                    // The local named objectAdapter holds a ListingQuotasHelper here, not the
                    // ObjectAdapter that ids 54 and 58 construct.
                    val objectAdapter = ListingQuotasHelper(requestClient)
                    val jsonCodec = component.okHttpClientProvider.get() as JsonCodec
                    val dataLoader = LocalDataLoader(jsonCodec, 2)
                    val requestClient1 = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val stateDao = DraftAdvertStateDao(25)
                    val videoDownloader = activityRetainedComponent.createDraftRepository()
                    PhotoViewModel(typeConverter, application, stateHandle, formMapper, tracker, formDefaults, objectAdapter, dataLoader, requestClient1, stateDao, videoDownloader)
                }
                // FreeTextInterestsSharedViewModel needs only the Application.
                74 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    FreeTextInterestsSharedViewModel(application)
                }
                // InfoBottomSheetViewModel needs only the Application.
                75 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    InfoBottomSheetViewModel(application)
                }
                // SavedAdvertsViewModel2 uses savedAdvertsLoader and savedAdvertsFilter.
                // savedAdvertsLoader also feeds ids 80, 84 and 87.
                76 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val advertsLoader = AppComponentFactory.savedAdvertsLoader(activityRetainedComponent)
                    val advertsFilter = AppComponentFactory.savedAdvertsFilter(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    SavedAdvertsViewModel2(stateHandle, advertsLoader, advertsFilter, application)
                }
                // ListingPreviewViewModel takes ten inputs, including the second advert-details
                // provider, provideAdRepository and an AddressBuilder made as in id 45.
                77 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val previewApi = AppComponentFactory.provideAdvertDetailsSecond(activityRetainedComponent)
                    val previewClient = AppComponentFactory.provideAdRepository(activityRetainedComponent)
                    val stateDao = DraftAdvertStateDao(25)
                    val videoDownloader = activityRetainedComponent.createDraftRepository()
                    val eventTracker = AppComponentFactory.provideCombiner(activityRetainedComponent)
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val addressBuilder = AddressBuilder(application1, accountHelper, 5)
                    ListingPreviewViewModel(application, stateHandle, syncWorker, requestClient, previewApi, previewClient, stateDao, videoDownloader, eventTracker, addressBuilder)
                }
                // PriceViewModel uses the ninth label formatter and the cast UserPreferencesStore.
                78 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val contextProvider = AppComponentFactory.provideLabelFormatterNinth(activityRetainedComponent)
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    PriceViewModel(application, contextProvider, settings)
                }
                // AccountPictureViewModel takes the request client, createAuthRepository() and the
                // picture DAO provider.
                79 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val animationRepository = singletonComponent.createAuthRepository()
                    val searchStore = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    AccountPictureViewModel(application, requestClient, animationRepository, searchStore)
                }
                // AdvertVideoViewModel takes ten inputs. A new IconFactory(0) is made on every
                // call.
                80 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val loginService = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    val resultsLoader = AppComponentFactory.provideAdvertSummaryViewModel(activityRetainedComponent)
                    val typeConverter = AppModule.provideImageLoaderProvider(singletonComponent).get() as DrawableImageLoader
                    val iconFactory = IconFactory(0)
                    // The user's adverts: the advert kind of AccountDao.
                    val searchRepository = AppComponentFactory.savedAdvertsLoader(activityRetainedComponent)
                    val sessionService = AppModule.sessionServiceOf(singletonComponent)
                    val requestClient = AppModule.provideRequestClientProvider(singletonComponent).get() as SessionManager2
                    val searchFeatures = AppComponentFactory.provideFeatureManager(activityRetainedComponent)
                    AdvertVideoViewModel(application, stateHandle, loginService, resultsLoader, typeConverter, iconFactory, searchRepository, sessionService, requestClient, searchFeatures)
                }
                // DraftListingViewModel takes the eighth property-offered advert builder and its
                // own DraftAdvertStateDao(25).
                81 -> {
                    val stateHandle = AppComponentFactory.provideSavedStateHandle(activityRetainedComponent)
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderEighth(activityRetainedComponent)
                    val stateDao = DraftAdvertStateDao(25)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    DraftListingViewModel(stateHandle, advertBuilder, stateDao, application)
                }
                // StoreHolder combines the Application with provideCache, the same cache provider
                // that id 85 reads.
                82 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    val cache = AppComponentFactory.provideCache(activityRetainedComponent)
                    StoreHolder(application, cache)
                }
                // RegistrationViewModel2 reads activityRetainedComponent.savedStateHandle directly
                // but still gets the Application through AppModule.provideAppWrapper.
                83 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val sections = AppComponentFactory.provideListingSectionsBuilder(activityRetainedComponent)
                    val listingContext = activityRetainedComponent.createDateUtils()
                    val settingsHelper = activityRetainedComponent.createAuthErrorMapper()
                    val securityHelper = activityRetainedComponent.createAuthErrorMapperSecond()
                    val tracker = AppComponentFactory.provideResources2(activityRetainedComponent)
                    val jsonCodec = singletonComponent.okHttpClientProvider.get() as JsonCodec
                    val dataLoader = LocalDataLoader(jsonCodec, 1)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppModule.provideAppWrapper(singletonComponent))
                    RegistrationViewModel2(stateHandle, sections, listingContext, settingsHelper, securityHelper, tracker, dataLoader, application)
                }
                // ConversationsOptionsViewModel receives a ConversationsOptionsBuilder assembled
                // inline from seven parts, including its own ConversationMessageApi and UserDao.
                84 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val dialogs = ConversationsOptionsBuilder(application, activityRetainedComponent.createAuthErrorMapper(), singletonComponent.createPreferences(), singletonComponent.requestClientProvider.get() as SessionManager2, ConversationMessageApi(singletonComponent.createDraftRepository(), singletonComponent.adApi(), CallAdapterFactory(21, false)), AppComponentFactory.savedAdvertsLoader(activityRetainedComponent), UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository()))
                    ConversationsOptionsViewModel(application, stateHandle, dialogs)
                }
                // CacheViewModel is constructed from the Application alone.
                85 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val cacheStore = AppComponentFactory.provideCache(activityRetainedComponent)
                    val addressLookup = AppComponentFactory.provideAddressBuilderFifth(activityRetainedComponent)
                    CacheViewModel(application)
                }
                // DatabaseViewModel takes the state handle, databaseRepositoryOf and the
                // Application.
                86 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val databaseRepository = AppModule.databaseRepositoryOf(singletonComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    DatabaseViewModel(stateHandle, databaseRepository, application)
                }
                // AdvertViewModel2 uses loginRepository() and the second listing sections builder.
                // Ids 93 and 105 also read loginRepository().
                87 -> {
                    val typeConverter = singletonComponent.imageLoaderProvider.get() as DrawableImageLoader
                    val animation = AppModule.provideFadeAnimation(singletonComponent)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val searchRepository = AppComponentFactory.savedAdvertsLoader(activityRetainedComponent)
                    val loginRepository = singletonComponent.loginRepository()
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val sections = AppComponentFactory.provideListingSectionsBuilderSecond(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    AdvertViewModel2(typeConverter, animation, stateHandle, searchRepository, loginRepository, requestClient, sections, application)
                }
                // LabelsSharedViewModel needs only the Application.
                88 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    LabelsSharedViewModel(application)
                }
                // SavedStateViewModel2 uses provideAdvertFormViewModel, the same provider as id 0.
                89 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val tracker = AppComponentFactory.provideAdvertFormViewModel(activityRetainedComponent)
                    SavedStateViewModel2(application, stateHandle, tracker)
                }
                // LocationViewModel needs only the Application.
                90 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    LocationViewModel(application)
                }
                // SearchFiltersViewModel2 takes eight inputs. SearchFilterFactory is made from the
                // singleton app context, as in ids 92, 93, 136 and 160.
                91 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val inbox = AppComponentFactory.provideInboxViewModelSecond(activityRetainedComponent)
                    val databaseClient = singletonComponent.createSessionCoordinator()
                    // searchSession() on activityRetainedComponent is read here and by id 92.
                    val searchSession = activityRetainedComponent.searchSession()
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    val appContext = singletonComponent.createAppContext()
                    val filterFactory = SearchFilterFactory(appContext)
                    SearchFiltersViewModel2(application, stateHandle, inbox, databaseClient, searchSession, requestClient, settings, filterFactory)
                }
                // SearchHomeViewModel takes sixteen inputs. The singleton supplies the
                // coordinator, request client, connectivity checker, database, preferences and
                // cache service. The factory supplies the search session, display helper, home
                // session, search preferences, loader, repository and listing UI factory.
                92 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val appContext = singletonComponent.createAppContext()
                    val filterFactory = SearchFilterFactory(appContext)
                    val databaseClient = singletonComponent.createSessionCoordinator()
                    val searchSession = activityRetainedComponent.searchSession()
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val httpClient = singletonComponent.httpClientProvider.get() as ConnectivityChecker
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val homeSession = AppComponentFactory.searchHomeSession(activityRetainedComponent)
                    val database = singletonComponent.createDatabase()
                    val searchPreferences = activityRetainedComponent.searchPreferences()
                    val preferences = singletonComponent.createPreferences()
                    val homeLoader = AppComponentFactory.searchHomeLoader(activityRetainedComponent)
                    val homeRepository = AppComponentFactory.searchHomeRepository(activityRetainedComponent)
                    val cacheService = singletonComponent.cacheService()
                    val uiFactory = AppComponentFactory.provideListingUiFactory(activityRetainedComponent)
                    SearchHomeViewModel(application, stateHandle, filterFactory, databaseClient, searchSession, requestClient, httpClient, sessionTracker, homeSession, database, searchPreferences, preferences, homeLoader, homeRepository, cacheService, uiFactory)
                }
                // AdvertFormViewModel3 takes fifteen inputs. createAppContext() is called twice,
                // for appContext and for the SearchFilterFactory. createNetworkRepository() is
                // also called twice, for networkRepository and for the local named preferences.
                93 -> {
                    val searchRepository = AppModule.provideAdvertsDao(singletonComponent)
                    val databaseClient = singletonComponent.createSessionCoordinator()
                    val loginRepository = singletonComponent.loginRepository()
                    val networkRepository = singletonComponent.createNetworkRepository()
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val appContext = singletonComponent.createAppContext()
                    val criteriaFactory = FiltersToParametersAdapter()
                    val alertsRepository = AppComponentFactory.searchAlertsRepository(activityRetainedComponent)
                    val appContext1 = singletonComponent.createAppContext()
                    val filterFactory = SearchFilterFactory(appContext1)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    // EcommerceHelper wraps the Application here, as in ids 10, 135, 138 and 160.
                    val typeConverters = EcommerceHelper(application)
                    val coordinator = AppComponentFactory.provideCoordinatorFourth(activityRetainedComponent)
                    val preferences = singletonComponent.createNetworkRepository()
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    AdvertFormViewModel3(searchRepository, databaseClient, loginRepository, networkRepository, sessionTracker, criteriaFactory, alertsRepository, filterFactory, application, requestClient, settings, typeConverters, coordinator, preferences, stateHandle)
                }
                // VerificationViewModel takes provideScheduler, which id 126 also uses, together
                // with createAuthRepository().
                94 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val scheduler = AppComponentFactory.provideScheduler(activityRetainedComponent)
                    val animationRepository = singletonComponent.createAuthRepository()
                    VerificationViewModel(application, stateHandle, requestClient, scheduler, animationRepository)
                }
                // WantedAdvertViewModel uses the two-argument DraftAdvertStateDao(25, false), as
                // ids 96 and 106 do. Other draft ids use the one-argument form.
                95 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val uiFactory = AppComponentFactory.provideListingUiFactoryThird(activityRetainedComponent)
                    val stateDao = DraftAdvertStateDao(25, false)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    WantedAdvertViewModel(stateHandle, uiFactory, stateDao, application)
                }
                // WantedDraftViewModel uses the seventh form view-model provider with
                // DraftAdvertStateDao(25, false).
                96 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val tracker = AppComponentFactory.provideAdvertFormViewModelSeventh(activityRetainedComponent)
                    val stateDao = DraftAdvertStateDao(25, false)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    WantedDraftViewModel(stateHandle, tracker, stateDao, application)
                }
                // OptionsBottomSheetViewModel needs only the Application.
                97 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    OptionsBottomSheetViewModel(application)
                }
                // PaymentsViewModel takes eight inputs. Its wallet options come from the
                // component's Application and its ticker from provider21.
                98 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val actions = AppComponentFactory.providePostAdItemsBuilderThird(activityRetainedComponent)
                    val sharedInstance = PaymentsWalletOptions.sharedInstance
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(activityRetainedComponent.component.appWrapper)
                    val walletOptions = PaymentsWalletOptions(application1)
                    // provider21 must yield a Ticker, or the cast throws ClassCastException.
                    val ticker = singletonComponent.provider21.get() as Ticker
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    PaymentsViewModel(application, stateHandle, requestClient, actions, walletOptions, ticker, settings, syncWorker)
                }
                // PostAdvertSharedViewModel needs only the Application.
                99 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    PostAdvertSharedViewModel(application)
                }
                else -> throw AssertionError(id)
            }
            // Group 1 covers ids 100 through 142, 144, 147 and 160. Any other id up to 199 lands in this
            // group's else and throws.
            1 -> return when (id) {
                // SettingsSharedViewModel needs only the Application.
                100 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    SettingsSharedViewModel(application)
                }
                // LoginViewModel takes five arguments: Application, login service, a fresh
                // CredentialsDao, a new SmartLockManager and loginTracker(). Id 140 builds the
                // same four besides its FacebookDao.
                101 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val loginService = AppModule.provideLoginService(singletonComponent)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val loginTracker = activityRetainedComponent.loginTracker()
                    LoginViewModel(application, loginService, CredentialsDao(application), SmartLockManager(), loginTracker)
                }
                // SavedStateViewModel takes cacheRepositoryOf between the state handle and the
                // Application.
                102 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val cacheRepository = AppModule.cacheRepositoryOf(singletonComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    SavedStateViewModel(stateHandle, cacheRepository, application)
                }
                // CardFormViewModel is built from ten inputs, two of them composite.
                // ListingSectionsBuilder takes an Application, currency utils, three separate
                // AdvertFormFields, a Cache and preferences. AdvertFormMapper takes another
                // Application, currency utils, three more AdvertFormFields and the component's
                // request client.
                103 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val component = activityRetainedComponent.component
                    // Every provideApplication call in this block goes through
                    // component.appWrapper except application9. That one uses
                    // singletonComponent.appWrapper and is the Application CardFormViewModel
                    // itself receives.
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    // createCurrencyUtils() is called four times in this branch, once each for the
                    // sections, the cache, the mapper and the view model, so each consumer gets
                    // the result of its own call.
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields = AdvertFormFields(application1)
                    val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields1 = AdvertFormFields(application2)
                    val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields2 = AdvertFormFields(application3)
                    val formDefaults1 = activityRetainedComponent.createCurrencyUtils()
                    val appWrapper = component.appWrapper
                    val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appWrapper)
                    // Cache takes currency utils first and the Application second here. Id 104
                    // uses a different form, Cache(application, currencyUtils, 3).
                    val cache = Cache(formDefaults1, application4)
                    val preferences = component.createPreferences()
                    // The argument types differ from id 104's seven-argument call, so the two
                    // branches use different ListingSectionsBuilder constructors.
                    val sections = ListingSectionsBuilder(application, formDefaults, formFields, formFields1, formFields2, cache, preferences)
                    val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appWrapper)
                    val formDefaults2 = activityRetainedComponent.createCurrencyUtils()
                    val application6 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields3 = AdvertFormFields(application6)
                    val application7 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields4 = AdvertFormFields(application7)
                    val application8 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields5 = AdvertFormFields(application8)
                    val requestClient = component.requestClientProvider.get() as SessionManager2
                    // AdvertFormMapper gets the component's request client as its last argument.
                    // Id 128 passes the singleton one.
                    val formMapper = AdvertFormMapper(application5, formDefaults2, formFields3, formFields4, formFields5, requestClient)
                    val formDefaults3 = activityRetainedComponent.createCurrencyUtils()
                    val httpClient = singletonComponent.httpClientProvider.get() as ConnectivityChecker
                    val adService = AppModule.adServiceOf(singletonComponent)
                    // StringUtils is given false here, while ids 37, 39 and 124 pass 26. These are
                    // different constructor forms.
                    val stringUtils = StringUtils(false)
                    val requestClient1 = singletonComponent.requestClientProvider.get() as SessionManager2
                    val application9 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val sharedInstance = DependencyHolder.sharedInstance
                    val application10 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appWrapper)
                    component.moduleConfig.javaClass
                    val priceFormat = PriceFormat.Default
                    val baseUrl = RegionUtils.current().stripePublishableKey
                    val endpoint = PublishableKey(baseUrl)
                    // The publishable key of RegionUtils.current() is wrapped in PublishableKey,
                    // and that goes into DependencyHolder together with an Application from the
                    // component's wrapper. Id 128 builds the same pair.
                    val dependencyHolder = DependencyHolder(application10, endpoint)
                    CardFormViewModel(stateHandle, sections, formMapper, formDefaults3, httpClient, adService, stringUtils, requestClient1, application9, dependencyHolder)
                }
                // ReviewsViewModel takes seven inputs. One of them is a Coordinator assembled from
                // five parts: Application, auth error mapper, Dialogs, Parser and a
                // ListingSectionsBuilder that itself takes seven freshly built pieces.
                104 -> {
                    val typeConverter = singletonComponent.imageLoaderProvider.get() as DrawableImageLoader
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val component = activityRetainedComponent.component
                    val jsonCodec = component.okHttpClientProvider.get() as JsonCodec
                    val dataLoader = LocalDataLoader(jsonCodec, 2)
                    val tracker = AppComponentFactory.provideResources2Second(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val appWrapper = component.appWrapper
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appWrapper)
                    val dialogs = Dialogs(application1)
                    val context = appWrapper.context
                    // Contexts.getApplication resolves the Application from the wrapper's Context,
                    // and Dagger's Preconditions.checkNotNull then throws NullPointerException on
                    // null before the value is used. This branch repeats the pair six times, once
                    // per consumer.
                    val application2 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application2)
                    val requestClient = component.requestClientProvider.get() as SessionManager2
                    // Parser receives the checked Application, the component's request client and
                    // 2.
                    val parser = Parser(application2, requestClient, 2)
                    val application3 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application3)
                    val requestClient1 = component.requestClientProvider.get() as SessionManager2
                    val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val cache = Cache(application4, formDefaults, 3)
                    val application5 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application5)
                    val appContext = component.createAppContext()
                    // Two Downloaders are built, with 2 and 1. The first goes straight to the
                    // sections builder, and the second only into ListingUiFactory.
                    val downloader = Downloader(application5, appContext, 2)
                    val application6 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application6)
                    val application7 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val appContext1 = component.createAppContext()
                    val downloader1 = Downloader(application7, appContext1, 1)
                    val uiFactory = ListingUiFactory(application6, downloader1)
                    val application8 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application8)
                    val appContext2 = component.createAppContext()
                    val formDefaults1 = activityRetainedComponent.createCurrencyUtils()
                    val formViewModel = AdvertFormViewModel(application8, appContext2, formDefaults1)
                    val application9 = Contexts.getApplication(context)
                    Preconditions.checkNotNull(application9)
                    val preferences = component.createPreferences()
                    // Scheduler is made from the checked Application, the component's preferences
                    // and 0.
                    val scheduler = Scheduler(application9, preferences, 0)
                    val sections = ListingSectionsBuilder(application3, requestClient1, cache, downloader, uiFactory, formViewModel, scheduler)
                    // The Coordinator's Application comes through component.appWrapper, while
                    // ReviewsViewModel itself gets application10 from
                    // singletonComponent.appWrapper.
                    val coordinator = Coordinator(application, accountHelper, dialogs, parser, sections)
                    val httpClient = singletonComponent.httpClientProvider.get() as ConnectivityChecker
                    val application10 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    ReviewsViewModel(typeConverter, stateHandle, dataLoader, tracker, coordinator, httpClient, application10)
                }
                // NetworkViewModel takes ten inputs. InboxViewModel4 and a ConfigReader are both
                // assembled in this branch before it.
                105 -> {
                    val typeConverter = singletonComponent.imageLoaderProvider.get() as DrawableImageLoader
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val component = activityRetainedComponent.component
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val accountHelper = activityRetainedComponent.createAuthErrorMapper()
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val appContext = component.createAppContext()
                    val preferences = component.createPreferences()
                    val inboxConverters = activityRetainedComponent.inboxConverters()
                    val requestClient = component.requestClientProvider.get() as SessionManager2
                    // InboxViewModel4 is constructed as a dependency of NetworkViewModel from
                    // seven inputs, most of them read through the component.
                    val inbox = InboxViewModel4(application, accountHelper, sessionTracker, appContext, preferences, inboxConverters, requestClient)
                    val searchRetrofit = component.createRetrofitHolder()
                    component.retrofitFactory.javaClass
                    // InterestApi is created from the Retrofit in the component's
                    // createRetrofitHolder(). Preconditions.checkNotNull then throws
                    // NullPointerException if that result is null.
                    val interestApi = searchRetrofit.retrofit.create(InterestApi::class.java)
                    Preconditions.checkNotNull(interestApi)
                    val callAdapterFactory = CallAdapterFactory(21, false)
                    val advertMapper = AdvertMapper2(0)
                    val httpClient = component.createDraftRepository()
                    // This ConfigReader takes an InterestApi, a CallAdapterFactory,
                    // AdvertMapper2(0) and a draft repository. That argument list differs from the
                    // ConfigReader built in ids 54, 56 and 131.
                    val configReader = ConfigReader(interestApi, callAdapterFactory, advertMapper, httpClient)
                    val loginRepository = singletonComponent.loginRepository()
                    val typeConverters = singletonComponent.createAnimationRepository()
                    val requestClient1 = singletonComponent.requestClientProvider.get() as SessionManager2
                    // provideAdvertDisplayHelper is called twice in this branch, once for
                    // InboxViewModel4 and once for NetworkViewModel itself.
                    val sessionTracker1 = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val preferencesStore = singletonComponent.provider5.get() as PreferenceStore2
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    NetworkViewModel(typeConverter, stateHandle, inbox, configReader, loginRepository, typeConverters, requestClient1, sessionTracker1, preferencesStore, application1)
                }
                // DraftAdvertViewModel3 gets a PropertyOfferedAdvertBuilder built here from the
                // component's Application, propertyFormFields(), appContextProvider() and currency
                // utils.
                106 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val component = activityRetainedComponent.component
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
                    val formFields = activityRetainedComponent.propertyFormFields()
                    val contextProvider = component.appContextProvider()
                    val formDefaults = activityRetainedComponent.createCurrencyUtils()
                    val advertBuilder = PropertyOfferedAdvertBuilder(application, formFields, contextProvider, formDefaults)
                    val stateDao = DraftAdvertStateDao(25, false)
                    val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    // application1 is looked up through the provider's own singletonComponent,
                    // while the builder's application came through
                    // activityRetainedComponent.component.
                    DraftAdvertViewModel3(stateHandle, advertBuilder, stateDao, application1)
                }
                // com.ralletix.viewmodel.ConversationViewModel takes ten arguments. messageApi
                // fills both the fourth and the sixth, so both parameters hold one object.
                107 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val httpClient = singletonComponent.createDraftRepository()
                    val adApi = singletonComponent.adApi()
                    val messageApi = ConversationMessageApi(httpClient, adApi, CallAdapterFactory(21, false))
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val userDao = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    val conversationBuilder = ConversationListUiBuilder(application, activityRetainedComponent.createAuthErrorMapper())
                    val errorTranslator = com.ralletix.model.business.ErrorTranslator(application)
                    // Despite its name, this local is the singleton's createPreferences() result.
                    val featureManager = singletonComponent.createPreferences()
                    com.ralletix.viewmodel.ConversationViewModel(application, WantedAdvertsDao(application), OfferedAdvertsDao(application), messageApi, requestClient, messageApi, userDao, conversationBuilder, errorTranslator, featureManager)
                }
                // LabelsViewModel gets its own ConversationMessageApi and UserDao, plus a new
                // LabelsBuilder and ErrorTranslator.
                108 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val messageApi = ConversationMessageApi(singletonComponent.createDraftRepository(), singletonComponent.adApi(), CallAdapterFactory(21, false))
                    val userDao = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    com.ralletix.viewmodel.LabelsViewModel(application, messageApi, userDao, com.ralletix.model.business.LabelsBuilder(), com.ralletix.model.business.ErrorTranslator(application))
                }
                // SingleLabelViewModel takes a UserDao, ErrorTranslator, request client and a new
                // ColorPickerBuilder.
                109 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val userDao = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    com.ralletix.viewmodel.SingleLabelViewModel(application, userDao, com.ralletix.model.business.ErrorTranslator(application), requestClient, ColorPickerBuilder(application))
                }
                // AlertViewModel gets an AccountDao assembled inline from AccountRestService
                // (created from createTkRetrofit()'s Retrofit), a draft repository,
                // RequestFactory(21, false) and ConversionDao(0). Id 126 builds an identical one.
                110 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val accountDao = AccountDao(singletonComponent.createTkRetrofit().retrofit.create(AccountRestService::class.java), singletonComponent.createDraftRepository(), RequestFactory(21, false), ConversionDao(0))
                    com.ralletix.viewmodel.AlertViewModel(application, stateHandle, requestClient, AlertBuilder(application), accountDao)
                }
                // AuthenticationViewModel takes nine arguments, six of them constructed in this
                // branch. Here accountDao names the createAuthRepository() result, not the
                // AccountDao class.
                111 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val accountDao = singletonComponent.createAuthRepository()
                    val userDao = UserDao(singletonComponent.createRetrofitHolder().retrofit.create(ProfileApi::class.java), singletonComponent.createDraftRepository())
                    com.ralletix.viewmodel.AuthenticationViewModel(application, requestClient, CredentialsDao(application), SettingsDao(application), BiometricsHelper(application), accountDao, userDao, RemoteConfigProvider(), com.ralletix.model.business.AlertsApiAdapter())
                }
                // ConfirmEmailViewModel gets a new AdvertFormFields bound to the Application.
                112 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val accountDao = singletonComponent.createAuthRepository()
                    com.ralletix.viewmodel.ConfirmEmailViewModel(application, requestClient, AdvertFormFields(application), accountDao)
                }
                // EmailViewModel uses the profile builder provider, as ids 33 and 144 do.
                113 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val emailBuilder = AppComponentFactory.provideProfileBuilder(activityRetainedComponent)
                    val accountDao = singletonComponent.createAuthRepository()
                    com.ralletix.viewmodel.EmailViewModel(application, stateHandle, requestClient, emailBuilder, accountDao)
                }
                // ForgottenPasswordViewModel needs the Application and provideLoginService.
                114 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.ForgottenPasswordViewModel(application, AppModule.provideLoginService(singletonComponent))
                }
                // InAppReviewViewModel gets an EventsDao and AppDispatchers, both created on each
                // call.
                115 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.InAppReviewViewModel(application, com.ralletix.model.data.dao.EventsDao(application), com.ralletix.model.business.AppDispatchers())
                }
                // RankingsViewModel gets a new RankingsBuilder bound to the Application.
                116 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.RankingsViewModel(application, RankingsBuilder(application))
                }
                // ProfilePhotoViewModel uses createPictureDao() on activityRetainedComponent, a
                // method distinct from the providePictureDao helper of ids 16 and 34. Id 118 uses
                // the method too.
                117 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val accountDao = singletonComponent.createAuthRepository()
                    val pictureDao = activityRetainedComponent.createPictureDao()
                    com.ralletix.viewmodel.ProfilePhotoViewModel(application, requestClient, accountDao, pictureDao)
                }
                // PendingPhotosViewModel takes the createPictureDao() and createLabelFormatter()
                // results.
                118 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val pictureDao = activityRetainedComponent.createPictureDao()
                    val labelFormatter = activityRetainedComponent.createLabelFormatter()
                    com.ralletix.viewmodel.PendingPhotosViewModel(application, stateHandle, pictureDao, labelFormatter)
                }
                // SettingsBuilder wraps the Application and the first post-ad items builder
                // provider, which id 62 also uses. The view model takes eight inputs in all.
                119 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val settings = singletonComponent.userPreferencesProvider.get() as UserPreferencesStore
                    val syncWorker = singletonComponent.provider19.get() as UserInterestsSyncWorker
                    com.ralletix.viewmodel.SettingsViewModel(application, stateHandle, requestClient, SettingsBuilder(application, AppComponentFactory.providePostAdItemsBuilder(activityRetainedComponent)), BiometricsHelper(application), SettingsDao(application), settings, syncWorker)
                }
                // AccountViewModel9 takes the Application, state handle and
                // createAuthRepository().
                120 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    AccountViewModel9(application, stateHandle, singletonComponent.createAuthRepository())
                }
                // AccountSetupViewModel takes seven inputs: the six of id 66's PasswordViewModel
                // plus the second auth error mapper.
                121 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val passwordValidator = AppComponentFactory.passwordValidator(activityRetainedComponent)
                    val accountDao = singletonComponent.createAuthRepository()
                    val errorMapper = activityRetainedComponent.createAuthErrorMapperSecond()
                    AccountSetupViewModel(application, stateHandle, requestClient, passwordValidator, accountDao, CredentialsDao(application), errorMapper)
                }
                // MyAdvertViewModel takes the advert details provider and the Application.
                122 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val apiClient = AppComponentFactory.provideAdvertDetails(activityRetainedComponent)
                    com.ralletix.viewmodel.MyAdvertViewModel(apiClient, application)
                }
                // CardViewModel2 needs only the ad service, so no Application is looked up.
                123 -> {
                    CardViewModel2(AppModule.adServiceOf(singletonComponent))
                }
                // Passes only the second and third property-offered builders, unlike id 39, which
                // also takes the fourth.
                124 -> {
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderSecond(activityRetainedComponent)
                    val advertBuilder1 = AppComponentFactory.providePropertyOfferedAdvertBuilderThird(activityRetainedComponent)
                    val adService = AppModule.adServiceOf(singletonComponent)
                    val appContext = singletonComponent.createAppContext()
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.FeaturedAdsViewModel(advertBuilder, advertBuilder1, adService, appContext, StringUtils(26), application)
                }
                // EmailSignInViewModel takes ten arguments, seven of them created inline.
                // PaymentsWalletOptions is built from this branch's own Application.
                125 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val accountDao = singletonComponent.createAuthRepository()
                    com.ralletix.viewmodel.EmailSignInViewModel(stateHandle, application, accountDao, CredentialsDao(application), OneTapManager(application), com.ralletix.model.data.dao.EventsDao(application), SettingsDao(application), PaymentsWalletOptions(application), SignInBuilder(), EmailValidator())
                }
                // SearchStatusViewModel gets the scheduler provider and an AccountDao built
                // exactly as in id 110.
                126 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val scheduler = AppComponentFactory.provideScheduler(activityRetainedComponent)
                    com.ralletix.viewmodel.SearchStatusViewModel(application, stateHandle, requestClient, scheduler, AccountDao(singletonComponent.createTkRetrofit().retrofit.create(AccountRestService::class.java), singletonComponent.createDraftRepository(), RequestFactory(21, false), ConversionDao(0)))
                }
                // AdvertViewModel4 reads createAdvertFormFields() as a method on
                // activityRetainedComponent, separate from the numbered provideAdvertFormFields
                // helpers.
                127 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    AdvertViewModel4(activityRetainedComponent.savedStateHandle, AppModule.sessionServiceOf(singletonComponent), singletonComponent.requestClientProvider.get() as SessionManager2, application, activityRetainedComponent.createAdvertFormFields(), AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent))
                }
                128 -> {
                    // TopUpViewModel takes eleven arguments. Unlike id 103 it adds an ErrorParser
                    // built on createGsonBuilder(), and every Application in this branch is the
                    // single branch-level value.
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    // The top-up sheet takes the card form's pieces (id 103): its sections and
                    // mapper are built the same way, each from its own objects.
                    val sections = ListingSectionsBuilder(application, activityRetainedComponent.createCurrencyUtils(), AdvertFormFields(application), AdvertFormFields(application), AdvertFormFields(application), Cache(activityRetainedComponent.createCurrencyUtils(), application), singletonComponent.createPreferences())
                    val formMapper = AdvertFormMapper(application, activityRetainedComponent.createCurrencyUtils(), AdvertFormFields(application), AdvertFormFields(application), AdvertFormFields(application), requestClient)
                    val httpClient = singletonComponent.httpClientProvider.get() as ConnectivityChecker
                    val adService = AppModule.adServiceOf(singletonComponent)
                    val errorParser = com.ralletix.model.business.ErrorParser(singletonComponent.createGsonBuilder())
                    val dependencyHolder = DependencyHolder(application, PublishableKey(RegionUtils.current().stripePublishableKey))
                    com.ralletix.viewmodel.TopUpViewModel(stateHandle, sections, formMapper, activityRetainedComponent.createCurrencyUtils(), httpClient, adService, StringUtils(false), errorParser, requestClient, application, dependencyHolder)
                }
                // FeaturedAdsStatsViewModel uses the fifth property-offered advert builder.
                129 -> {
                    val advertBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderFifth(activityRetainedComponent)
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.FeaturedAdsStatsViewModel(advertBuilder, application)
                }
                // CardViewModel takes only the second property-offered builder.
                130 -> {
                    CardViewModel(AppComponentFactory.providePropertyOfferedAdvertBuilderSecond(activityRetainedComponent))
                }
                // ManageAdvertViewModel takes fourteen inputs. An EventsDao is created inline, and
                // provideListingQuotasHelper comes from AppModule.
                131 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val apiClient = AppComponentFactory.provideAdvertDetails(activityRetainedComponent)
                    val advertRepository = AppComponentFactory.provideAdvertRepository(activityRetainedComponent)
                    val component = activityRetainedComponent.component
                    // The video DAO is the ConfigReader form id 56 builds for the video screen.
                    val resolver = component.provider23.get() as android.content.ContentResolver
                    val configReader = ConfigReader(resolver, component.mediaStore(), component.createDraftRepository(), CallAdapterFactory(21, false))
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val errorTranslator = activityRetainedComponent.createAuthErrorMapper()
                    val featureManager = activityRetainedComponent.createFeatureManager()
                    val dateUtils = activityRetainedComponent.createDateUtils()
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val quotasHelper = AppModule.provideListingQuotasHelper(singletonComponent)
                    val tracker = AppComponentFactory.provideResources2(activityRetainedComponent)
                    val statsHelper = AppComponentFactory.advertDetailsPresenter(activityRetainedComponent)
                    com.ralletix.ui.manageAdvert.ManageAdvertViewModel(stateHandle, apiClient, advertRepository, configReader, application, requestClient, errorTranslator, featureManager, dateUtils, com.ralletix.model.data.dao.EventsDao(application), sessionTracker, quotasHelper, tracker, statsHelper)
                }
                // NotesViewModel takes createAuthRepository() and the auth error mapper.
                132 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.NotesViewModel(application, singletonComponent.createAuthRepository(), activityRetainedComponent.createAuthErrorMapper())
                }
                // AdvertPhotosViewModel gets a new AdvertPhotosBuilder and RemoteConfigProvider.
                133 -> {
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val pictureDao = AppComponentFactory.providePictureDao(activityRetainedComponent)
                    com.ralletix.viewmodel.AdvertPhotosViewModel(stateHandle, pictureDao, AdvertPhotosBuilder(application), RemoteConfigProvider(), application)
                }
                // This ConversationListViewModel takes three arguments, including its own
                // ConversationMessageApi.
                134 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val messageApi = ConversationMessageApi(singletonComponent.createDraftRepository(), singletonComponent.adApi(), CallAdapterFactory(21, false))
                    val conversationsBuilder = ConversationListUiBuilder(application, activityRetainedComponent.createAuthErrorMapper())
                    com.ralletix.viewmodel.ConversationListViewModel(messageApi, conversationsBuilder, application)
                }
                // AdvertDetailsViewModel gets eleven arguments. Its second, wantedDetailsBuilder,
                // is a tree built here: AdvertFormMapper2 and CompatibilityItemsBuilder feed
                // AdvertItemsBuilder2 alongside other fresh parts.
                135 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val sessionTracker = AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent)
                    val labelFormatter = activityRetainedComponent.createLabelFormatter()
                    val textFormatter = activityRetainedComponent.createListingTextFormatter()
                    // The wanted-details builder reads its formatters back through casts
                    // (AdvertPriceFormatter, DateUtils, ListingTextFormatter, LabelFormatter), so
                    // each slot gets an object of the type it is cast to.
                    val aboutMeBuilder = AdvertFormMapper2(application, sessionTracker, AdvertPriceFormatter(application), activityRetainedComponent.createDateUtils(), textFormatter, labelFormatter)
                    // labelFormatter is passed twice to CompatibilityItemsBuilder, in the third
                    // and fifth positions.
                    val compatibilityBuilder = CompatibilityItemsBuilder(application, sessionTracker, labelFormatter, textFormatter, labelFormatter)
                    // AdvertItemsBuilder2 takes ten arguments, and the three Dialogs(application)
                    // calls make three separate objects. ListingUiFactory here takes the display
                    // helper and the Application, a different form from id 104's.
                    val wantedDetailsBuilder = AdvertItemsBuilder2(sessionTracker, Dialogs(application), aboutMeBuilder, Dialogs(application), compatibilityBuilder, AmenitiesViewModel(application), AdvertFormFields(application), Dialogs(application), ListingUiFactory(sessionTracker, application), application)
                    val offeredDetailsBuilder = AppComponentFactory.providePropertyOfferedAdvertBuilderThird(activityRetainedComponent)
                    val httpClient = singletonComponent.httpClientProvider.get() as ConnectivityChecker
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val typeConverter = singletonComponent.imageLoaderProvider.get() as DrawableImageLoader
                    com.ralletix.viewmodel.AdvertDetailsViewModel(AppModule.provideAdvertsDao(singletonComponent), wantedDetailsBuilder, offeredDetailsBuilder, singletonComponent.createAuthSessionCoordinator(), AppModule.authInterceptorOf(singletonComponent), EcommerceHelper(application), httpClient, requestClient, com.ralletix.model.business.PaletteHelper(application), application, typeConverter)
                }
                // SearchViewModel2 receives the Application and an AdvertActionHandler. The
                // handler takes fifteen arguments, the last being its scope.
                136 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    // The handler is built before the view model it is handed to, so it cannot
                    // take that view model's scope: it runs in a main-thread scope of its own.
                    val handlerScope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.Main.immediate)
                    val handler = AdvertActionHandler(
                        application,
                        stateHandle,
                        SearchFilterFactory(singletonComponent.createAppContext()),
                        singletonComponent.createAuthSessionCoordinator(),
                        activityRetainedComponent.createAdvertRepository(),
                        requestClient,
                        AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent),
                        singletonComponent.createDatabase(),
                        singletonComponent.createPreferences(),
                        activityRetainedComponent.createFeatureManager(),
                        LocationClient(application),
                        AppComponentFactory.providePermissionRequest(activityRetainedComponent),
                        LocationDao(AppModule.provideLocationLookupRepository(singletonComponent)),
                        SearchListBuilder(application),
                        handlerScope,
                    )
                    SearchViewModel2(application, handler)
                }
                // RegistrationSharedViewModel takes LocalDataLoader(jsonCodec, 1).
                137 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val jsonCodec = singletonComponent.okHttpClientProvider.get() as JsonCodec
                    RegistrationSharedViewModel(application, LocalDataLoader(jsonCodec, 1))
                }
                // RegisterTypeViewModel's EmailRegistrationDao and FacebookDao share one
                // createAuthService() result and one createDraftRepository() result, each with its
                // own RequestFactory(21, false). UserPreferencesStore is built from the session
                // manager instead of coming from userPreferencesProvider.
                138 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val flatshareApi = singletonComponent.createAuthService()
                    val httpClient = singletonComponent.createDraftRepository()
                    val sessionManager = singletonComponent.requestClientProvider.get() as SessionManager2
                    RegisterTypeViewModel(
                        application,
                        EcommerceHelper(application),
                        EmailRegistrationDao(flatshareApi, httpClient, RequestFactory(21, false)),
                        FacebookDao(flatshareApi, httpClient, RequestFactory(21, false)),
                        UserPreferencesStore(sessionManager),
                        AppModule.provideLoginService(singletonComponent),
                        CredentialsDao(application),
                    )
                }
                139 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.LoginSharedViewModel(application, CredentialsDao(application))
                }
                // FacebookDao is built as in ids 138 and 141, but from separate
                // createAuthService() and createDraftRepository() calls.
                140 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val facebookDao = FacebookDao(singletonComponent.createAuthService(), singletonComponent.createDraftRepository(), RequestFactory(21, false))
                    com.ralletix.viewmodel.LoginMethodViewModel(application, facebookDao, AppModule.provideLoginService(singletonComponent), CredentialsDao(application), SmartLockManager(), activityRetainedComponent.loginTracker())
                }
                141 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val facebookDao = FacebookDao(singletonComponent.createAuthService(), singletonComponent.createDraftRepository(), RequestFactory(21, false))
                    com.ralletix.viewmodel.RegisterMethodViewModel(application, facebookDao, CredentialsDao(application), activityRetainedComponent.loginTracker())
                }
                // SavedSearchActivityViewModel gets seven arguments. Inside apply, the
                // coordinator's first property is replaced by a new ServiceRepository for
                // SavedSearchesRestService. The right side reads (first as
                // ServiceRepository).second before the assignment, so the old first must be a
                // ServiceRepository or the cast throws. This changes the object returned by
                // createAuthSessionCoordinator().
                142 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    com.ralletix.viewmodel.SavedSearchActivityViewModel(
                        application,
                        AppComponentFactory.provideAdvertRepository(activityRetainedComponent),
                        activityRetainedComponent.createListingTextFormatter(),
                        singletonComponent.createAuthSessionCoordinator().apply { first = ServiceRepository(singletonComponent.createTkRetrofit().retrofit.create(SavedSearchesRestService::class.java), singletonComponent.createDraftRepository(), RequestFactory(21, false), (first as ServiceRepository).second) },
                        requestClient,
                        ParametersToFiltersAdapter(singletonComponent.createAnimationRepository()),
                        singletonComponent.createDatabase(),
                    )
                }
                // PermissionsViewModel gets NotificationsPermission(application, 1). This branch
                // appears before 144, which has no effect because when matches each value exactly.
                147 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.PermissionsViewModel(application, activityRetainedComponent.savedStateHandle, AppComponentFactory.provideLabelFormatter(activityRetainedComponent), NotificationsPermission(application, 1))
                }
                // NameViewModel uses the profile builder provider with createAuthRepository().
                144 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val stateHandle = activityRetainedComponent.savedStateHandle
                    val requestClient = singletonComponent.requestClientProvider.get() as SessionManager2
                    val nameBuilder = AppComponentFactory.provideProfileBuilder(activityRetainedComponent)
                    val accountDao = singletonComponent.createAuthRepository()
                    com.ralletix.viewmodel.NameViewModel(application, stateHandle, requestClient, nameBuilder, accountDao)
                }
                // SearchResultsViewModel takes sixteen arguments. advertsDao fills the third and
                // eighth, preferences (a createNetworkRepository() result) fills the fourth and
                // fifteenth, and a new MainScope is the thirteenth.
                160 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    val advertsDao = AppModule.provideAdvertsDao(singletonComponent)
                    val preferences = singletonComponent.createNetworkRepository()
                    SearchResultsViewModel(
                        application,
                        AppComponentFactory.provideAdvertDisplayHelper(activityRetainedComponent),
                        advertsDao,
                        preferences,
                        AppModule.sessionServiceOf(singletonComponent),
                        singletonComponent.createAuthSessionCoordinator(),
                        com.ralletix.model.business.filters.FiltersToParametersAdapter(),
                        advertsDao,
                        SearchFilterFactory(singletonComponent.createAppContext()),
                        singletonComponent.requestClientProvider.get() as SessionManager2,
                        singletonComponent.userPreferencesProvider.get() as UserPreferencesStore,
                        EcommerceHelper(application),
                        kotlinx.coroutines.MainScope(),
                        AppComponentFactory.provideCoordinator(activityRetainedComponent),
                        preferences,
                        activityRetainedComponent.savedStateHandle,
                    )
                }
                // 161 / 100 is 1, so this id is resolved in group 1. The request client is cast to
                // SessionManager rather than SessionManager2, so the provider's object must be a
                // SessionManager or the cast throws.
                161 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.SearchDetailsViewModel(
                        application,
                        activityRetainedComponent.savedStateHandle,
                        SearchDetailsBuilder(),
                        singletonComponent.createAuthSessionCoordinator(),
                        AppComponentFactory.provideAdvertRepository(activityRetainedComponent),
                        singletonComponent.requestClientProvider.get() as SessionManager,
                        ParametersToFiltersAdapter(singletonComponent.createAnimationRepository()),
                    )
                }
                else -> throw AssertionError(id)
            }
            // Messages: ids 260-279.
            2 -> return when (id) {
                // Group 2 matches only 260. For example 261 / 100 is 2, but 261 has no branch and
                // throws AssertionError(261).
                260 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    // The thread DAO the conversation screen (id 26) reads its thread through.
                    ConversationViewModel5(application, activityRetainedComponent.savedStateHandle, AppModule.searchServiceOf(singletonComponent))
                }
                else -> throw AssertionError(id)
            }
            // My adverts: ids 310-329.
            3 -> return when (id) {
                // Group 3 matches only 310, 330 and 360. For example 320 / 100 is 3, and 320
                // throws from this group's else.
                310 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    com.ralletix.viewmodel.MainActivityViewModel(application, com.ralletix.model.business.FeatureHighlight(application))
                }
                // Payments: ids 330-359.
                330 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    // sessionManager is used twice: inside the three-argument Coordinator, a
                    // different form from id 104's five-argument one, and as BoostsViewModel's
                    // sixth argument.
                    val sessionManager = singletonComponent.requestClientProvider.get() as SessionManager2
                    com.ralletix.ui.boosts.BoostsViewModel(
                        AppComponentFactory.provideSavedStateHandle(activityRetainedComponent),
                        AppComponentFactory.provideResources2(activityRetainedComponent),
                        singletonComponent.billingHelperProvider.get() as BillingHelper,
                        Coordinator(application, sessionManager, activityRetainedComponent.createCurrencyUtils()),
                        singletonComponent.httpClientProvider.get() as ConnectivityChecker,
                        sessionManager,
                        application
                    )
                }
                // Saved adverts: ids 360-369. The options sheet (sort, folders).
                360 -> {
                    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appWrapper)
                    // SheetBuilders receives two separate ResultsOptionsSheetBuilder instances,
                    // each bound to the same Application.
                    SavedStateBuilderViewModel(application, activityRetainedComponent.savedStateHandle, SheetBuilders(ResultsOptionsSheetBuilder(application), ResultsOptionsSheetBuilder(application)))
                }
                else -> throw AssertionError(id)
            }
            else -> throw AssertionError(id)
        }
    }
}
