/*
 * Builds the app's dependency graph by hand: one object answers many entry-point interfaces, holds
 * the constructor-supplied modules and a database registry, and keeps provider fields that are
 * created once when the object is constructed. Most factory methods return a new object on every
 * call, built by chaining other factories. For example, a repository usually takes a Retrofit
 * service made from a fresh createTkRetrofit or createRetrofitHolder, plus a fresh HttpClient from
 * createDraftRepository. Shared state lives in the provider fields, the lazily built analytics
 * repository and the registry, which lets createDatabase hand back one database per name.
 * Companion functions take the module as an argument and delegate to these factories, so they add
 * no state of their own.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ralletix.db.RalletixDatabase
import com.ralletix.model.data.dao.LoginDao
import com.ralletix.model.data.dao.EventsDao
import com.ralletix.integration.json.LocalZoneDateAdapter
import com.ralletix.integration.json.PropertiesAdapter
import com.ralletix.integration.json.ZonedDateAdapter
import com.ralletix.spareroomuk.R
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.internal.Preconditions as ProvisionChecks
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.BitSet
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import com.ralletix.model.business.date.LocalZoneDate
import com.ralletix.model.business.date.ZonedDate
import com.ralletix.model.business.Parameters as PropertiesData
import dagger.hilt.android.internal.Contexts
import kotlinx.coroutines.Dispatchers
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomDatabase.JournalMode
import androidx.room.migration.Migration
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * The graph root. moduleConfig is only ever checked for null, retrofitFactory is read back through
 * apiConfig, databaseRegistry keeps the databases opened so far, and appWrapper is the one source
 * of the application context.
 */
