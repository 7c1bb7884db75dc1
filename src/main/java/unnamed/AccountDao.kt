/*
 * Holds four untyped slots whose meaning is set by an integer variant chosen in the constructor,
 * and each method casts the slots to the types its own variant stored there. The network methods
 * turn their arguments into a parameter map and pass it through the QueryParamsBuilder. They pick
 * the REST call from the service in primary and run it on the HttpClient in secondary. Other
 * methods decrypt 3-D Secure challenge responses, dispatch queued calls to a thread pool, keep
 * fragment registries, chain tasks on an executor and check builder properties before building.
 * Calling a method on an instance whose variant stored other types in those slots typically ends
 * in a ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.Manifest
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.hilt.android.components.ViewModelComponent
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.Range
import androidx.camera.video.QualitySelector as QualityChooser
import androidx.camera.video.VideoSpec
import androidx.camera.video.internal.audio.AudioSettings
import android.util.Size
import android.util.Xml
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.OperatingSystem as OsDetails
import androidx.camera.core.DynamicRange as DynamicRangeInfo
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.StreamSpec
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JOSEObject
import com.nimbusds.jose.JWEHeader as EncryptionHeader
import com.nimbusds.jose.Payload as PayloadBytes
import com.nimbusds.jose.crypto.DirectDecrypter as KeyDecrypter
import com.stripe.android.stripe3ds2.security.MessageTransformer
import com.stripe.android.stripe3ds2.observability.ErrorReporter
import com.google.android.gms.tasks.Tasks
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestExecutor.Config as CreqExecutorConfig
import com.stripe.android.stripe3ds2.transactions.ChallengeRequestData
import com.stripe.android.stripe3ds2.transactions.ErrorData as ChallengeErrorData
import java.io.IOException
import java.io.InterruptedIOException
import java.security.Key
import java.text.ParseException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import javax.crypto.SecretKey
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.ralletix.model.business.AuthenticationRestResponse as EditResponse
import com.ralletix.model.business.Alerts as AlertSettings
import com.ralletix.model.business.AlertFrequency as AlertOption
import com.ralletix.model.business.AlertFrequency.Daily as DailyOption
import com.ralletix.model.business.AlertFrequency.Every2days as EveryTwoDaysOption
import com.ralletix.model.business.AlertFrequency.Instant as ImmediateOption
import com.ralletix.model.business.UpdateEmailRestResponse as EmailChangeResponse
import com.ralletix.model.business.UpdatePasswordRestResponse as PasswordChangeResponse
import com.ralletix.model.business.DeleteProfilePhotoRestResponse as PhotoDeleteResponse
import com.ralletix.model.business.LoginRestResponse as LoginResponse
import okhttp3.ResponseBody
import okhttp3.internal.threadFactory

/**
 * Shared holder whose four slots are interpreted according to [variant].
 */
class AccountDao : RootViewHolder, EventLogger, EventReceiver {

    /**
     * Chooses how the four slots are read and is fixed at construction. getRoot switches on it,
     * and stateHandle, application, owner and build test it against 21. Several constructors share
     * one value, such as 26 for both service kinds of the account calls.
     */
    @JvmField
    val variant: Int

    /**
     * First slot. It holds the REST service for the network variants, the executor for variant 20,
     * the session arguments for variant 22 and the added-fragment list for variant 29. In the
     * dispatcher layout it holds the thread pool, which is created lazily.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot. It is usually the HttpClient. It is also the running-call deque of the
     * dispatcher, the tail task of variant 20, the active-fragment map of variant 29, the
     * dependency map of variant 24 and the cached flag of hasWakeLockPermission.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot. It is usually the QueryParamsBuilder. It is also the lock object for variants 11
     * and 20, the saved-state map of variant 29, a DoubleCheck provider for variant 22 and the
     * cached flag of hasPermission.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth slot. It holds the filter adapter, DAO or config of the network variants, the
     * ready-call deque of the dispatcher and the wait latch of variant 11 while restoreState runs.
     * For the builder methods it holds the last required property.
     */
    @JvmField
    var quaternary: Any? = null

    /** The challenge executor's (variant 15) response counter; counters are checked as in live mode. */
    private val acsCounters by lazy { AcsCounters(isLiveMode = true) }

    /**
     * Leaves the other three slots null, so the builder-style methods report them as missing until
     * they are assigned through the public fields.
     */
    constructor(variant: Int, primary: Any?) {
        this.variant = variant
        this.primary = primary
    }

    /**
     * Fills every slot in the order the builder methods read them. For example, buildProcessInfo
     * expects name, default flag, pid and importance in slots one to four.
     */
    constructor(variant: Int, primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?) {
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }

    /**
     * Only the variant is recorded. All four slots stay null, so the setters stateHandle,
     * application and owner can fill them one at a time.
     */
    constructor(variant: Int, flag: Boolean) {
        this.variant = variant
    }

    /**
     * Variant 13 keeps the two filter adapters and the offered and wanted providers in slot order.
     */
    internal constructor(
        filtersToParamsAdapter: FiltersToParamsAdapter2,
        paramsToFiltersAdapter: ParamsToFiltersAdapter2,
        filterOfferedMainProvider: FilterOfferedMainProvider,
        filterWantedMainProvider: FilterWantedMainProvider
    ) {
        variant = 13
        primary = filtersToParamsAdapter
        secondary = paramsToFiltersAdapter
        tertiary = filterOfferedMainProvider
        quaternary = filterWantedMainProvider
    }

    /**
     * Variant 12 layout used by fetchBlogs. The blog service issues the request, the HttpClient
     * runs it and the LocalBlogsDao's JSON parser serializes the result for storage.
     */
    constructor(
        blogRestService: BlogRestService,
        httpClient: HttpClient,
        blogXmlParser: ApiAdapter,
        localBlogsDao: LocalBlogsDao
    ) {
        variant = 12
        primary = blogRestService
        secondary = httpClient
        tertiary = blogXmlParser
        quaternary = localBlogsDao
    }

    /**
     * Variant 18 layout used by saveNote. Unlike the account layouts, saveNote reads the
     * new-conversation service from secondary, the HttpClient from tertiary and the builder from
     * quaternary.
     */
    constructor(
        conversationRestService: ConversationRestService,
        newConversationRestService: NewConversationRestService,
        httpClient: HttpClient,
        queryParamsBuilder: QueryParamsBuilder
    ) {
        variant = 18
        primary = conversationRestService
        secondary = newConversationRestService
        tertiary = httpClient
        quaternary = queryParamsBuilder
    }

    /**
     * Variant 3 layout for the advert searches. fetchFilteredPage and fetchFilteredList read the
     * FiltersToParamsAdapter from quaternary, and all four advert calls use the builder in
     * tertiary.
     */
    constructor(
        advertRestService: AdvertRestService,
        httpClient: HttpClient,
        queryParamsBuilder: QueryParamsBuilder,
        filtersToParamsAdapter: FiltersToParamsAdapter
    ) {
        variant = 3
        primary = advertRestService
        secondary = httpClient
        tertiary = queryParamsBuilder
        quaternary = filtersToParamsAdapter
    }

    /**
     * Variant 15 layout for decryptChallengeResponse, which takes the content key from secondary.
     */
    constructor(
        messageTransformer: MessageTransformer,
        secretKey: SecretKey,
        errorReporter: ErrorReporter,
        creqExecutorConfig: CreqExecutorConfig
    ) {
        variant = 15
        primary = messageTransformer
        secondary = secretKey
        tertiary = errorReporter
        quaternary = creqExecutorConfig
    }

