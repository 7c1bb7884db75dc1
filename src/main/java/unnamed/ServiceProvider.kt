/*
 * Builds dependency-graph objects on demand. get() switches on the fixed providerId and constructs
 * one kind of object, taking its collaborators from the shared AppModule, the module's other
 * providers and its factory methods. Results are typed as Any, so each consumer, including the
 * casts inside this switch, relies on a given provider yielding the expected type. A mismatch
 * surfaces as a ClassCastException at the cast. Most ids build a new instance on every call; ids 4
 * and 23 return existing objects.
 */
package unnamed

import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions as ProvisionChecks
import okhttp3.OkHttpClient
import unnamed.AdvertFormFields as TextBuilder
import unnamed.DraftAdvertStateDao as ModuleConfig
import unnamed.LabelFormatter as ResourceProvider
import unnamed.PermissionRequest as NotificationsPermission

/**
 * providerId is fixed at construction and picks the single case that get() builds; module supplies
 * every collaborator.
 */
class ServiceProvider(
    private val module: AppModule,
    private val providerId: Int,
) : Provider2, javax.inject.Provider<Any> {

    /**
     * Valid ids run from 0 through 24. Any other value reaches the else branch and throws an
     * AssertionError carrying the id.
     */
    override fun get(): Any = when (providerId) {
        // The casts assume requestClientProvider yields a SessionManager2, provider3 a
        // FeatureFlags and provider5 a PreferenceStore2. A provider of another type throws a
        // ClassCastException here.
        0 -> AppDependencies(Contexts.getApplication(module.appWrapper.context), module.requestClientProvider.get() as SessionManager2, module.provider3.get() as FeatureFlags, module.provider5.get() as PreferenceStore2)
        1 -> SessionManager2()
        // Gson settings come from module.createGsonBuilder(), which is called again on each get().
        2 -> JsonCodec(module.createGsonBuilder())
        3 -> FeatureFlags(Contexts.getApplication(module.appWrapper.context), module.requestClientProvider.get() as SessionManager2, module.provider4.get() as CountryPrefs)
        // Returns CountryPrefs as referenced instead of constructing it, so every call yields the
        // same object.
        4 -> CountryPrefs
        5 -> PreferenceStore2(Contexts.getApplication(module.appWrapper.context))
        6 -> JsonConverter()
        // Ids 7, 12, 15 and 16 each build a separate HttpClientProvider around provider8's
        // OkHttpClient and the module's user-agent interceptor. They differ in the ClientOptions
        // value and in whether SessionManager2 and a trailing byte are passed; id 16 omits
        // ClientOptions entirely.
        7 -> HttpClientProvider(
            module.provider8.get() as OkHttpClient,
            ClientOptions(1),
            AppModule.provideUserAgentInterceptor(module),
        )
        8 -> OkHttpClient()
        9 -> {
            val application = Contexts.getApplication(module.appWrapper.context)
            // The check throws before construction when module.moduleConfig is null. Ids 13 and 18
            // apply the same guard.
            ProvisionChecks.checkNotNull(module.moduleConfig)
            ConnectivityChecker(application)
        }
        10 -> UserPreferencesStore(module.requestClientProvider.get() as SessionManager2)
        // okHttpClientProvider is cast to JsonCodec here, the same type that case 2 constructs.
        11 -> RemoteConfigReader(module.okHttpClientProvider.get() as JsonCodec)
        12 -> HttpClientProvider(
            module.provider8.get() as OkHttpClient,
            ClientOptions(5),
            AppModule.provideUserAgentInterceptor(module),
            module.requestClientProvider.get() as SessionManager2,
            0.toByte(),
        )
        13 -> {
            val application = Contexts.getApplication(module.appWrapper.context)
            ProvisionChecks.checkNotNull(module.moduleConfig)
            NotificationService(application)
        }
        // The !! throws if Retrofit's create returns null for UpgradesRestService.
        14 -> AdvertService(
            Contexts.getApplication(module.appWrapper.context),
            AdvertRepository(
                module.createTkRetrofit().retrofit.create(UpgradesRestService::class.java)!!,
                module.createDraftRepository(),
                RequestFactory(21, false),
            ),
            module.createTypeConverters(),
        )
        15 -> HttpClientProvider(
            module.provider8.get() as OkHttpClient,
            ClientOptions(4),
            AppModule.provideUserAgentInterceptor(module),
            module.requestClientProvider.get() as SessionManager2,
        )
        16 -> HttpClientProvider(
            module.provider8.get() as OkHttpClient,
            AppModule.provideUserAgentInterceptor(module),
        )
        // Expects provider18 to yield a PaletteCache, the type that case 18 builds.
        17 -> DrawableImageLoader(Contexts.getApplication(module.appWrapper.context), module.provider18.get() as PaletteCache)
        18 -> {
            val application = Contexts.getApplication(module.appWrapper.context)
            ProvisionChecks.checkNotNull(module.moduleConfig)
            PaletteCache(application)
        }
        // Expects provider20 to yield CoroutineDispatchers, the type that case 20 builds.
        19 -> UserInterestsSyncWorker(
            Contexts.getApplication(module.appWrapper.context),
            AppModule.userConfigReaderOf(module),
            module.requestClientProvider.get() as SessionManager2,
            module.provider20.get() as CoroutineDispatchers,
        )
        20 -> CoroutineDispatchers()
        21 -> Ticker()
        // Assembles the whole graph inline, and every constructor call here makes its own
        // instance. Repeated arguments such as ModuleConfig(25, false), ErrorTranslator,
        // AddressBuilder or AdvertMapper are therefore separate objects, while values read through
        // module's providers come from those providers. Each !! after getApplication throws if the
        // Application is null.
        22 -> BasicOfferedAdvertHandler(
            module.getHttpConfigRepository(),
            module.requestClientProvider.get() as SessionManager2,
            module.provideDraftRepository(),
            ModuleConfig(25, false),
            Combiner(
                AdvertFormMapper(
                    Contexts.getApplication(module.appWrapper.context),
                    FeatureManager(Contexts.getApplication(module.appWrapper.context)!!, module.requestClientProvider.get() as SessionManager2),
                    ErrorTranslator(Contexts.getApplication(module.appWrapper.context), 1),
                    module.httpClientProvider.get() as ConnectivityChecker,
                    TextBuilder(Contexts.getApplication(module.appWrapper.context)!!),
                ),
                module.createUserService(),
                module.httpClientProvider.get() as ConnectivityChecker,
                AppHelpers(1),
                ModuleConfig(25, false),
                BoostBinding(Contexts.getApplication(module.appWrapper.context)!!, 22),
                NotificationsPermission(Contexts.getApplication(module.appWrapper.context)!!, 0),
                module.createAdvertsDao(),
            ),
            ContentModel(
                AdvertFormViewModel(
                    Contexts.getApplication(module.appWrapper.context),
                    TextBuilder(Contexts.getApplication(module.appWrapper.context)!!),
                    module.requestClientProvider.get() as SessionManager2,
                ),
                module.requestClientProvider.get() as SessionManager2,
                ModuleConfig(25, false),
            ),
            AppModule.provideRoomDependencies(module),
            SearchListRepository(
                AdvertFormMapper(
                    Contexts.getApplication(module.appWrapper.context),
                    module.getHttpConfigRepository(),
                    Backoff(1),
                    RequestFactory(1, false),
                    ResourceProvider(Contexts.getApplication(module.appWrapper.context), 10),
                    TextBuilder(Contexts.getApplication(module.appWrapper.context)!!),
                ),
                module.requestClientProvider.get() as SessionManager2,
                FormLabelBuilder(
                    Contexts.getApplication(module.appWrapper.context)!!,
                    ResourceProvider(Contexts.getApplication(module.appWrapper.context), 10),
                    2,
                ),
                module.provider19.get() as UserInterestsSyncWorker,
                ModuleConfig(25, false),
                module.getHttpConfigRepository(),
            ),
            AppModule.provideCacheRepository(module),
            AddressBuilder(
                Contexts.getApplication(module.appWrapper.context),
                ErrorTranslator(Contexts.getApplication(module.appWrapper.context), 1),
                5,
            ),
            SearchListRepository(
                module.createSessionCoordinator(),
                AddressBuilder(
                    Contexts.getApplication(module.appWrapper.context),
                    ErrorTranslator(Contexts.getApplication(module.appWrapper.context), 1),
                    1,
                ),
                ModuleConfig(25, false),
                module.provideDraftRepository(),
                ListingQuotasHelper(module.requestClientProvider.get() as SessionManager2),
                NotificationsPermission(Contexts.getApplication(module.appWrapper.context)!!, 3),
            ),
            Combiner(
                module.provider19.get() as UserInterestsSyncWorker,
                module.requestClientProvider.get() as SessionManager2,
                module.createSessionCoordinator(),
                module.createTypeConverters(),
                AdvertDetails(
                    module.createUserService(),
                    RequestFactory(21, false),
                    module.createDraftRepository(),
                    DraftRequestMapper(
                        AdvertMapper(),
                        AdvertMapper(),
                        AdvertMapper(),
                        JsonParserHolder(module.okHttpClientProvider.get() as JsonCodec),
                        AdvertMapper(),
                        AdvertMapper(),
                        AdvertMapper(),
                        AdvertDraftMapper(module.createAppContext()),
                        FeatureConfigParser(module.getHttpConfigRepository(), 1),
                        FeatureConfigParser(module.getHttpConfigRepository(), 2),
                        AdvertMapper(),
                    ),
                ),
                AdvertDetails(
                    module.createUserService(),
                    RequestFactory(21, false),
                    module.createDraftRepository(),
                    SearchListRepository(
                        FeatureConfigParser(module.getHttpConfigRepository(), 0),
                        AdvertMapper(),
                        AdvertDraftMapper(module.createAppContext()),
                        AdvertMapper(),
                        AdvertDraftMapper(module.okHttpClientProvider.get() as JsonCodec),
                        AdvertMapper(),
                    ),
                ),
                ModuleConfig(25, false),
                module.createPreferences().also { ProvisionChecks.checkNotNull(module.moduleConfig) },
            ),
        )
        // Hands back the application's existing ContentResolver instead of a new object; the !!
        // throws if it is null.
        23 -> Contexts.getApplication(module.appWrapper.context).contentResolver!!
        // The publishable key is read from RegionUtils.current() on each call, so the region in
        // effect when get() runs decides which key is used.
        24 -> BillingHelper(
            Contexts.getApplication(module.appWrapper.context),
            DependencyHolder(Contexts.getApplication(module.appWrapper.context), PublishableKey(RegionUtils.current().stripePublishableKey)),
            module.createAnimationRepository(),
        )
        else -> throw AssertionError(providerId)
    }
}