class AppModule(
    val moduleConfig: IconFactory,
    val appWrapper: ApplicationContextModule,
    val databaseRegistry: DatabaseRegistry,
    val retrofitFactory: IconFactory,
) : AppGraph, AppInjector, AppEntryPoint, AppServices, AppProvisions, SingletonEntryPoint,
    SingletonInjector, SingletonGraph, SingletonDependencies, SingletonServices, ComponentEntryPoint,
    ComponentInjector, ComponentDependencies, ComponentProvisions, UsageEntryPoint, ReactivationEntryPoint,
    dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Refers to this same module object.
     */
    val self: AppModule = this

    /** Hilt's fragment context fix stays on, as with no module that turns it off. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    /**
     * Returns the fourth constructor argument, retrofitFactory, and not moduleConfig, although
     * both have the type IconFactory.
     */
    val apiConfig: IconFactory get() = retrofitFactory
    /**
     * Provider index 2. Its get() result is cast to JsonCodec in several factories and to
     * JsonParser in userConfigReaderOf, so the object it supplies must pass both casts or those
     * calls throw ClassCastException.
     */
    val okHttpClientProvider: Provider2 = ProviderCaches.cached(this, 2)

    /**
     * Built on first access by the companion's provideAnalyticsRepository and then kept for the
     * life of the module. It must stay lazy: that builder reads userPreferencesProvider, which is
     * declared further down and so is still unset while the fields above it are being initialised.
     */
    private val analyticsRepository by lazy { provideAnalyticsRepository(this) }

    /**
     * Every get() returns the same lazily built instance, and the first get() pays for building
     * the whole analytics graph.
     */
    val analyticsProvider: javax.inject.Provider<AnalyticsRepository> = javax.inject.Provider { analyticsRepository }
    /**
     * Provider index 1. Each use casts its value to SessionManager2: in the feature managers,
     * createDraftRepository, both search list repositories and the price calculator.
     */
    override val requestClientProvider: Provider2 = ProviderCaches.cached(this, 1)
    /**
     * These fields differ only in the index they pass with this module. The declaration order does
     * not follow the indices (17 and 18 are swapped around imageLoaderProvider), so what a field
     * supplies is tied to its index, not to its position.
     */
    val provider4: Provider2 = ProviderCaches.cached(this, 4)
    val provider3: Provider2 = ProviderCaches.cached(this, 3)
    val provider5: Provider2 = ProviderCaches.cached(this, 5)
    val provider0: Provider2 = ProviderCaches.cached(this, 0)
    val provider6: Provider2 = ProviderCaches.cached(this, 6)
    val provider8: Provider2 = ProviderCaches.cached(this, 8)
    /**
     * Index 7 is built as a ServiceProvider directly, not through ProviderCaches.cached like the
     * fields around it.
     */
    val switchingProvider7: ServiceProvider = ServiceProvider(this, 7)
    /**
     * Provider index 9. createDraftRepository casts its value to ConnectivityChecker, and
     * provideHttpClientProvider hands this same object out.
     */
    val httpClientProvider: Provider2 = ProviderCaches.cached(this, 9)
    /**
     * Provider index 10. provideAnalyticsRepository casts its value to UserPreferencesStore three
     * times, once for each PreferenceRepository it builds.
     */
    override val userPreferencesProvider: Provider2 = ProviderCaches.cached(this, 10)
    /**
     * Provider index 11. Its value is cast to RemoteConfigReader in getHttpConfigRepository and in
     * provideRemoteConfigDao.
     */
    val remoteConfigProvider: Provider2 = ProviderCaches.cached(this, 11)
    /**
     * Passed into every RetrofitClient that createTkRetrofit builds, so every service made through
     * createTkRetrofit shares this one provider.
     */
    val retrofitClientProvider: ServiceProvider = ServiceProvider(this, 12)
    val provider13: Provider2 = ProviderCaches.cached(this, 13)
    val provider14: Provider2 = ProviderCaches.cached(this, 14)
    /**
     * Passed with 1 into every RetrofitHolder from createRetrofitHolder.
     */
    val retrofitHolderProvider: ServiceProvider = ServiceProvider(this, 15)
    /**
     * Passed with 0 into a RetrofitHolder by createAddressDao and by createBillingRepository. It
     * is the only other source of holders.
     */
    val billablesClientProvider: ServiceProvider = ServiceProvider(this, 16)
    /**
     * Index 18. cacheService casts its value to PaletteCache.
     */
    val provider18: Provider2 = ProviderCaches.cached(this, 18)
    /**
     * Index 17. createSessionCoordinator casts its value to DrawableImageLoader, and
     * provideImageLoaderProvider hands this same object out.
     */
    val imageLoaderProvider: Provider2 = ProviderCaches.cached(this, 17)
    val provider20: Provider2 = ProviderCaches.cached(this, 20)
    val provider19: Provider2 = ProviderCaches.cached(this, 19)
    val provider21: Provider2 = ProviderCaches.cached(this, 21)
    val provider22: Provider2 = ProviderCaches.cached(this, 22)
    val provider23: Provider2 = ProviderCaches.cached(this, 23)
    val billingHelperProvider: Provider2 = ProviderCaches.cached(this, 24)

    /**
     * Returns a new builder bound to this module on each call, so every retained component it
     * builds draws on this graph.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ComponentParent.Builder(this)

    /**
     * Passes the AnalyticsEventBus object and the application read from a fresh DateUtils. This
     * returns a DraftRepository, whereas createDraftRepository returns an HttpClient.
     */
    fun provideDraftRepository(): DraftRepository = DraftRepository(AnalyticsEventBus, createAppContext().application)

    /**
     * Takes the application from a new DateUtils and the session manager from
     * requestClientProvider, so each call returns a separate FeatureManager.
     */
    fun createPreferences(): FeatureManager {
        return FeatureManager(createAppContext().application, requestClientProvider.get() as SessionManager2)
    }

    /**
     * Same two arguments as createPreferences, except that the application comes straight from the
     * context module. The remote config provider is read and cast first, so a wrong type there
     * throws before the manager is built.
     */
    fun getHttpConfigRepository(): FeatureManager {
        return FeatureManager(
            Contexts.getApplication(appWrapper.context).also { remoteConfigProvider.get() as RemoteConfigReader },
            requestClientProvider.get() as SessionManager2,
        )
    }

    fun createGsonBuilder(): Gson {
        val dateUtils = createAppContext()
        val adapter = ZonedDateAdapter(dateUtils)
        val dateUtils1 = createAppContext()
        val adapter1 = LocalZoneDateAdapter(dateUtils1)
        val adapter2 = PropertiesAdapter()
        val builder = GsonBuilder()
        builder.excludeFieldsWithoutExposeAnnotation()
        builder.registerTypeAdapter(ZonedDate::class.java, adapter)
        builder.registerTypeAdapter(LocalZoneDate::class.java, adapter1)
        builder.registerTypeAdapter(PropertiesData::class.java, adapter2)
        builder.registerTypeAdapter(AdvertModel::class.java, com.ralletix.integration.json.AdvertModelAdapter())
        return builder.create()
    }

    /**
     * Most repository factories call this, so each repository ends up with its own HttpClient.
     * Some call it more than once: createAuthSessionCoordinator builds two of them.
     */
    fun createDraftRepository(): HttpClient {
        // The JSON codec and session manager come from providers, while the interceptor and
        // error parser are new for each client.
        val connectivityChecker = httpClientProvider.get() as ConnectivityChecker
        val application = Contexts.getApplication(appWrapper.context)
        val sessionManager = requestClientProvider.get() as SessionManager2
        ProvisionChecks.checkNotNull(moduleConfig)
        Dispatchers.IO
        val sessionInterceptor = SessionInterceptor(sessionManager)
        val jsonCodec = okHttpClientProvider.get() as JsonCodec
        val errorBodyParser = ErrorBodyParser(jsonCodec)
        return HttpClient(connectivityChecker, application, sessionInterceptor, errorBodyParser)
    }

    /**
     * The ProfileApi comes from the holder built with 1 (createRetrofitHolder), and each call
     * builds a new Gson, holder and HttpClient.
     */
    fun createNetworkRepository(): AppPreferences {
        val retrofitHolder = createRetrofitHolder()
        val profileApi: ProfileApi = retrofitHolder.retrofit.create(ProfileApi::class.java)
        ProvisionChecks.checkNotNull(profileApi)
        val draftRepository = createDraftRepository()
        return AppPreferences(profileApi, draftRepository)
    }

    /**
     * Passes 0 as the last argument. provideLocationLookupRepository and the one built inside
     * createAuthSessionCoordinator pass 2, so these instances are built differently and cannot
     * stand in for one another.
     */
    fun createLocationRepository(): LocationRepository {
        return LocationRepository(createLocationService(), createDraftRepository(), RequestFactory(21, false), 0)
    }

    /**
     * checkNotNull throws NullPointerException if Retrofit returns null. The service is backed by
     * a RetrofitClient built just for this call.
     */
    fun createLocationService(): LocationRestService {
        val retrofitClient = createTkRetrofit()
        val locationService: LocationRestService = retrofitClient.retrofit.create(LocationRestService::class.java)
        ProvisionChecks.checkNotNull(locationService)
        return locationService
    }

    /**
     * Builds a DateUtils exactly as createAppContext does, a new one each call.
     */
    fun createDateTimeFormatter(): DateUtils {
        return DateUtils(Contexts.getApplication(appWrapper.context))
    }

    /**
     * Uses the six-argument SearchListRepository constructor: an HttpClient, the user service, a
     * request factory, the session manager, the image loader from provider 17 and a DateUtils.
     */
    fun createSessionCoordinator(): SearchListRepository {
        val draftRepository = createDraftRepository()
        val userService = createUserService()
        val requestFactory = RequestFactory(21, false)
        val sessionManager = requestClientProvider.get() as SessionManager2
        val imageLoader = imageLoaderProvider.get() as DrawableImageLoader
        val dateUtils = createAppContext()
        ProvisionChecks.checkNotNull(moduleConfig)
        Dispatchers.IO
        return SearchListRepository(draftRepository, userService, requestFactory, sessionManager, imageLoader, dateUtils)
    }

    /**
     * Always passes 17. provideAnalyticsRepository builds two more helpers, with 19 and 10, and
     * also takes this one.
     */
    fun createAppHelper(): AppBoundHelper {
        val application = Contexts.getApplication(appWrapper.context)
        return AppBoundHelper(application, 17)
    }

    /**
     * A new Gson and holder on each call, always with retrofitHolderProvider and 1. The address
     * and billing factories build their own holders with 0 instead.
     */
    fun createRetrofitHolder(): RetrofitHolder {
        return RetrofitHolder(createGsonBuilder(), retrofitHolderProvider, 1)
    }

    /**
     * Every service created from its retrofit field shares retrofitClientProvider but gets a Gson
     * of its own.
     */
    fun createTkRetrofit(): RetrofitClient {
        return RetrofitClient(createGsonBuilder(), retrofitClientProvider)
    }

    /**
     * Uses the seven-argument SearchListRepository constructor, ending in 16. It puts together a
     * ServiceRepository over the flatshare service with an AdvertDraftMapper, a LocationRepository
     * passing 2, the session manager, a DateLabelFormatter and the search DAO. Because it calls
     * createDatabase, the first call may open the database.
     */
    fun createAuthSessionCoordinator(): SearchListRepository {
        DraftRepository.Companion
        val authService = createAuthService()
        val draftRepository = createDraftRepository()
        val requestFactory = RequestFactory(21, false)
        val dateUtils = createAppContext()
        val dateHelper = AdvertDraftMapper(dateUtils)
        val authRepository = ServiceRepository(authService, draftRepository, requestFactory, dateHelper)
        val locationService = createLocationService()
        val draftRepository1 = createDraftRepository()
        val requestFactory1 = RequestFactory(21, false)
        val locationRepository = LocationRepository(locationService, draftRepository1, requestFactory1, 2)
        val sessionManager = requestClientProvider.get() as SessionManager2
        val dateUtils1 = createAppContext()
        val labelFormatter = DateLabelFormatter(dateUtils1)
        val database = createDatabase()
        val accountDao = database.getSearchDao()
        ProvisionChecks.checkNotNull(accountDao)
        val dateUtils2 = createAppContext()
        return SearchListRepository(authRepository, locationRepository, sessionManager, labelFormatter, accountDao, dateUtils2, 16)
    }

    /**
     * Built over a new advert service, HttpClient and request factory. provideRemoteConfigDao uses
     * a different AdvertsDao constructor.
     */
    fun createAdvertsDao(): AdvertsDao {
        return AdvertsDao(createAdvertService(), createDraftRepository(), RequestFactory(21, false))
    }

    /**
     * Returns the database for the current region, or opens it. The name is looked up in the
     * registry first, and only when it is missing is the database built: the configuration is
     * assembled, the _Impl class is loaded by reflection, its open helper is created, the required
     * auto migration specs and type converters are checked against the supplied ones, and the
     * result is registered. Any check that fails throws before registration, so the next call
     * starts over.
     */
    fun createDatabase(): RalletixDatabase {
        val context: Context = Contexts.getApplication(appWrapper.context)
        val jsonCodec = okHttpClientProvider.get() as JsonCodec
        val dateUtils = createAppContext()
        // The only type converter supplied. Any converter the database requires must therefore be
        // assignable from TypesConverter, and this one must be required somewhere, or the checks
        // below throw.
        val converter = TypesConverter(jsonCodec, dateUtils)
        val registry = databaseRegistry
        RegionUtils
        // The default region gets the base name. Any other region appends an underscore and its
        // country code: for country code FR the name becomes the base name plus "_FR", so each
        // region keeps a separate database file.
        val name = if (!RegionUtils.isDefaultRegion()) {
            "ralletix-db_" + RegionUtils.currentRegion().countryCode
        } else {
            "ralletix-db"
        }
        // This list lives in the registry the module was given, so it is shared by every
        // createDatabase call on this module and on any other holder of the same registry.
        val databases = registry.databases
        // Reuse a database already opened under this name
        var entry: DatabaseEntry? = null
        for (candidate in databases) {
            if (candidate.name == name) {
                entry = candidate
                break
            }
        }
        val database: RalletixDatabase
        if (entry == null) {
            if (name.isBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder",
                )
            }
            // Apart from the converter added just below, these builder collections stay empty: no
            // callbacks, no migrations, no auto migration specs.
            val callbacks = ArrayList<RoomDatabase.Callback>()
            val typeConverters = ArrayList<Any>()
            val autoMigrationSpecs = ArrayList<androidx.room.migration.AutoMigrationSpec>()
            val migrations = RoomDatabase.MigrationContainer()
            val migrationsNotRequired = LinkedHashSet<Int>()
            typeConverters.add(converter)
            // The same IO executor is passed below as both the query executor and the transaction
            // executor.
            val executor = ArchTaskExecutor.getIOThreadExecutor()
            val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
            val walMode = JournalMode.WRITE_AHEAD_LOGGING
            val systemService = context.getSystemService("activity")
            val manager = if (systemService is ActivityManager) systemService else null
            // Write-ahead logging is used unless the device reports low RAM or no ActivityManager
            // is available. In both of those cases TRUNCATE is used. For example, a low-RAM phone
            // gets TRUNCATE.
            val journalMode = if (manager != null) {
                if (!manager.isLowRamDevice) walMode else JournalMode.TRUNCATE
            } else {
                JournalMode.TRUNCATE
            }
            // The arguments are positional, so they must stay in the constructor order of the Room
            // library in use. The name, the empty migration container, the chosen journal mode,
            // the executor twice and the converter and spec lists all go in here.
            val configuration = DatabaseConfiguration(
                context,
                name,
                openHelperFactory,
                migrations,
                callbacks,
                false,
                journalMode,
                executor,
                executor,
                null,
                true,
                false,
                migrationsNotRequired,
                null,
                null,
                null,
                null,
                typeConverters,
                autoMigrationSpecs,
            )
            // Load the generated <Name>_Impl class next to the database class
            val fullPackage = RalletixDatabase::class.java.getPackage()!!.name
            // The class is loaded by name; e.g. canonical name com.ralletix.db.RalletixDatabase
            // minus its package gives RalletixDatabase, which becomes RalletixDatabase_Impl. A
            // nested class such as Outer.Inner would become Outer_Inner_Impl.
            var canonicalName = RalletixDatabase::class.java.canonicalName!!
            // A class in the default package has an empty package name, so nothing is stripped and
            // the later lookup uses the bare _Impl name.
            if (fullPackage.length != 0) {
                canonicalName = canonicalName.substring(fullPackage.length + 1)
            }
            val implName = canonicalName.replace('.', '_') + "_Impl"
            // Initialises the class on load and uses the database class's own loader, then calls
            // its no-argument constructor.
            val implementation = try {
                val implClass = Class.forName(
                    if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                    true,
                    RalletixDatabase::class.java.classLoader,
                )
                implClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
                throw RuntimeException(
                    "Cannot find implementation for " + RalletixDatabase::class.java.canonicalName + ". " +
                        implName + " does not exist",
                )
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot access the constructor " + RalletixDatabase::class.java.canonicalName)
            } catch (e: InstantiationException) {
                throw RuntimeException("Failed to create an instance of " + RalletixDatabase::class.java.canonicalName)
            }
            database = implementation as RalletixDatabase
            // The open helper is created from the configuration before any validation runs. A
            // database that fails a later check is never registered.
            database.internalOpenHelper = database.createOpenHelper(configuration)
            // Each required spec class is looked for among the supplied ones, scanning from the
            // last to the first, and the first assignable one is used. No specs are supplied here,
            // so one required spec A finds nothing (found stays -1), and the call throws.
            val requiredSpecs = database.getRequiredAutoMigrationSpecs()
            val usedSpecs = BitSet()
            val specMap = database.instanceMap
            val providedSpecs = configuration.autoMigrationSpecs as List<Any?>
            // Match each required auto migration spec against the configured ones, last first
            for (specClass in requiredSpecs) {
                specClass as Class<*>
                var index = providedSpecs.size - 1
                var found = -1
                while (index >= 0) {
                    if (specClass.isAssignableFrom(providedSpecs[index]!!.javaClass)) {
                        usedSpecs.set(index)
                        found = index
                        break
                    }
                    index--
                }
                if (found < 0) {
                    throw IllegalArgumentException(
                        "A required auto migration spec (" + specClass.canonicalName +
                            ") is missing in the database configuration.",
                    )
                }
                specMap.put(specClass, providedSpecs[found])
            }
            // Every supplied spec has to have matched some required class. With none supplied,
            // this loop never runs.
            for (index in providedSpecs.size - 1 downTo 0) {
                if (!usedSpecs.get(index)) {
                    throw IllegalArgumentException(
                        "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.",
                    )
                }
            }
            val autoMigrations = database.createAutoMigrations(specMap).iterator()
            if (autoMigrations.hasNext()) {
                autoMigrations.next() as Migration
                throw NullPointerException()
            }
            val copyOpenHelper = RalletixDatabase.unwrapOpenHelper(Class.forName("androidx.room.SQLiteCopyOpenHelper"), database.getOpenHelper())
            val autoClosingOpenHelper =
                RalletixDatabase.unwrapOpenHelper(Class.forName("androidx.room.AutoClosingRoomOpenHelper"), database.getOpenHelper())
            // True only when WAL was chosen above. On a low-RAM device the journal mode is
            // TRUNCATE, so this is false.
            val writeAheadLogging = (configuration.journalMode as JournalMode) == walMode
            database.getOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging)
            database.migrations = configuration.callbacks as List<Any?>
            // Queries run on the IO executor chosen above.
            database.internalQueryExecutor = configuration.queryExecutor as Executor
            configuration.transactionExecutor as Executor
            ArrayDeque<Any?>()
            database.allowMainThreadQueries = false
            // Maps each key class to the converter classes it needs. Each converter class is
            // matched against the supplied converters from the last to the first. For example, an
            // entry requiring TypesConverter matches index 0, sets bit 0 and maps TypesConverter
            // to the instance. If the same class is listed under two keys, the second put stores
            // the same instance again.
            val requiredConverters = database.getRequiredTypeConverters() as Map<*, *>
            val usedConverters = BitSet()
            val providedConverters = configuration.typeConverters as List<Any?>
            val converterMap = database.typeConverters as MutableMap<Any?, Any?>
            // Match each required type converter against the configured ones, last first
            for (converterEntry in requiredConverters.entries) {
                val key = converterEntry.key as Class<*>
                for (converterClass in converterEntry.value as List<Class<*>>) {
                    var index = providedConverters.size - 1
                    var found = -1
                    while (index >= 0) {
                        if (converterClass.isAssignableFrom(providedConverters[index]!!.javaClass)) {
                            usedConverters.set(index)
                            found = index
                            break
                        }
                        index--
                    }
                    if (found < 0) {
                        throw IllegalArgumentException(
                            "A required type converter (" + converterClass + ") for " + key.canonicalName +
                                " is missing in the database configuration.",
                        )
                    }
                    converterMap.put(converterClass, providedConverters[found])
                }
            }
            // A supplied converter that no entry required is rejected, and its value appears in
            // the message.
            for (index in providedConverters.size - 1 downTo 0) {
                if (!usedConverters.get(index)) {
                    throw IllegalArgumentException(
                        "Unexpected type converter " + providedConverters[index] +
                            ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.",
                    )
                }
            }
            // Registered under its name, so later calls for this name skip all of the building
            // above and return this same instance.
            databases.add(DatabaseEntry(name, database))
        } else {
            database = entry.database
        }
        ProvisionChecks.checkNotNull(database)
        return database
    }

    /**
     * A new RetrofitClient is built for each call, and so is the service.
     */
    fun createUserService(): UserService {
        val retrofitClient = createTkRetrofit()
        val userService: UserService = retrofitClient.retrofit.create(UserService::class.java)
        ProvisionChecks.checkNotNull(userService)
        return userService
    }

    /**
     * Built from createRetrofitHolder, like the ProfileApi, user REST, search, media and
     * featured-ads services.
     */
    fun createMessageService(): MessageService {
        val retrofitHolder = createRetrofitHolder()
        val messageService: MessageService = retrofitHolder.retrofit.create(MessageService::class.java)
        ProvisionChecks.checkNotNull(messageService)
        return messageService
    }

    /**
     * The four-argument AccountDao is built over the flatshare service and DraftAdvertStateDao(1,
     * false). searchServiceOf builds its AccountDao from the conversation services instead.
     */
    fun createAuthRepository(): AccountDao {
        return AccountDao(
            createAuthService(),
            createDraftRepository(),
            RequestFactory(21, false),
            DraftAdvertStateDao(1, false),
        )
    }

    /**
     * ConversationRestService over a new RetrofitClient. searchServiceOf calls this to build its
     * AccountDao.
     */
    fun adApi(): ConversationRestService {
        val retrofitClient = createTkRetrofit()
        val conversationService: ConversationRestService = retrofitClient.retrofit.create(ConversationRestService::class.java)
        ProvisionChecks.checkNotNull(conversationService)
        return conversationService
    }

    fun mediaStore(): UserAdvertsRestService {
        val retrofitClient = createTkRetrofit()
        val userAdvertsService: UserAdvertsRestService = retrofitClient.retrofit.create(UserAdvertsRestService::class.java)
        ProvisionChecks.checkNotNull(userAdvertsService)
        return userAdvertsService
    }

    /**
     * Answers the entry-point interface with a service built on a new holder on every call.
     */
    override fun userRestService(): UserRestService {
        val retrofitHolder = createRetrofitHolder()
        val userRestService: UserRestService = retrofitHolder.retrofit.create(UserRestService::class.java)
        ProvisionChecks.checkNotNull(userRestService)
        return userRestService
    }

    /**
     * Each call returns a new HttpClient, built through createDraftRepository.
     */
    override fun httpClient(): HttpClient = createDraftRepository()

    fun createAuthService(): FlatshareApi {
        val retrofitClient = createTkRetrofit()
        val authService: FlatshareApi = retrofitClient.retrofit.create(FlatshareApi::class.java)
        ProvisionChecks.checkNotNull(authService)
        return authService
    }

    /** The address lookup over the address-lookup service's Retrofit (remote type 0). */
    fun createAddressDao(): AddressDao =
        AddressDao(RetrofitHolder(createGsonBuilder(), billablesClientProvider, 0).retrofit.create(AddressSearchApi::class.java))

    /**
     * Spans two Retrofit instances: the billables service comes from a holder built with
     * billablesClientProvider and 0, and the location service comes from createTkRetrofit.
     */
    fun createBillingRepository(): BillingRepository {
        val gson = createGsonBuilder()
        val clientProvider = billablesClientProvider
        val retrofitHolder = RetrofitHolder(gson, clientProvider, 0)
        val billablesService: BillablesService = retrofitHolder.retrofit.create(BillablesService::class.java)
        ProvisionChecks.checkNotNull(billablesService)
        val locationService = createLocationService()
        val requestFactory = RequestFactory(21, false)
        val draftRepository = createDraftRepository()
        return BillingRepository(billablesService, locationService, requestFactory, draftRepository)
    }

    /**
     * Delegates to sessionServiceOf, so each call returns a new AdvertRepository.
     */
    fun loginRepository(): AdvertRepository = sessionServiceOf(this)

    /**
     * Returns a new AdService each call, the same as createAdvertService.
     */
    fun createAdStore(): AdService = createAdvertService()

    fun appContextProvider(): StringUtils = StringUtils(false)

    /**
     * The value of provider index 18, cast to PaletteCache.
     */
    fun cacheService(): PaletteCache = provider18.get() as PaletteCache

    fun createAdvertService(): AdService {
        val retrofitClient = createTkRetrofit()
        val adService: AdService = retrofitClient.retrofit.create(AdService::class.java)
        ProvisionChecks.checkNotNull(adService)
        return adService
    }

    fun createAdvertsService(): AdvertsService {
        val retrofitClient = createTkRetrofit()
        val advertsService: AdvertsService = retrofitClient.retrofit.create(AdvertsService::class.java)
        ProvisionChecks.checkNotNull(advertsService)
        return advertsService
    }

    /**
     * Built the same way as the converter inside createDatabase, but as a separate instance. The
     * database keeps the one it was built with.
     */
    fun createTypeConverters(): TypesConverter {
        return TypesConverter(okHttpClientProvider.get() as JsonCodec, createAppContext())
    }

    /**
     * A new DateUtils each call. Several factories also read its application property to reach the
     * Application.
     */
    fun createAppContext(): DateUtils {
        return DateUtils(Contexts.getApplication(appWrapper.context))
    }

    /**
     * A new EventsDao per call, built on the application.
     */
    override fun usagePreferences(): EventsDao = EventsDao(Contexts.getApplication(appWrapper.context))

    /**
     * Passes the IO dispatcher together with the application.
     */
    fun createDeviceInfo(): DeviceInfoProvider {
        DeviceInfoProvider.Companion
        ProvisionChecks.checkNotNull(moduleConfig)
        val dispatcher = Dispatchers.IO
        val application = Contexts.getApplication(appWrapper.context)
        return DeviceInfoProvider(dispatcher, application)
    }

    /**
     * Builds the calculator from the application, the session manager, a DateUtils, a
     * ListingQuotasHelper over the provider 2 codec and ConfigFlag(29).
     */
    fun createAnimationRepository(): PriceCalculator {
        val application = Contexts.getApplication(appWrapper.context)
        val sessionManager = requestClientProvider.get() as SessionManager2
        val dateUtils = createAppContext()
        val jsonCodec = okHttpClientProvider.get() as JsonCodec
        val quotasHelper = ListingQuotasHelper(jsonCodec)
        val configFlag = ConfigFlag(29)
        ProvisionChecks.checkNotNull(moduleConfig)
        Dispatchers.IO
        return PriceCalculator(application, sessionManager, dateUtils, quotasHelper, configFlag)
    }

    /**
     * Static entry points that take the module as an argument. Apart from the provider accessors,
     * each call builds new objects through the module's factories.
     */
    companion object {
        @JvmStatic
        fun provideAppWrapper(module: AppModule): ApplicationContextModule {
            return module.appWrapper
        }

        @JvmStatic
        fun provideHttpClientProvider(module: AppModule): Provider2 {
            return module.httpClientProvider
        }

        @JvmStatic
        fun provideImageLoaderProvider(module: AppModule): Provider2 {
            return module.imageLoaderProvider
        }

        @JvmStatic
        fun provideRequestClientProvider(module: AppModule): Provider2 {
            return module.requestClientProvider
        }

        @JvmStatic
        fun provideAdServiceRepository(module: AppModule): ServiceRepository {
            return ServiceRepository(
                module.createAdvertService(),
                module.createDraftRepository(),
                RequestFactory(21, false),
                AdvertDraftMapper(module.createAppContext()),
            )
        }

        @JvmStatic
        fun provideFadeAnimation(module: AppModule): Animation {
            val application = Contexts.getApplication(module.appWrapper.context)
            val animation = AnimationUtils.loadAnimation(application, R.anim.fade_in_out)
            ProvisionChecks.checkNotNull(animation)
            return animation
        }

        @JvmStatic
        fun provideFeaturedAdsRepository(module: AppModule): ServiceRepository {
            val advertsService = module.createAdvertsService()
            val retrofitHolder = module.createRetrofitHolder()
            val featuredAdsService: FeaturedAdsService =
                retrofitHolder.retrofit.create(FeaturedAdsService::class.java)
            ProvisionChecks.checkNotNull(featuredAdsService)
            val draftRepository = module.createDraftRepository()
            val requestFactory = RequestFactory(21, false)
            return ServiceRepository(advertsService, featuredAdsService, draftRepository, requestFactory)
        }

        /** The single-advert DAO over the advert REST service; a new one on each call. */
        @JvmStatic
        fun sessionServiceOf(module: AppModule): AdvertRepository {
            val retrofitClient = module.createTkRetrofit()
            val advertRestService: AdvertRestService = retrofitClient.retrofit.create(AdvertRestService::class.java)
            ProvisionChecks.checkNotNull(advertRestService)
            return AdvertRepository(advertRestService, module.createDraftRepository(), RequestFactory(21, false))
        }

        @JvmStatic
        fun cacheServiceOf(module: AppModule): PaletteCache = module.cacheService()

        /** The rooms overview step's dependencies: its items builder, availability options, rent split validator and draft state dao (kind 25). */
        @JvmStatic
        fun provideRoomDependencies(module: AppModule): RoomsOverviewDependencies = RoomsOverviewDependencies(
            RoomsItemsBuilder(Contexts.getApplication(module.appWrapper.context)),
            AvailabilityOptionsBuilder(),
            RentSplitValidator(),
            DraftAdvertStateDao(25, false),
        )

        /**
         * The summary step's dependencies: AdvertRepository's kind 17, read as first (content
         * builder), second (draft state dao) and third (feature manager).
         */
        @JvmStatic
        fun provideCacheRepository(module: AppModule): AdvertRepository = AdvertRepository(
            AdvertContentBuilder(module.createAppContext().application, null),
            DraftAdvertStateDao(25, false),
            module.createPreferences(),
            17,
            false,
        )

        /** The user dao (interests) the conversation, account settings and results view models take: ConfigReader's kind 9. */
        @JvmStatic
        fun userConfigReaderOf(module: AppModule): ConfigReader = ConfigReader(
            module.okHttpClientProvider.get() as JsonParser,
            UserDao(module.createRetrofitHolder().retrofit.create(ProfileApi::class.java), module.createDraftRepository()),
            module.userRestService(),
            module.createDraftRepository(),
        )

        @JvmStatic
        fun cacheRepositoryOf(module: AppModule): AdvertRepository = sessionServiceOf(module)

        @JvmStatic
        fun databaseRepositoryOf(module: AppModule): RalletixDatabase = module.createDatabase()

        @JvmStatic
        fun adServiceOf(module: AppModule): FeaturedAdsRepository {
            val retrofitHolder = module.createRetrofitHolder()
            val featuredAdsService: FeaturedAdsService = retrofitHolder.retrofit.create(FeaturedAdsService::class.java)
            ProvisionChecks.checkNotNull(featuredAdsService)
            return FeaturedAdsRepository(featuredAdsService, module.createDraftRepository())
        }

        @JvmStatic
        fun searchServiceOf(module: AppModule): AccountDao {
            val retrofitClient = module.createTkRetrofit()
            val newConversationService: NewConversationRestService = retrofitClient.retrofit.create(NewConversationRestService::class.java)
            ProvisionChecks.checkNotNull(newConversationService)
            return AccountDao(conversationRestService = module.adApi(), newConversationRestService = newConversationService, httpClient = module.createDraftRepository(), queryParamsBuilder = RequestFactory(21, false))
        }

        @JvmStatic
        fun provideSearchRepository(module: AppModule): SearchRepository {
            val retrofitHolder = module.createRetrofitHolder()
            val searchApi: SearchApi = retrofitHolder.retrofit.create(SearchApi::class.java)
            ProvisionChecks.checkNotNull(searchApi)
            val draftRepository = module.createDraftRepository()
            return SearchRepository(searchApi, draftRepository)
        }

        /** The last viewed advert store: JSON in the app's "last_viewed_advert" preferences. */
        @JvmStatic
        fun authInterceptorOf(module: AppModule): LastViewedAdvertDao = LastViewedAdvertDao(
            Contexts.getApplication(module.appWrapper.context).getSharedPreferences("last_viewed_advert", android.content.Context.MODE_PRIVATE),
            module.createGsonBuilder(),
        )

        @JvmStatic
        fun provideUserAgentInterceptor(module: AppModule): UserAgentInterceptor {
            RegionUtils
            val userAgent = StringUtils2.concat(
                StringUtils2.concat(
                    StringUtils2.concat(
                        StringUtils2.concat(
                            StringUtils2.concat(
                                RegionUtils.currentRegion().clientName + "/2.67.3000",
                                " (Android ",
                            ),
                            Build.VERSION.RELEASE,
                        ),
                        ";",
                    ),
                    Build.MANUFACTURER,
                    " ",
                    Build.MODEL,
                ),
                ")",
            )
            return UserAgentInterceptor(UserAgent(userAgent))
        }

        @JvmStatic
        fun provideNetworkRepository(module: AppModule): AppPreferences {
            // Same AppPreferences as createNetworkRepository, a new one each call.
            return module.createNetworkRepository()
        }

        @JvmStatic
        fun provideListingQuotasHelper(module: AppModule): ListingQuotasHelper {
            // Shares the provider 2 value, cast to JsonCodec, with the price calculator's helper.
            return ListingQuotasHelper(module.okHttpClientProvider.get() as JsonCodec)
        }

        @JvmStatic
        fun provideMediaRepository(module: AppModule): ServiceRepository {
            DraftRepository.Companion
            val retrofitHolder = module.createRetrofitHolder()
            val mediaService: MediaService = retrofitHolder.retrofit.create(MediaService::class.java)
            ProvisionChecks.checkNotNull(mediaService)
            val userService = module.createUserService()
            val draftRepository = module.createDraftRepository()
            val requestFactory = RequestFactory(21, false)
            return ServiceRepository(mediaService, userService, draftRepository, requestFactory)
        }

        @JvmStatic
        fun provideAdvertsRepository(module: AppModule): AdvertsRepository {
            return AdvertsRepository(module.createAdvertsService(), module.createDraftRepository(), RequestFactory(21, false))
        }

        @JvmStatic
        fun provideAnalyticsRepository(module: AppModule): AnalyticsRepository {
            DraftRepository.Companion
            ProvisionChecks.checkNotNull(module.moduleConfig)
            Dispatchers.IO
            val timeSource = TimeSource()
            val dateUtils = module.createAppContext()
            val appWrapper = module.appWrapper
            val application = Contexts.getApplication(appWrapper.context)
            val moduleConfig = module.moduleConfig
            ProvisionChecks.checkNotNull(moduleConfig)
            val timeSource1 = TimeSource()
            val preferencesStore = module.userPreferencesProvider.get() as UserPreferencesStore
            val debugFlag = DebugFlag(false)
            // The first of three PreferenceRepository instances built here. Each has its own
            // TimeSource and DebugFlag(false), and each reads userPreferencesProvider separately.
            val preferenceRepository = PreferenceRepository(application, timeSource1, preferencesStore, debugFlag)
            val application1 = Contexts.getApplication(appWrapper.context)
            val preferencesWrapper = PreferencesWrapper(preferenceRepository, application1)
            val application2 = Contexts.getApplication(appWrapper.context)
            ProvisionChecks.checkNotNull(moduleConfig)
            val timeSource2 = TimeSource()
            val preferencesStore1 = module.userPreferencesProvider.get() as UserPreferencesStore
            val debugFlag1 = DebugFlag(false)
            val preferenceRepository1 = PreferenceRepository(application2, timeSource2, preferencesStore1, debugFlag1)
            // The second repository is wrapped on its own in a StorageWrapper that goes to the
            // EventComposer.
            val storageWrapper = StorageWrapper(preferenceRepository1)
            val application3 = Contexts.getApplication(appWrapper.context)
            // Passes 19. The composer takes this helper first and the 17 helper from
            // createAppHelper second, and a third helper built below with 10 goes to the context
            // factory, so their order matters.
            val helper = AppBoundHelper(application3, 19)
            val helper1 = module.createAppHelper()
            val context = appWrapper.context
            val application4 = Contexts.getApplication(context)
            ProvisionChecks.checkNotNull(application4)
            // The composer takes the first TimeSource, a DateUtils, both preference wrappers, both
            // helpers and the application.
            val eventComposer =
                EventComposer(timeSource, dateUtils, preferencesWrapper, storageWrapper, helper, helper1, application4)
            EventContext.Companion
            val application5 = Contexts.getApplication(context)
            ProvisionChecks.checkNotNull(application5)
            val dateUtils1 = module.createAppContext()
            val application6 = Contexts.getApplication(context)
            ProvisionChecks.checkNotNull(application6)
            val dateUtils2 = module.createAppContext()
            val application7 = Contexts.getApplication(appWrapper.context)
            val helper2 = AppBoundHelper(application7, 10)
            ProvisionChecks.checkNotNull(moduleConfig)
            val timeSource3 = TimeSource()
            // The factory gets its own DateUtils, the 10 helper and a fresh TimeSource. The
            // EventContext that wraps it gets yet another DateUtils.
            val contextFactory = EventContextFactory(application6, dateUtils2, helper2, timeSource3)
            val eventContext = EventContext(application5, dateUtils1, contextFactory)
            val application8 = Contexts.getApplication(appWrapper.context)
            ProvisionChecks.checkNotNull(moduleConfig)
            val timeSource4 = TimeSource()
            val preferencesStore2 = module.userPreferencesProvider.get() as UserPreferencesStore
            val debugFlag2 = DebugFlag(false)
            // The third repository's StorageWrapper goes straight into the AnalyticsRepository,
            // not into the composer.
            val preferenceRepository2 = PreferenceRepository(application8, timeSource4, preferencesStore2, debugFlag2)
            val storageWrapper1 = StorageWrapper(preferenceRepository2)
            val config = DraftAdvertStateDao(25, false)
            return AnalyticsRepository(eventComposer, eventContext, storageWrapper1, config)
        }

        @JvmStatic
        fun provideLocationLookupRepository(module: AppModule): LocationRepository {
            return LocationRepository(
                module.createLocationService(),
                module.createDraftRepository(),
                RequestFactory(21, false),
                2,
            )
        }

        @JvmStatic
        fun provideAdvertsDao(module: AppModule): AdvertsDao {
            return module.createAdvertsDao()
        }

        @JvmStatic
        fun provideLoginService(module: AppModule): LoginDao {
            return LoginDao(module.createAuthService(), module.createDraftRepository(), RequestFactory(21, false), module.createRetrofitHolder().retrofit.create(ProfileApi::class.java))
        }

        @JvmStatic
        fun provideRemoteConfigDao(module: AppModule): AdvertsDao {
            return AdvertsDao(
                PreferencesWrapper(
                    module.remoteConfigProvider.get() as RemoteConfigReader,
                    Contexts.getApplication(module.appWrapper.context),
                ),
                DraftAdvertStateDao(25, false),
                module.getHttpConfigRepository(),
            )
        }

        @JvmStatic
        fun provideMessagingCoordinator(module: AppModule): MessagingCoordinator {
            val jsonCodec = module.okHttpClientProvider.get() as JsonCodec
            val networkRepository = module.createNetworkRepository()
            val messageService = module.createMessageService()
            val draftRepository = module.createDraftRepository()
            ProvisionChecks.checkNotNull(module.moduleConfig)
            Dispatchers.IO
            return MessagingCoordinator(jsonCodec, networkRepository, messageService, draftRepository)
        }
    }
}

/** The application context the module holds, read through its generated factory. */
val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