    /**
     * Variant 26 with AccountRestService. The account methods detect this service with a safe cast
     * and otherwise fall back to FlatshareApi, so both service kinds share one variant number.
     */
    constructor(
        accountRestService: AccountRestService,
        httpClient: HttpClient,
        queryParamsBuilder: QueryParamsBuilder,
        conversionDao: ConversionDao
    ) {
        variant = 26
        primary = accountRestService
        secondary = httpClient
        tertiary = queryParamsBuilder
        quaternary = conversionDao
    }

    /**
     * Variant 26 with FlatshareApi in primary, so every account method takes its FlatshareApi
     * branch.
     */
    constructor(
        flatshareApi: FlatshareApi,
        httpClient: HttpClient,
        queryParamsBuilder: RequestFactory,
        configHolder: ConfigHolder
    ) {
        variant = 26
        primary = flatshareApi
        secondary = httpClient
        tertiary = queryParamsBuilder
        quaternary = configHolder
    }

    /**
     * Same layout as the one above, but with the draft-advert state DAO in quaternary.
     */
    constructor(
        flatshareApi: FlatshareApi,
        httpClient: HttpClient,
        queryParamsBuilder: RequestFactory,
        stateDao: DraftAdvertStateDao
    ) {
        variant = 26
        primary = flatshareApi
        secondary = httpClient
        tertiary = queryParamsBuilder
        quaternary = stateDao
    }

    /**
     * Variant 1 layout with the alerts ApiAdapter in quaternary. The account and alert methods
     * read only the first three slots.
     */
    constructor(
        accountRestService: AccountRestService,
        httpClient: HttpClient,
        queryParamsBuilder: QueryParamsBuilder,
        alertsApiAdapter: ApiAdapter
    ) {
        variant = 1
        primary = accountRestService
        secondary = httpClient
        tertiary = queryParamsBuilder
        quaternary = alertsApiAdapter
    }

    /**
     * Variant 11 for restoreState. tertiary gets a fresh private lock so that restores run one at
     * a time, and secondary holds the unit for the 500-unit wait.
     */
    constructor(logger: BaseEventLogger, unit: TimeUnit) {
        variant = 11
        tertiary = Any()
        primary = logger
        secondary = unit
    }

    /**
     * Variant 20 is a serial task chain. The tail starts as an already completed task, so the
     * first submitted callable can start at once, and tertiary is the lock used when swapping the
     * tail. The constructor then posts a runnable built from this instance to the executor
     * immediately, so the executor must already accept work.
     */
    constructor(executor: Executor) {
        variant = 20
        secondary = Tasks.forResult(null)
        tertiary = Any()
        quaternary = ThreadLocal<Any>()
        primary = executor
        executor.execute(SwitchRunnable(10, this))
    }

    constructor(
        adapter: ApiAdapter,
        module: AppModule,
        application: Application,
        config: LaunchConfig,
        handle: StateHandle,
        args: SessionArgs
    ) {
        variant = 22
        primary = args
        secondary = application
        val factory = InstanceFactory(adapter, 1)
        // Variant 22 for createSession. Both providers are wrapped in DoubleCheck, so each
        // dependency is created on the first get() and the same instance is returned afterwards.
        tertiary = DoubleCheck.provider(ProviderAdapter(factory, 4))
        val dependency = DaggerChecks.defaultDependency
        val dependencyFactory = DependencyFactory(module, dependency, 0)
        quaternary = DoubleCheck.provider(ProviderAdapter(dependencyFactory, 4))
    }

    /**
     * Builds one of the container layouts chosen by kind. Kinds without a branch get three null
     * slots and an empty deque in quaternary.
     */
    constructor(kind: Int) {
        variant = kind
        when (kind) {
            // Layout 16 starts with an empty list in tertiary and the other slots cleared.
            16 -> {
                secondary = null
                tertiary = ArrayList<Any?>()
                quaternary = null
                primary = ""
            }
            // Layout 24 serves topologicalVisit, which reads each node's dependencies from the
            // GraphMap in secondary.
            24 -> {
                primary = NodePool(10)
                secondary = GraphMap()
                tertiary = ArrayList<Any?>()
                quaternary = HashSet<Any?>()
            }
            // Layout 25 is the call dispatcher. quaternary holds ready calls, secondary holds
            // running calls (capped at 64 by promoteCalls) and tertiary holds a third queue whose
            // size promoteCalls reads. primary stays null until getExecutor creates the pool.
            25 -> {
                quaternary = ArrayDeque<Any?>()
                secondary = ArrayDeque<Any?>()
                tertiary = ArrayDeque<Any?>()
            }
            // Layout 29 is a fragment store. primary lists added fragments, secondary maps each
            // fragment's who to its holder, and tertiary maps keys to saved Bundles.
            29 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
                tertiary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = null
                secondary = null
                tertiary = null
                quaternary = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * Decrypts a compact JWE challenge response with the shared secret key and returns its JSON
     * payload, enforcing the ACS-to-SDK message counter. The counter lives in acsCounters, so each
     * instance counts its own responses and responses must arrive in order. A response whose
     * acsCounterAtoS differs from the expected value is rejected with a data-decryption-failure
     * error.
     */
    fun decryptChallengeResponse(message: String): JSONObject {
        val transformer = primary as MessageTransformer
        val secretKey: Key = secondary as SecretKey
        val defaultTransformer = acsCounters
        val parts = JOSEObject.split(message)
        // Compact serialization is the header, encrypted key, IV, ciphertext and authentication
        // tag, separated by dots. Any other part count is a ParseException, raised before anything
        // is decoded.
        if (parts.size != 5) {
            throw ParseException("Unexpected number of Base64URL parts, must be five", 0)
        }
        val headerPart = parts[0]
        val encryptedKeyPart = parts[1]
        val ivPart = parts[2]
        val cipherTextPart = parts[3]
        val authTagPart = parts[4]
        val encrypted = EncryptedMessage()
        if (headerPart == null) {
            throw IllegalArgumentException("The first part must not be null")
        }
        try {
            encrypted.header = EncryptionHeader.parse(headerPart)
        } catch (e: ParseException) {
            val text = "Invalid JWE header: " + e.message
            throw ParseException(text, 0)
        }
        // Empty optional parts become null, so the decrypter receives null instead of an empty
        // value for a missing key, IV or tag.
        encrypted.encryptedKey = if (encryptedKeyPart != null && !encryptedKeyPart.toString().isEmpty()) encryptedKeyPart else null
        encrypted.iv = if (ivPart != null && !ivPart.toString().isEmpty()) ivPart else null
        if (cipherTextPart == null) {
            throw IllegalArgumentException("The fourth part must not be null")
        }
        encrypted.cipherText = cipherTextPart
        encrypted.authTag = if (authTagPart != null && !authTagPart.toString().isEmpty()) authTagPart else null
        // State 2 marks the object as still encrypted, which the check inside the synchronized
        // block requires. The state becomes 3 once the payload is set.
        encrypted.state = 2

        val encryptionMethod = encrypted.header.encryptionMethod
        var encoded = secretKey.encoded
        val trimmed = EncryptionMethod.A128CBC_HS256
        // This method only uses the trailing part of the key, sized to its bit length
        if (trimmed === encryptionMethod) {
            // A128CBC-HS256 needs a 256-bit content key, so a longer key keeps only its last 32
            // bytes. For example, a 64-byte key yields bytes 32 to 63. Other methods use the key
            // whole.
            encoded = Arrays.copyOfRange(encoded, encoded.size - trimmed.cekBitLength() / 8, encoded.size)
        }
        val decrypter = KeyDecrypter(encoded)
        synchronized(encrypted) {
            if (encrypted.state != 2) {
                throw IllegalStateException("The JWE object must be in an encrypted state")
            }
            try {
                val bytes = decrypter.decrypt(
                    encrypted.header,
                    encrypted.encryptedKey,
                    encrypted.iv,
                    encrypted.cipherText,
                    encrypted.authTag
                )
                encrypted.payload = PayloadBytes(bytes)
            } catch (e: JOSEException) {
                // JOSE failures pass through unchanged, and any other exception from decryption is
                // wrapped, so callers only need to handle JOSEException.
                throw e
            } catch (e: Exception) {
                throw JOSEException(e.message, e)
            }
            encrypted.state = 3
        }
        // The decrypted bytes are read as text and parsed as one JSON object. A payload that is
        // not an object throws from JSONObject.
        val jsonObject = JSONObject((encrypted.payload as PayloadBytes).toString())
        // In live mode the counter field is mandatory and must parse as a signed byte. For
        // example, "5" is accepted, while "200" or "x" fail toByte and are reported as an invalid
        // format.
        if (defaultTransformer.isLiveMode) {
            if (!jsonObject.has("acsCounterAtoS")) {
                throw ParseErrors.requiredFieldMissing("acsCounterAtoS")
            }
            val parsed = runCatching {
                jsonObject.getString("acsCounterAtoS").toByte()
            }
            if (parsed.exceptionOrNull() != null) {
                throw ParseErrors.invalidFieldFormat("acsCounterAtoS")
            }
            val byteValue: Byte = parsed.getOrThrow()
            if (defaultTransformer.counterAcsToSdk != byteValue) {
                throw ChallengeParseError(
                    ProtocolErrors.DataDecryptionFailure,
                    "Counters are not equal. SDK counter: " + defaultTransformer.counterAcsToSdk.toInt() +
                        ", ACS counter: " + byteValue.toInt()
                )
            }
        }
        // The expected counter advances after every successful decryption, whether or not live
        // mode checked it. Byte arithmetic wraps, so 127 becomes -128 and later -1 becomes 0.
        // Reaching 0 throws instead of returning the payload.
        defaultTransformer.counterAcsToSdk++
        if (defaultTransformer.counterAcsToSdk == 0.toByte()) {
            throw IllegalArgumentException("ACS to SDK counter is zero")
        }
        return jsonObject
    }

    /**
     * Runs the account request built with the builder's mode 3 and no extra parameters, and
     * discards the reply. fetchAlerts sends the same request but returns the reply.
     */
    fun sendDefaultRequest() {
        val params = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, null, 3)
        // The safe cast picks AccountRestService.fetchAccount when primary holds one. Otherwise
        // primary must be a FlatshareApi, and updateMyDetails is used.
        val call = (primary as? AccountRestService)?.fetchAccount(params) ?: (primary as FlatshareApi).updateMyDetails(params)
        (secondary as HttpClient).execute(call)
    }

    /** The account details, with the email preferences, as the default request fetches them. */
    fun fetchAlerts(): EditResponse {
        val params = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, null, 3)
        val call = (primary as? AccountRestService)?.fetchAccount(params) ?: (primary as FlatshareApi).updateMyDetails(params)
        return (secondary as HttpClient).execute(call)
    }

    /**
     * Checks ACCESS_NETWORK_STATE once and caches the answer in tertiary, where null means not yet
     * checked. Later calls return the cached value even if the grant changes. tertiary must hold
     * null or a Boolean on the first call.
     */
    fun hasPermission(context: Context): Boolean {
        if ((tertiary as Boolean?) == null) {
            tertiary = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        }
        if (!(tertiary as Boolean)) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        }
        return tertiary as Boolean
    }

    /**
     * Caches the same way as hasPermission, but for WAKE_LOCK and in secondary.
     */
    fun hasWakeLockPermission(context: Context): Boolean {
        if ((secondary as Boolean?) == null) {
            secondary = context.checkCallingOrSelfPermission(Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED
        }
        if (!(secondary as Boolean)) {
            Log.isLoggable("FirebaseMessaging", Log.DEBUG)
        }
        return secondary as Boolean
    }

    /**
     * Registers a fragment's holder under the fragment's who. If a non-null holder is already
     * stored for that key, the call is ignored, so the first registration wins. A key cleared to
     * null by removeActiveFragment can be registered again.
     */
    fun addActiveFragment(holder: FragmentStateHolder) {
        val fragment = holder.fragment
        val who = fragment.who
        val active = secondary as HashMap<String, FragmentStateHolder?>
        if (active[who] != null) {
            return
        }
        active[fragment.who] = holder
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString()
        }
    }

    /**
     * Drops a holder from the active map. A retained fragment is first removed from the
     * RetainedFragmentsModel in quaternary, and that happens even when the map check below returns
     * early.
     */
    fun removeActiveFragment(holder: FragmentStateHolder) {
        val fragment = holder.fragment
        if (fragment.retainInstance) {
            (quaternary as RetainedFragmentsModel).removeRetained(fragment)
        }
        val active = secondary as HashMap<String, FragmentStateHolder?>
        // Compares by identity, so a different holder stored for the same who is left in place.
        if (active[fragment.who] !== holder) {
            return
        }
        // The key is kept with a null value instead of being removed. getFragments later reports a
        // null for it, and addActiveFragment treats the key as free.
        if (active.put(fragment.who, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", 2)) {
            fragment.toString()
        }
    }

    /**
     * Searches offered adverts. The filter parameters come first, then offset and max_per_page.
     * With a shortlist query, its record is merged on top and overrides equal keys. For example,
     * offset 20 and maxPerPage 10 give offset=20, max_per_page=10 and filter=shortlist, plus the
     * sort and context fields.
     */
    fun fetchFilteredPage(offset: Int, maxPerPage: Int, filters: SearchFilters, query: ShortlistQuery?): AdvertSearchResult {
        val params = (quaternary as FiltersToParamsAdapter).toParameters(filters)
        params.putInt(offset, "offset")
        params.putInt(maxPerPage, "max_per_page")
        // Null-valued parameters are dropped, and the result is copied into a mutable map so the
        // shortlist fields can be added.
        val map = params.toNonNullMap().toMutableMap()
        if (query != null) {
            map.putAll(buildRequestRecord(offset, maxPerPage, query))
        }
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as AdvertRestService).searchOfferedAdverts(sorted)
        return (secondary as HttpClient).execute(call) as AdvertSearchResult
    }

    /**
     * Requests only the first page of a user's offered adverts, sized by maxPerPage.
     */
    fun fetchUserPage(maxPerPage: Int, userId: String): UserAdverts {
        val map = mapOf(
            "user_id" to userId,
            "page" to 1.toString(),
            "max_per_page" to maxPerPage.toString()
        )
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as AdvertRestService).getUserOfferedAdverts(sorted)
        return (secondary as HttpClient).execute(call) as UserAdverts
    }

    /**
     * Moves calls from the ready deque in quaternary to the running deque in secondary and starts
     * them. Under the instance lock it walks the ready calls in order. It stops once 64 are
     * running and skips, rather than stops at, any call whose host already has 5 running. The
     * chosen calls are started outside the lock, so callbacks and executor work never run while it
     * is held.
     */
    fun promoteCalls() {
        val executable = ArrayList<QueuedCall>()
        synchronized(this) {
            val iterator = (quaternary as ArrayDeque<QueuedCall>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                if ((secondary as ArrayDeque<QueuedCall>).size >= 64) {
                    break
                }
                // The per-host count is raised here, under the lock, and every path that gives up
                // a call lowers it again, directly or through finished. For example, a host with 4
                // running calls gets one more, and its next ready call waits.
                if (call.hostCallCount.get() < 5) {
                    iterator.remove()
                    call.hostCallCount.incrementAndGet()
                    executable.add(call)
                    (secondary as ArrayDeque<QueuedCall>).add(call)
                }
            }
            synchronized(this) {
                (secondary as ArrayDeque<*>).size
                (tertiary as ArrayDeque<*>).size
            }
        }
        // On a shut-down pool every promoted call is undone: its count is lowered, it is removed
        // from running, cancelled and failed with an InterruptedIOException that has no cause.
        val shutdown = (getExecutor() as ThreadPoolExecutor).isShutdown
        if (shutdown) {
            val size = executable.size
            for (i in 0 until size) {
                val call = executable[i]
                call.hostCallCount.decrementAndGet()
                synchronized(this) {
                    (secondary as ArrayDeque<QueuedCall>).remove(call)
                }
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(null)
                val networkCall = call.call
                networkCall.cancel()
                call.callback.onFailure(networkCall, ioException)
            }
        } else {
            val size = executable.size
            for (i in 0 until size) {
                val call = executable[i]
                val service = getExecutor()
                val networkCall = call.call
                try {
                    try {
                        (service as ThreadPoolExecutor).execute(call)
                        // A call that starts stays in the running deque, and continue skips the
                        // finished call below.
                        continue
                    } catch (e: RejectedExecutionException) {
                        // A rejected call is cancelled and failed with the rejection as its cause.
                        // It then falls through to finished, which lowers its host count, removes
                        // it from running and starts another promotion pass.
                        val ioException = InterruptedIOException("executor rejected")
                        ioException.initCause(e)
                        val rejectedCall = call.call
                        rejectedCall.cancel()
                        call.callback.onFailure(rejectedCall, ioException)
                    }
                } catch (e: Throwable) {
                    // Any other throwable still releases the call's slot before propagating.
                    finished(call)
                    throw e
                }
                finished(call)
            }
        }
    }

    /**
     * Saves a conversation note for a thread and returns the reply's success flag. This layout
     * reads the service from secondary, the client from tertiary and the builder from quaternary.
     */
    fun saveNote(threadId: String, notes: String): Boolean {
        val map = mapOf(
            "action" to "save_note",
            "thread_id" to threadId,
            "conversation_note" to notes
        )
        val sorted = QueryParamsBuilder.build(quaternary as QueryParamsBuilder, map, 2)
        val call = (secondary as NewConversationRestService).saveNote(sorted)
        return ((tertiary as HttpClient).execute(call) as SaveNoteResponse).isSuccessful()
    }

    /**
     * Builder setter for the state handle. Both branches do the same thing, and returning this
     * lets stateHandle, application and owner be chained before build.
     */
    fun stateHandle(handle: StateHandle?): AccountDao {
        when (variant) {
            21 -> {
                tertiary = handle
                return this
            }
            else -> {
                tertiary = handle
                return this
            }
        }
    }

    /**
     * With a bundle, stores it under key and returns the previous one. With null, removes the key
     * and returns what was removed. A null result means nothing was stored there.
     */
    fun setSavedState(key: String, bundle: Bundle?): Bundle? {
        val states = tertiary as HashMap<String, Bundle>
        if (bundle != null) {
            return states.put(key, bundle)
        }
        return states.remove(key)
    }

    /**
     * Logs in with a form that leaves out any null argument. page_joined_from carries the source's
     * value, and a fixed client version and remember_me=Y are always added.
     */
    fun login(email: String?, password: String?, source: SourcePage?): LoginResponse {
        val params = buildMap {
            if (email != null) {
                put("email", email)
            }
            if (password != null) {
                put("password", password)
            }
            if (source != null) {
                put("page_joined_from", source.value as String)
            }
            put("my_version", "2.67.3000")
            put("remember_me", "Y")
        }
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, params, 2)
        val call = (primary as FlatshareApi).logon(sorted)
        return (secondary as HttpClient).execute(call) as LoginResponse
    }

    /**
     * Assembles a SessionViewModel from the variant-22 slots. Each provider is read twice, and
     * through DoubleCheck both reads return the same coroutine context and the same event
     * reporter. The two ArgsSupplier objects wrap the same arguments but are separate instances.
     */
    fun createSession(): SessionViewModel {
        val application = secondary as Application
        Preconditions.checkNotNull(application)
        val args = primary as SessionArgs
        val argsSupplier = ArgsSupplier(11, args)
        val context = (tertiary as javax.inject.Provider<*>).get() as CoroutineContext
        val workContext = WorkContext.DEFAULT
        Preconditions.checkNotNull(workContext)
        Preconditions.checkNotNull(application)
        val helperArgs = ArgsSupplier(11, args)
        Preconditions.checkNotNull(workContext)
        val helper = SessionHelper(application, helperArgs, workContext)
        val reporter = (quaternary as javax.inject.Provider<*>).get() as EventReporter
        val trackerContext = (tertiary as javax.inject.Provider<*>).get() as CoroutineContext
        val tracker = EventTracker(reporter, trackerContext)
        val sessionReporter = (quaternary as javax.inject.Provider<*>).get() as EventReporter
        return SessionViewModel(application, argsSupplier, context, workContext, helper, tracker, sessionReporter)
    }

    /**
     * Queues callable to run on the executor after every earlier submission. It chains onto the
     * current tail task and makes the new tail a further continuation of this task, so the next
     * submission waits for this one. The lock on tertiary makes reading and replacing the tail
     * atomic across threads. The returned task carries this callable's own result.
     */
    fun submitTask(callable: Callable<*>): Task {
        synchronized(tertiary!!) {
            val task = (secondary as Task).continueWith(primary as Executor, CallableContinuation(25, callable))
            val discarder = ResultDiscarder(19)
            secondary = task.continueWith(primary as Executor, discarder)
            return task
        }
    }

    /**
     * Works like submitTask, but the callable yields a task. continueWithTask waits for that inner
     * task, so the chain moves on only when the inner work completes.
     */
    fun submitTaskAsync(callable: Callable<*>): Task {
        synchronized(tertiary!!) {
            val task = (secondary as Task).continueWithTask(primary as Executor, CallableContinuation(25, callable) as com.google.android.gms.tasks.Continuation<Any?, com.google.android.gms.tasks.Task<Any?>>)
            val discarder = ResultDiscarder(19)
            secondary = task.continueWith(primary as Executor, discarder)
            return task
        }
    }

    /**
     * Turns alert settings into one email_preferences edit. Each category adds only the fields
     * whose email or push part is non-null, in a fixed order, and a null category adds nothing.
     * Email switches map to Y or N or to a frequency word, and push switches map through
     * ApiAdapter.toPushValue. The request goes to editAlerts or, for FlatshareApi, to
     * updateMyDetailsPreferences.
     */
    fun updateAlerts(alerts: AlertSettings): EditResponse {
        val map = mapOf("edit" to "email_preferences")
        val fields = LinkedHashMap<String, String>()

        val accountInfo = alerts.accountInfo
        val accountPush = accountInfo?.push
        val accountMap = if (accountPush != null) {
            mapOf("account_info_push" to ApiAdapter.toPushValue(accountPush.on))
        } else {
            null
        }
        if (accountMap != null) {
            fields.putAll(accountMap)
        }

        val no = "N"
        val tipsAndPromos = alerts.advicePromosTips
        val tipsMap: MutableMap<String, String>?
        if (tipsAndPromos == null) {
            tipsMap = null
        } else {
            tipsMap = LinkedHashMap()
            val email = tipsAndPromos.email
            if (email != null) {
                tipsMap["emailtipsandpromotions"] = if (email.on) "Y" else "N"
            }
            val push = tipsAndPromos.push
            if (push != null) {
                tipsMap["tips_and_promos_push"] = ApiAdapter.toPushValue(push.on)
            }
        }
        if (tipsMap != null) {
            fields.putAll(tipsMap)
        }

        val liveRentFree = alerts.liveRentFree
        val liveRentFreePush = liveRentFree?.push
        val liveRentFreeMap = if (liveRentFreePush != null) {
            mapOf("live_rent_free_push" to ApiAdapter.toPushValue(liveRentFreePush.on))
        } else {
            null
        }
        if (liveRentFreeMap != null) {
            fields.putAll(liveRentFreeMap)
        }

        val newInterest = alerts.newInterests
        val interestMap: MutableMap<String, String>?
        if (newInterest == null) {
            interestMap = null
        } else {
            interestMap = LinkedHashMap()
            val email = newInterest.email
            if (email != null) {
                interestMap["new_interest_email"] = ApiAdapter.toPushValue(email.on)
            }
            val push = newInterest.push
            if (push != null) {
                interestMap["new_interest_push"] = ApiAdapter.toPushValue(push.on)
            }
        }
        if (interestMap != null) {
            fields.putAll(interestMap)
        }

        val matchingAds = alerts.matchingAdverts
        val matchingEmail = matchingAds?.email
        val matchingPush = matchingAds?.push
        val never = "NEVER"
        val matchingMap: MutableMap<String, String>?
        if (matchingEmail == null && matchingPush == null) {
            matchingMap = null
        } else {
            // Instant and daily are read separately from the frequency list. For email [Instant
            // on, Daily off] this sends emailnotify_justin=Y and emailnotify=N. A missing
            // frequency list gives null, and the field is left out.
            val emailInstant = matchingEmail?.frequency?.any { it is ImmediateOption && it.on }
            val emailDaily = matchingEmail?.frequency?.any { it is DailyOption && it.on }
            val pushInstant = matchingPush?.frequency?.any { it is ImmediateOption && it.on }
            val pushDaily = matchingPush?.frequency?.any { it is DailyOption && it.on }
            matchingMap = LinkedHashMap()
            if (emailInstant != null) {
                matchingMap["emailnotify_justin"] = if (emailInstant) "Y" else "N"
            }
            if (emailDaily != null) {
                matchingMap["emailnotify"] = if (emailDaily) "Y" else "N"
            }
            if (pushInstant != null) {
                matchingMap["matching_ads_instant_push"] = ApiAdapter.toPushValue(pushInstant)
            }
            if (pushDaily != null) {
                // Daily matching push is sent as EVERY_DAY or NEVER instead of as a push value.
                matchingMap["matching_ads_push"] = if (pushDaily) "EVERY_DAY" else "NEVER"
            }
        }
        if (matchingMap != null) {
            fields.putAll(matchingMap)
        }

        val newMessages = alerts.newMessages
        val messagesMap: MutableMap<String, String>?
        if (newMessages == null) {
            messagesMap = null
        } else {
            val email = newMessages.email
            val frequency: String?
            if (email != null) {
                val options = email.frequency
                // New-message email takes the first option that is on, so [Daily on, Instant on]
                // sends EVERY_DAY. No option on, or a missing list, sends NEVER.
                val selected = if (options != null) {
                    options.firstOrNull { (it as AlertOption).on } as AlertOption?
                } else {
                    null
                }
                frequency = when (selected) {
                    is ImmediateOption -> "IMMEDIATELY"
                    is DailyOption -> "EVERY_DAY"
                    is EveryTwoDaysOption -> "EVERY_2_DAYS"
                    else -> "NEVER"
                }
            } else {
                frequency = null
            }
            messagesMap = LinkedHashMap()
            if (frequency != null) {
                messagesMap["new_message_email"] = frequency
            }
            val push = newMessages.push
            if (push != null) {
                messagesMap["new_message_push"] = ApiAdapter.toPushValue(push.on)
            }
        }
        if (messagesMap != null) {
            fields.putAll(messagesMap)
        }

        val savedSearches = alerts.savedSearches
        val savedPush = savedSearches?.push
        val savedMap: MutableMap<String, String>?
        if (savedPush != null) {
            val options = savedPush.frequency
            val instant = options?.any { it is ImmediateOption && it.on }
            val daily = options?.any { it is DailyOption && it.on }
            savedMap = LinkedHashMap()
            if (instant != null) {
                savedMap["saved_search_instant_push"] = ApiAdapter.toPushValue(instant)
            }
            if (daily != null) {
                savedMap["saved_search_push"] = if (daily) "EVERY_DAY" else "NEVER"
            }
        } else {
            savedMap = null
        }
        if (savedMap != null) {
            fields.putAll(savedMap)
        }

        val newsBlogs = alerts.blogs
        val newsBlogsPush = newsBlogs?.push
        val newsBlogsMap = if (newsBlogsPush != null) {
            mapOf("news_blogs_push" to ApiAdapter.toPushValue(newsBlogsPush.on))
        } else {
            null
        }
        if (newsBlogsMap != null) {
            fields.putAll(newsBlogsMap)
        }

        val newsletters = alerts.news
        val newslettersEmail = newsletters?.email
        val newslettersMap = if (newslettersEmail != null) {
            mapOf("emailnewsletters" to if (newslettersEmail.on) "Y" else "N")
        } else {
            null
        }
        if (newslettersMap != null) {
            fields.putAll(newslettersMap)
        }

        val speedFlatmating = alerts.speedFlatmating
        val speedMap: MutableMap<String, String>?
        if (speedFlatmating == null) {
            speedMap = null
        } else {
            speedMap = LinkedHashMap()
            val email = speedFlatmating.email
            if (email != null) {
                speedMap["emailspeedflatmating"] = if (email.on) "Y" else no
            }
            val push = speedFlatmating.push
            if (push != null) {
                speedMap["speed_flatmating_push"] = ApiAdapter.toPushValue(push.on)
            }
        }
        if (speedMap != null) {
            fields.putAll(speedMap)
        }

        val viewings = alerts.viewings
        val viewingsMap: MutableMap<String, String>?
        if (viewings == null) {
            viewingsMap = null
        } else {
            viewingsMap = LinkedHashMap()
            val email = viewings.email
            if (email != null) {
                // Viewing email is an on/off switch but is sent as a frequency, EVERY_DAY or
                // NEVER.
                viewingsMap["new_viewing_email"] = if (email.on) "EVERY_DAY" else never
            }
            val push = viewings.push
            if (push != null) {
                viewingsMap["viewings_push"] = ApiAdapter.toPushValue(push.on)
            }
        }
        if (viewingsMap != null) {
            fields.putAll(viewingsMap)
        }

        // The edit marker comes first. No category key equals edit, so the plus keeps every field.
        val merged = map + fields
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, merged, 2)
        val call = (primary as? AccountRestService)?.editAlerts(sorted) ?: (primary as FlatshareApi).updateMyDetailsPreferences(sorted)
        return (secondary as HttpClient).execute(call) as EditResponse
    }

    /**
     * Changes the company name, sending the current password and the old name along with the new
     * one. FlatshareApi receives the same fields through updateMyDetailsAddress.
     */
    fun updateCompanyName(password: String, oldCompanyName: String, newCompanyName: String): EditResponse {
        val map = mapOf(
            "original_company_name" to oldCompanyName,
            "company_name" to newCompanyName,
            "edit" to "company_name",
            "password_confirm" to password
        )
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as? AccountRestService)?.editCompanyName(sorted) ?: (primary as FlatshareApi).updateMyDetailsAddress(sorted)
        return (secondary as HttpClient).execute(call) as EditResponse
    }

    fun updateName(firstName: String, lastName: String): EditResponse {
        val map = mapOf("edit" to "name", "first_name" to firstName, "last_name" to lastName)
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as? AccountRestService)?.editName(sorted) ?: (primary as FlatshareApi).updateMyDetails(sorted)
        return (secondary as HttpClient).execute(call) as EditResponse
    }

    /**
     * Sends the new email twice as the confirmation pair, and the current password as
     * password_confirm.
     */
    fun updateEmail(password: String, email: String): EmailChangeResponse {
        val map = mapOf(
            "email" to email,
            "email_again" to email,
            "edit" to "email",
            "password_confirm" to password
        )
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val service = primary as? AccountRestService
        if (service == null) {
            // FlatshareApi reads the email edit's reply as the account reply; its fields are the same.
            val reply = (secondary as HttpClient).execute((primary as FlatshareApi).updateMyDetailsContact(sorted))
            return EmailChangeResponse(reply.responseId, reply.errorId, reply.session)
        }
        val call = service.editEmail(sorted)
        return (secondary as HttpClient).execute(call) as EmailChangeResponse
    }

    /**
     * The new password goes in both password and password_again, and password_confirm carries the
     * current password passed as password.
     */
    fun updatePassword(password: String, newPassword: String): PasswordChangeResponse {
        val map = mapOf(
            "edit" to "password",
            "password" to newPassword,
            "password_again" to newPassword,
            "password_confirm" to password
        )
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as? AccountRestService)?.editPassword(sorted) ?: (primary as FlatshareApi).updateMyDetailsSettings(sorted)
        return (secondary as HttpClient).execute(call) as PasswordChangeResponse
    }

    /**
     * Sends the selected user types as one comma-joined list in the order have, looking, make. For
     * example, z and z3 true give haveashare,makeashare, and no flag set gives an empty value.
     */
    fun updateUserType(z: Boolean, z2: Boolean, z3: Boolean): EditResponse {
        val list = arrayListOf<String>()
        if (z) list.add("haveashare")
        if (z2) list.add("lookingforashare")
        if (z3) list.add("makeashare")

        val f = mapOf(
            "edit" to "usertype_new",
            "usertype_new" to list.joinToString(",")
        )
        val l = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, f, 2)
        val n = (primary as? AccountRestService)?.editUserType(l) ?: (primary as FlatshareApi).updateMyDetailsStatus(l)
        return (secondary as HttpClient).execute(n) as EditResponse
    }

    /**
     * Searches wanted adverts with the same filter, offset and max_per_page parameters as
     * fetchFilteredPage, but without shortlist fields.
     */
    fun fetchFilteredList(offset: Int, maxPerPage: Int, filters: SearchFilters): AdvertSearchResult {
        val params = (quaternary as FiltersToParamsAdapter).toParameters(filters)
        params.putInt(offset, "offset")
        params.putInt(maxPerPage, "max_per_page")
        val map = params.toNonNullMap()
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as AdvertRestService).searchWantedAdverts(sorted)
        return (secondary as HttpClient).execute(call) as AdvertSearchResult
    }

    /**
     * Asks for a single wanted advert of the user, from page 1.
     */
    fun fetchUserProfile(userId: String): UserAdverts {
        val map = mapOf(
            "user_id" to userId,
            "page" to 1.toString(),
            "max_per_page" to 1.toString()
        )
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as AdvertRestService).getUserWantedAdverts(sorted)
        return (secondary as HttpClient).execute(call) as UserAdverts
    }

    /**
     * Adds node to the added list and marks it added. The duplicate check uses equals and runs
     * before the list lock is taken; the lock guards only the add itself.
     */
    fun addFragment(node: FragmentNode) {
        val added = primary as ArrayList<FragmentNode>
        if (added.contains(node)) {
            throw IllegalStateException("Fragment already added: $node")
        }
        synchronized(added) {
            added.add(node)
        }
        node.added = true
    }

    /**
     * Builder setter for the application, which build reads and null-checks.
     */
    fun application(application: Application?): AccountDao {
        when (variant) {
            21 -> {
                quaternary = application
                return this
            }
            else -> {
                quaternary = application
                return this
            }
        }
    }

    /**
     * Builder setter for the owner, which build reads and null-checks.
     */
    fun owner(owner: ComponentOwner?): AccountDao {
        when (variant) {
            21 -> {
                secondary = owner
                return this
            }
            else -> {
                secondary = owner
                return this
            }
        }
    }

    /**
     * Validates the four audio slots in two passes. First, each null slot is named with a leading
     * space; for example, a null rate and format give "Missing required properties: sampleRate
     * audioFormat". Then the settings are built with capture and encode rate both set to
     * sampleRate. A source or format of -1, or a rate or channel count of zero or less, raises
     * IllegalArgumentException.
     */
    fun buildAudioSettings(): AudioSettings {
        val audioSource = primary as Int?
        var invalid = ""
        var missing = if (audioSource == null) " audioSource" else ""
        if ((secondary as Int?) == null) {
            missing = missing + " sampleRate"
        }
        if ((tertiary as Int?) == null) {
            missing = missing + " channelCount"
        }
        if ((quaternary as Int?) == null) {
            missing = missing + " audioFormat"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        val source = primary as Int
        val sampleRate = secondary as Int
        val channelCount = tertiary as Int
        val audioFormat = quaternary as Int
        val settings = AudioSettings.builder().setAudioSource(source).setCaptureSampleRate(sampleRate).setEncodeSampleRate(sampleRate).setChannelCount(channelCount).setAudioFormat(audioFormat).build()
        if (source == -1) {
            invalid = " audioSource"
        }
        if (sampleRate <= 0) {
            invalid = invalid + " sampleRate"
        }
        if (channelCount <= 0) {
            invalid = invalid + " channelCount"
        }
        if (audioFormat == -1) {
            invalid = invalid + " audioFormat"
        }
        if (invalid.isNotEmpty()) {
            throw IllegalArgumentException("Required settings missing or non-positive:" + invalid)
        }
        return settings
    }

    /**
     * Requires all four process slots. The ProcessDetails arguments come from tertiary (pid),
     * quaternary (importance), primary (name) and secondary (default flag).
     */
    fun buildProcessInfo(): ProcessDetails {
        var str = if ((primary as String?) == null) " processName" else ""
        if ((tertiary as Int?) == null) {
            str = "$str pid"
        }
        if ((quaternary as Int?) == null) {
            str = "$str importance"
        }
        if ((secondary as Boolean?) == null) {
            str = "$str defaultProcess"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return ProcessDetails(tertiary as Int, quaternary as Int, primary as String, secondary as Boolean)
    }

    /**
     * Requires the rollout variant in secondary, the key and value in primary and tertiary, and
     * the template version as a Long in quaternary.
     */
    fun buildRolloutAssignment(): RolloutAssignment {
        var str = if ((secondary as RolloutVariant?) == null) " rolloutVariant" else ""
        if ((primary as String?) == null) {
            str = "$str parameterKey"
        }
        if ((tertiary as String?) == null) {
            str = "$str parameterValue"
        }
        if ((quaternary as Long?) == null) {
            str = "$str templateVersion"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return RolloutAssignment(
            secondary as RolloutVariant,
            primary as String,
            tertiary as String,
            quaternary as Long
        )
    }

    /**
     * Checks the platform, version, build version and jailbroken flag before handing them to the
     * Crashlytics OS builder. The error message lists the missing ones in that order.
     */
    fun buildDeviceInfo(): OsDetails {
        var str = if ((tertiary as Int?) == null) " platform" else ""
        if ((primary as String?) == null) {
            str = "$str version"
        }
        if ((quaternary as String?) == null) {
            str = "$str buildVersion"
        }
        if ((secondary as Boolean?) == null) {
            str = "$str jailbroken"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return OsDetails.builder()
            .setPlatform(tertiary as Int)
            .setVersion(primary as String)
            .setBuildVersion(quaternary as String)
            .setJailbroken(secondary as Boolean)
            .build()
    }

    /**
     * Logs the bundle, then waits until the _ae event is seen or 500 units of the stored TimeUnit
     * pass. Under the tertiary lock a new latch is installed before logging, so onEventLogged can
     * count it down even when the event arrives during logEvent itself. An interrupt or the
     * timeout simply ends the wait. Clearing the latch afterwards turns later _ae events into
     * no-ops.
     */
    override fun restoreState(bundle: Bundle?) {
        synchronized(tertiary!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            quaternary = CountDownLatch(1)
            (primary as BaseEventLogger).logEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
            try {
                if ((quaternary as CountDownLatch).await(500, secondary as TimeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)
                }
            } catch (e: InterruptedException) {
            }
            quaternary = null
        }
    }

    /**
     * Resolution, dynamic range and expected frame rate range are required. The implementation
     * options in quaternary are applied only when present.
     */
    fun buildStreamSpec(): StreamSpec {
        var str = if ((primary as Size?) == null) " resolution" else ""
        if ((secondary as DynamicRangeInfo?) == null) {
            str = "$str dynamicRange"
        }
        if ((tertiary as Range<*>?) == null) {
            str = "$str expectedFrameRateRange"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        val builder = StreamSpec.builder(primary as Size)
            .setDynamicRange(secondary as DynamicRangeInfo)
            .setExpectedFrameRateRange(tertiary as Range<Int>)
        (quaternary as Config?)?.let { builder.setImplementationOptions(it) }
        return builder.build()
    }

    /**
     * All four slots must be set. The encode frame rate passed on is the range's upper bound, so
     * 24 to 30 gives 30, and the bitrate range is passed whole.
     */
    fun buildVideoSpec(): VideoSpec {
        var str = if ((primary as QualityChooser?) == null) " qualitySelector" else ""
        if ((secondary as Range<*>?) == null) {
            str = "$str frameRate"
        }
        if ((tertiary as Range<*>?) == null) {
            str = "$str bitrate"
        }
        if ((quaternary as Int?) == null) {
            str = "$str aspectRatio"
        }
        if (str.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$str")
        }
        return VideoSpec.builder().setQualitySelector(
            primary as QualityChooser).setEncodeFrameRate(
            (secondary as Range<Int>).upper).setBitrate(
            tertiary as Range<Int>).build().also {
            quaternary as Int
        }
    }

    /**
     * Requires the owner, state handle and application set through the setters, then creates the
     * component with primary as its parent, which is not checked. Variant 21 and the others differ
     * only in the last constructor argument.
     */
    fun build(): ViewModelComponent {
        when (variant) {
            21 -> {
                checkNotNull(secondary as ComponentOwner?) { "%s must be set".format(ComponentOwner::class.java.canonicalName) }
                checkNotNull(tertiary as StateHandle?) { "%s must be set".format(StateHandle::class.java.canonicalName) }
                checkNotNull(quaternary as Application?) { "%s must be set".format(Application::class.java.canonicalName) }
                val module = ComponentModule(26)
                val owner = secondary as ComponentOwner
                val handle = tertiary as StateHandle
                val application = quaternary as Application
                val parent = primary as ComponentParent
                return ComponentImpl(parent, module, owner, handle, application, 9)
            }
            else -> {
                checkNotNull(secondary as ComponentOwner?) { "%s must be set".format(ComponentOwner::class.java.canonicalName) }
                checkNotNull(tertiary as StateHandle?) { "%s must be set".format(StateHandle::class.java.canonicalName) }
                checkNotNull(quaternary as Application?) { "%s must be set".format(Application::class.java.canonicalName) }
                val module = ComponentModule(26)
                val owner = secondary as ComponentOwner
                val handle = tertiary as StateHandle
                val application = quaternary as Application
                val parent = primary as ComponentParent
                return ComponentImpl(parent, module, owner, handle, application, 10)
            }
        }
    }

    /**
     * Deletes a photo by id with function=delete. FlatshareApi sends the same fields through
     * uploadPhotos.
     */
    fun deletePhoto(photoId: String): PhotoDeleteResponse {
        val map = mapOf("function" to "delete", "photo_id" to photoId)
        val sorted = QueryParamsBuilder.build(tertiary as QueryParamsBuilder, map, 2)
        val call = (primary as? AccountRestService)?.deletePhoto(sorted) ?: (primary as FlatshareApi).uploadPhotos(sorted)
        return (secondary as HttpClient).execute(call) as PhotoDeleteResponse
    }

    /**
     * Returns primary as the root view, cast by variant. Variant 14 accepts any View, and unlisted
     * variants expect a ConstraintLayout.
     */
    override fun getRoot(): View {
        return when (variant) {
            2 -> primary as ConstraintLayout
            10 -> primary as LinearLayout
            14 -> primary as View
            19 -> primary as ConstraintLayout
            else -> primary as ConstraintLayout
        }
    }

    /** Depth-first visit that appends [node] after all of its dependencies. */
    fun topologicalVisit(node: Any?, result: ArrayList<Any?>, visited: HashSet<Any?>) {
        // A node already in result has been fully handled. A node still in visited is on the
        // current path, so meeting it again means a cycle. For example, if A needs B and B needs
        // C, result becomes C, B, A.
        if (result.contains(node)) return
        if (visited.contains(node)) throw RuntimeException("This graph contains cyclic dependencies")
        visited.add(node)
        val dependencies = (secondary as GraphMap).get(node) as ArrayList<*>?
        if (dependencies != null) {
            val size = dependencies.size
            for (i in 0 until size) {
                topologicalVisit(dependencies[i], result, visited)
            }
        }
        // Leaving the path here lets two nodes share a dependency, as in a diamond, without it
        // being taken for a cycle.
        visited.remove(node)
        result.add(node)
    }

    /**
     * Creates the dispatcher pool on first use, under the instance lock. With no core threads, no
     * upper limit and a SynchronousQueue, each task is handed to an idle thread or gets a new one.
     * Idle threads end after 60 seconds.
     */
    @Synchronized
    fun getExecutor(): ExecutorService {
        if ((primary as ThreadPoolExecutor?) == null) {
            val unit = TimeUnit.SECONDS
            val queue = SynchronousQueue<Runnable>()
            // The name works out to OkHttp Dispatcher: the package prefix and the Client suffix
            // are removed from okhttp3.OkHttpClient.
            val name = okhttp3.OkHttpClient::class.java.name.removePrefix("okhttp3.").removeSuffix("Client") + " Dispatcher"
            val factory = threadFactory(name, false)
            primary = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, factory)
        }
        return primary as ThreadPoolExecutor
    }

    /**
     * Looks up the active map by key, which addActiveFragment sets to the fragment's who. Returns
     * null for an unknown key or a cleared entry.
     */
    fun findFragmentByTag(str: String): FragmentNode? {
        val holder = (secondary as HashMap<String, FragmentStateHolder?>)[str]
        if (holder != null) {
            return holder.fragment
        }
        return null
    }

    /**
     * Counts down only while restoreState has a latch installed, and only for the _ae event; other
     * events are ignored.
     */
    override fun onEventLogged(str: String, bundle: Bundle?) {
        val countDownLatch = quaternary as CountDownLatch? ?: return
        if ("_ae" == str) {
            countDownLatch.countDown()
        }
    }

    /**
     * Searches the active fragments for one whose who equals str, descending into each fragment's
     * child store when it does not match. The first hit in HashMap iteration order is returned.
     */
    fun findFragmentRecursive(str: String): FragmentNode? {
        for (holder in (secondary as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                var fragment: FragmentNode? = holder.fragment
                if (str != fragment!!.who) {
                    fragment = fragment.childManager.store.findFragmentRecursive(str)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Removes a finished call under the lock, then runs promoteCalls outside it so the freed slot
     * can start a ready call. A call missing from the deque raises an AssertionError.
     */
    fun removeInFlight(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteCalls()
    }

    /**
     * Lowers the host count raised in promoteCalls, then removes the call from the running deque,
     * which also triggers a new promotion pass.
     */
    fun finished(call: QueuedCall) {
        call.hostCallCount.decrementAndGet()
        removeInFlight(secondary as ArrayDeque<Any?>, call)
    }

    /**
     * Returns a new list of the non-null holders, skipping entries cleared by
     * removeActiveFragment.
     */
    fun getActiveFragments(): ArrayList<FragmentStateHolder> {
        val list = ArrayList<FragmentStateHolder>()
        for (holder in (secondary as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                list.add(holder)
            }
        }
        return list
    }

    /**
     * Unlike getActiveFragments, keeps a null for each cleared entry, so the list size matches the
     * map size.
     */
    fun getFragments(): ArrayList<FragmentNode?> {
        val list = ArrayList<FragmentNode?>()
        for (holder in (secondary as HashMap<String, FragmentStateHolder?>).values) {
            if (holder != null) {
                list.add(holder.fragment)
                continue
            }
            list.add(null)
        }
        return list
    }

    /**
     * Fetches the blog RSS feed, parses its items and stores them as JSON in the local blog
     * preferences under blogs before returning them.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    fun fetchBlogs(): ArrayList<*> {
        val call = (primary as BlogRestService).getBlogs()
        val inputStream = ((secondary as HttpClient).execute(call) as ResponseBody).source().inputStream()
        // use closes the stream even when parsing throws. The two nextTag calls step over the
        // first two start tags, so parseRssItems begins inside them.
        val blogs = inputStream.use {
            val newPullParser = Xml.newPullParser()
            newPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            newPullParser.setInput(inputStream, null)
            newPullParser.nextTag()
            newPullParser.nextTag()
            DraftAdvertStateDao.parseRssItems(newPullParser)
        }
        val dao = quaternary as LocalBlogsDao
        val editor: SharedPreferences.Editor = LocalBlogsDao.localBlogPreferences().edit()
        editor.putString("blogs", dao.jsonParser.toJson2(blogs))
        // commit writes synchronously, so the stored list is saved by the time this returns.
        editor.commit()
        return blogs
    }

    /**
     * Returns a snapshot copied under the list lock, so callers can iterate while addFragment
     * runs. An empty list returns the shared immutable empty list instead.
     */
    fun getAddedFragments(): List<FragmentNode> {
        val added = primary as ArrayList<FragmentNode>
        if (added.isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(added) {
            return ArrayList(added)
        }
    }

    companion object {
        /**
         * The shared holder created by getInstance. Because the field is public and mutable, it
         * can also be replaced directly.
         */
        @JvmField
        var instance: AccountDao? = null

        /**
         * Builds the shortlist request fields. The folder picks context, and AllAdverts gives an
         * empty context. hide_unsuitable is 0 only for the unsuitable folder, so ContactedAdverts
         * gives context=contacted and hide_unsuitable=1. A folder type not listed throws.
         */
        @JvmStatic
        fun buildRequestRecord(offset: Int, maxPerPage: Int, query: ShortlistQuery): Map<String, String> = buildMap {
            put("filter", "shortlist")
            put("offset", offset.toString())
            put("max_per_page", maxPerPage.toString())
            put("sort_by", query.sort.key)
            val folder = query.folder
            val context = when (folder) {
                is AllAdverts -> ""
                is ShortlistedAdverts -> "shortlist"
                is InterestedAdverts -> "interest"
                is ContactedAdverts -> "contacted"
                is UnsuitableAdverts -> "unsuitable"
                else -> throw NoWhenBranchMatchedException()
            }
            put("context", context)
            put("hide_unsuitable", if (folder is UnsuitableAdverts) "0" else "1")
        }

        /**
         * Builds the 3-D Secure error message for a challenge response. The transaction IDs and
         * message version come from the request, the code is sent as its decimal string, and the
         * SDK is named as the failing component.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun buildChallengeRequest(request: ChallengeRequestData, errorCode: Int, description: String, detail: String): ChallengeErrorData {
            val code = errorCode.toString()
            return ChallengeErrorData(
                serverTransId = request.threeDsServerTransId,
                acsTransId = request.acsTransId,
                errorCode = code,
                errorDescription = description,
                errorDetail = detail,
                errorMessageType = "CRes",
                messageVersion = request.messageVersion,
                sdkTransId = request.sdkTransId,
                errorComponent = ChallengeErrorData.ErrorComponent.ThreeDsSdk
            )
        }

        /**
         * Creates the shared variant-0 holder on the first call, under the companion's lock.
         * Variant 0 gets the default layout, with an empty deque in quaternary.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): AccountDao {
            if (instance == null) {
                instance = AccountDao(0)
            }
            return instance!!
        }
    }
}
