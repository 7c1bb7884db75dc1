/*
 * Bundles several unrelated roles into one class that keeps an integer kind and four untyped
 * slots, first through fourth; each constructor fills the slots for one role, and each method
 * casts them back to the types that role stored. The roles shown are a hash-chain
 * one-time-signature helper, lexical scopes and a bootstrap for a small interpreter, REST clients
 * for interests and advert videos, a camera output-size cache, a Bundle persisted to
 * SharedPreferences, an ActionMode callback adapter, per-component vector animation specs,
 * ViewPager2 page accessibility actions and a POST over HttpURLConnection. A method called on an
 * instance built for another role fails with a ClassCastException or reads unrelated state, so
 * each method must be used only with the constructor of its role. Several roles fill a slot lazily
 * on first use (the Bundle, the animation result vectors, the menu and mode wrappers), and later
 * calls reuse that object.
 */
package unnamed

import androidx.camera.camera2.internal.compat.workaround.OutputSizesCorrector
import androidx.compose.animation.core.FloatAnimationSpec
import com.stripe.android.stripe3ds2.observability.ErrorReporter
import com.google.android.gms.common.internal.Preconditions as Checks
import com.ralletix.model.business.InterestsResponse
import com.ralletix.model.business.interests.AttachInterestRequest
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import org.bouncycastle.crypto.Digest
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil
import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.appcompat.view.ActionMode as CompatActionMode
import androidx.appcompat.view.menu.MenuWrapperICS as MenuWrapper
import androidx.appcompat.view.menu.MenuItemWrapperICS as MenuItemWrapper
import androidx.core.internal.view.SupportMenu
import androidx.core.internal.view.SupportMenuItem as CompatMenuItem
import androidx.collection.SimpleArrayMap as SimpleMap
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.params.StreamConfigurationMap
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ralletix.App
import com.ralletix.model.business.Occupation
import com.ralletix.integration.webservice.exception.ClientException
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import java.io.IOException
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RootViewHolder, the AppCompat ActionMode callback and VectorAnimationSpec, but each
 * override works only for the kind whose constructor put the matching objects in the slots;
 * getRoot, for example, casts first to a ScrollView for kind 1 and to a ConstraintLayout for every
 * other kind.
 */
class ConfigReader : RootViewHolder, ActionModeCallback, VectorAnimationSpec {
    /**
     * Set by every constructor; getRoot is the only method shown that reads it, and all other
     * methods depend on slot contents instead.
     */
    @JvmField
    var kind: Int

    /**
     * The only slot declared val, so it is fixed once construction ends; it holds the main
     * collaborator of the role, such as the parameters, the parent scope, the URL, the wrapped
     * callback or the animation specs.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any? = null

    /**
     * Holds state that a role may replace later: a scope's variable map, the loaded Bundle, the
     * per-format size cache, the wrapper list, a lazily made velocity vector or the secret key
     * seed.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds the fourth collaborator or cached state: a scope's blocking name map, the public seed,
     * the owning PersistedStore, the ViewPager2, the menu cache or the end-velocity vector.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Generic one-value form whose kind comes from the caller; the other three slots start null,
     * and the lazily filled roles depend on that to create their vectors on first use.
     */
    constructor(kind: Int, first: Any?) {
        this.kind = kind
        this.second = null
        this.third = null
        this.fourth = null
        this.first = first
    }

    /**
     * Fills all four slots directly with no checks, for callers that assemble a role from parts
     * they already hold.
     */
    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Hash-chain role: first keeps the parameters, second a cipher built from their digest and
     * size, and third and fourth fresh buffers of digestSize bytes. setSeeds later replaces third
     * with the secret key seed and fourth with the public seed, which createPrivateKey and chain
     * read.
     */
    constructor(params: CryptoParams?) {
        this.kind = 14
        // The explicit throw gives a named message and also lets the compiler treat params as
        // non-null for the property reads below.
        if (params == null) {
            throw NullPointerException("params == null")
        }
        this.first = params
        val digest = params.digest as Digest
        val digestSize = params.digestSize
        this.second = HashChainCipher(digestSize, digest)
        this.third = ByteArray(digestSize)
        this.fourth = ByteArray(digestSize)
    }

    /**
     * Creates a lexical scope: first is the enclosing scope (null at the root), second the
     * interpreter that evaluates in it, third the variable map searched by lookup, has and assign,
     * and fourth a map whose names putLocal and assign refuse to change.
     */
    constructor(parent: ConfigReader?, interpreter: Interpreter) {
        this.kind = 20
        this.third = HashMap<String, RuntimeValue>()
        this.fourth = HashMap<String, RuntimeValue>()
        this.first = parent
        this.second = interpreter
    }

    /**
     * Interest role with kind 15; the slots hold, in order, the interest API, request factory,
     * advert converter and HTTP client.
     */
    constructor(
        whoIsInterestedRestService: InterestApi,
        queryParamsBuilder: RequestFactory,
        newAdvertConverter: NewAdvertConverter,
        httpClient: HttpClient,
    ) {
        this.kind = 15
        this.first = whoIsInterestedRestService
        this.second = queryParamsBuilder
        this.third = newAdvertConverter
        this.fourth = httpClient
    }

    /**
     * POST role: first is the target URL, read by openConnection and by the error message in
     * postRequest; the other three slots are stored but not read by the methods shown.
     */
    constructor(url: String, errorReporter: ErrorReporter, workContext: CoroutineContext) {
        this.kind = 2
        val connectionFactory = ConnectionFactory(27)
        this.first = url
        this.second = connectionFactory
        this.third = errorReporter
        this.fourth = workContext
    }

    /**
     * Interest-cache role: loadCachedInterests reads first as the JSON parser, while
     * attachInterest and fetchUserInterests build calls with third and run them through the client
     * in fourth; second is stored but not read by the methods shown.
     */
    constructor(
        jsonParser: JsonParser,
        interestsDao: UserDao,
        userRestService: UserRestService,
        httpClient: HttpClient,
    ) {
        this.kind = 9
        AnalyticsEventBus
        this.first = jsonParser
        this.second = interestsDao
        this.third = userRestService
        this.fourth = httpClient
    }

    /**
     * Kind 18 builds a ready interpreter environment; any other kind gets empty Android
     * collections in all four slots.
     */
    constructor(kind: Int) {
        this.kind = kind

        when (kind) {
            18 -> {
                val interpreter = Interpreter(5, false)
                interpreter.handlers = HashMap()
                interpreter.fallbackGroup = OperatorGroup(6)

                // Each OperatorGroup gets a distinct number and has its commands list filled with
                // opcodes before register is called, so the group is registered with its full
                // list; this block uses 0 to 5 and 7 for the registered groups and 6 for the
                // fallback group.
                val groupOfBitwiseOperators = OperatorGroup(0)
                val bitwiseOperators = groupOfBitwiseOperators.commands
                bitwiseOperators.add(Opcode.BITWISE_AND)
                bitwiseOperators.add(Opcode.BITWISE_LEFT_SHIFT)
                bitwiseOperators.add(Opcode.BITWISE_NOT)
                bitwiseOperators.add(Opcode.BITWISE_OR)
                bitwiseOperators.add(Opcode.BITWISE_RIGHT_SHIFT)
                bitwiseOperators.add(Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT)
                bitwiseOperators.add(Opcode.BITWISE_XOR)
                interpreter.register(groupOfBitwiseOperators)

                val groupOfComparisonOperators = OperatorGroup(1)
                val comparisonOperators = groupOfComparisonOperators.commands
                comparisonOperators.add(Opcode.EQUALS)
                comparisonOperators.add(Opcode.GREATER_THAN)
                comparisonOperators.add(Opcode.GREATER_THAN_EQUALS)
                comparisonOperators.add(Opcode.IDENTITY_EQUALS)
                comparisonOperators.add(Opcode.IDENTITY_NOT_EQUALS)
                comparisonOperators.add(Opcode.LESS_THAN)
                comparisonOperators.add(Opcode.LESS_THAN_EQUALS)
                comparisonOperators.add(Opcode.NOT_EQUALS)
                interpreter.register(groupOfComparisonOperators)

                val groupOfControlFlowOperators = OperatorGroup(2)
                val controlFlowOperators = groupOfControlFlowOperators.commands
                controlFlowOperators.add(Opcode.APPLY)
                controlFlowOperators.add(Opcode.BLOCK)
                controlFlowOperators.add(Opcode.BREAK)
                controlFlowOperators.add(Opcode.CASE)
                controlFlowOperators.add(Opcode.DEFAULT)
                controlFlowOperators.add(Opcode.CONTINUE)
                controlFlowOperators.add(Opcode.DEFINE_FUNCTION)
                controlFlowOperators.add(Opcode.FN)
                controlFlowOperators.add(Opcode.IF)
                controlFlowOperators.add(Opcode.QUOTE)
                controlFlowOperators.add(Opcode.RETURN)
                controlFlowOperators.add(Opcode.SWITCH)
                controlFlowOperators.add(Opcode.TERNARY)
                interpreter.register(groupOfControlFlowOperators)

                val groupOfBooleanLogicOperators = OperatorGroup(3)
                val booleanLogicOperators = groupOfBooleanLogicOperators.commands
                booleanLogicOperators.add(Opcode.AND)
                booleanLogicOperators.add(Opcode.NOT)
                booleanLogicOperators.add(Opcode.OR)
                interpreter.register(groupOfBooleanLogicOperators)

                val lgOp = OperatorGroup(4)
                val loopOperators = lgOp.commands
                loopOperators.add(Opcode.FOR_IN)
                loopOperators.add(Opcode.FOR_IN_CONST)
                loopOperators.add(Opcode.FOR_IN_LET)
                loopOperators.add(Opcode.FOR_LET)
                loopOperators.add(Opcode.FOR_OF)
                loopOperators.add(Opcode.FOR_OF_CONST)
                loopOperators.add(Opcode.FOR_OF_LET)
                loopOperators.add(Opcode.WHILE)
                interpreter.register(lgOp)

                val mgOp = OperatorGroup(5)
                val mathOperators = mgOp.commands
                mathOperators.add(Opcode.ADD)
                mathOperators.add(Opcode.DIVIDE)
                mathOperators.add(Opcode.MODULUS)
                mathOperators.add(Opcode.MULTIPLY)
                mathOperators.add(Opcode.NEGATE)
                mathOperators.add(Opcode.POST_DECREMENT)
                mathOperators.add(Opcode.POST_INCREMENT)
                mathOperators.add(Opcode.PRE_DECREMENT)
                mathOperators.add(Opcode.PRE_INCREMENT)
                mathOperators.add(Opcode.SUBTRACT)
                interpreter.register(mgOp)

                val ngOp = OperatorGroup(7)
                val valueOperators = ngOp.commands
                valueOperators.add(Opcode.ASSIGN)
                valueOperators.add(Opcode.CONST)
                valueOperators.add(Opcode.CREATE_ARRAY)
                valueOperators.add(Opcode.CREATE_OBJECT)
                valueOperators.add(Opcode.EXPRESSION_LIST)
                valueOperators.add(Opcode.GET)
                valueOperators.add(Opcode.GET_INDEX)
                valueOperators.add(Opcode.GET_PROPERTY)
                valueOperators.add(Opcode.NULL)
                valueOperators.add(Opcode.SET_PROPERTY)
                valueOperators.add(Opcode.TYPEOF)
                valueOperators.add(Opcode.UNDEFINED)
                valueOperators.add(Opcode.VAR)
                interpreter.register(ngOp)

                // first holds the interpreter that evaluateStatements uses to run commands and
                // calls.
                this.first = interpreter

                // third becomes the root scope, which evaluateStatements passes to
                // RuntimeChecks.checkScope, and second a child of it; names bound in the root
                // below are visible from the child through lookup, while new names first assigned
                // in the child stay in the child's map.
                val mlc = ConfigReader(null, interpreter)
                this.third = mlc
                this.second = mlc.createChildScope()

                // fourth keeps the module registry; RequireFunction receives this same object, so
                // the internal.platform entry added below is in the map it was given.
                val modules = ModuleRegistry()
                modules.modules = HashMap()
                this.fourth = modules

                // On the fresh root, assign finds no enclosing binding and no entry in the fourth
                // map, so require lands in the root's variable map.
                mlc.assign("require", RequireFunction(modules))

                val pm = PlatformModule()

                (modules.modules as HashMap<String, Any>)["internal.platform"] = pm

                // Bound in the root scope the same way as require, starting at 0.0.
                mlc.assign("runtime.counter", NumberValue(0.0))
            }
            else -> {
                // None of the methods shown reads these collections.
                this.first = ArrayMap<Any, Any>()
                this.second = SparseArray<Any>()
                this.third = LongSparseArray<Any>()
                this.fourth = ArrayMap<Any, Any>()
            }
        }
    }

    /**
     * Advert-video role: uploadVideo, deleteVideo and getVideos build query parameters with
     * fourth, make the REST call with second and run it with third; uploadVideo also streams the
     * video through the ContentResolver in first.
     */
    constructor(
        contentResolver: ContentResolver,
        userAdvertsRestService: UserAdvertsRestService,
        httpClient: HttpClient,
        queryParamsBuilder: RequestFactory,
    ) {
        this.kind = 12
        this.first = contentResolver
        this.second = userAdvertsRestService
        this.third = httpClient
        this.fourth = queryParamsBuilder
    }

    /**
     * Camera role: first wraps the StreamConfigurationMap, second is the quirk corrector, and
     * third caches corrected size arrays per format for getOutputSizes; fourth gets an empty map
     * that the methods shown do not read.
     */
    constructor(bootstrap: StreamConfigurationMap, strategy: OutputSizesCorrector) {
        this.kind = 0
        this.third = HashMap<Int, Array<Size>>()
        this.fourth = HashMap<Int, Array<Size>>()

        HashMap<Int, Array<Size>>()

        this.first = Wrapper(
            15,
            bootstrap,
        )

        this.second = strategy
    }

    /**
     * Persisted-bundle role: the key in first must be non-empty, second is an empty Bundle
     * returned when nothing usable is stored, and third stays null until getBundle or saveBundle
     * fills it.
     */
    constructor(store: PersistedStore, key: String) {
        this.kind = 19
        this.fourth = store
        Checks.checkNotEmpty(key)
        this.first = key
        this.second = Bundle()
    }

    /**
     * Fling role: getVelocity reads first as the decay spec and creates its result vector in third
     * on first use.
     */
    constructor(flingSpec: FlingDecaySpec) {
        this.kind = 11
        this.first = flingSpec
    }

    /**
     * ActionMode adapter: first is the platform callback that receives every event, second the
     * context for the wrappers, third the list of mode wrappers reused by wrapActionMode, and
     * fourth a cache from AppCompat menus to their wrapped menus.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.kind = 3
        this.second = context
        this.first = callback
        this.third = ArrayList<ActionModeWrapper>()
        this.fourth = SimpleMap<Menu, Menu>()
    }

    /**
     * Vector animation role: the three spec methods read one spec per component from first and
     * each creates its own result vector on first use, in second, third or fourth.
     */
    constructor(specs: FloatSpecs) {
        this.kind = 10
        this.first = specs
    }

    /**
     * Delegates to a one-argument constructor with source inside a Wrapper, then sets kind to 10
     * again.
     */
    constructor(source: FloatAnimationSpec) : this(Wrapper(22, source)) {
        this.kind = 10
    }

    /**
     * Pager accessibility role: fourth is the ViewPager2, and first and second are the forward and
     * backward commands that updatePageActions attaches; both are built with this instance.
     */
    constructor(pager: ViewPager2) {
        this.kind = 13
        this.fourth = pager
        this.first = ViewCommand(17, this)
        this.second = Wrapper(24, this)
    }

    /**
     * Copies only the layer, tree and OTS addresses of ke into a fresh builder, so the chain, hash
     * and key-and-mask fields are not taken from ke, then runs the cipher's prf keyed with bs over
     * the resulting address bytes.
     */
    fun prfWithAddress(bs: ByteArray, ke: OtsHashAddress): ByteArray {
        val builder = OtsHashAddressBuilder(1)
        builder.layerAddress = ke.layerAddress
        builder.treeAddress = ke.treeAddress
        builder.otsAddress = ke.otsAddress
        val addressBytes = OtsHashAddress(builder).toByteArray()
        return (second as HashChainCipher).prf(bs, addressBytes)
    }

    /**
     * Groups interests by the advert that was shown interest in, keeping the order in which each
     * such advert first appears, since LinkedHashMap keeps insertion order. Grouping relies on
     * AdvertSummary equality, so two entries share a group only when their converted summaries are
     * equal. Example: entries A for X, B for Y and C for X give groups X with A and C, then Y with
     * B.
     */
    fun groupInterests(interests: ArrayList<InterestEntry>): ArrayList<InterestGroup> {
        val categories = LinkedHashMap<AdvertSummary, ArrayList<InterestItem2>>()
        for (interest in interests) {
            val dividingInterest: AdvertSummary
            val interestsToInterestsSeparator: AdvertSummary

            // The new advert form wins when both forms are present; an entry that lacks both forms
            // of either advert is skipped entirely.
            if (interest.advert() != null) {
                dividingInterest = NewAdvertConverter.convert(interest.advert())
            } else if (interest.legacyAdvert() != null) {
                dividingInterest = toAdvertDetails(interest.legacyAdvert()!!)
            } else {
                continue
            }

            if (interest.interestedAdvert() != null) {
                interestsToInterestsSeparator = NewAdvertConverter.convert(interest.interestedAdvert())
            } else if (interest.legacyInterestedAdvert() != null) {
                interestsToInterestsSeparator = toAdvertDetails(interest.legacyInterestedAdvert()!!)
            } else {
                continue
            }

            val content1 = InterestItem2(interest.id(), interest.date(), dividingInterest, interestsToInterestsSeparator)
            // A list is created the first time its key is seen, so no returned group is ever
            // empty.
            if (!categories.containsKey(interestsToInterestsSeparator)) {
                categories[interestsToInterestsSeparator] = ArrayList()
            }
            categories[interestsToInterestsSeparator]!!.add(content1)
        }
        val output = ArrayList<InterestGroup>(categories.size)
        for ((key, value) in categories) {
            val content1 = InterestGroup(key, value)
            output.add(content1)
        }
        return output
    }

    /**
     * Both seeds must be exactly digestSize bytes long; the arrays are stored as given, so later
     * changes to them by the caller are seen by chain and createPrivateKey.
     */
    fun setSeeds(v: ByteArray, w: ByteArray) {
        val h = this.first as CryptoParams

        if (v.size != h.digestSize) {
            throw IllegalArgumentException("size of secretKeySeed needs to be equal to size of digest")
        }
        if (w.size != h.digestSize) {
            throw IllegalArgumentException("size of publicSeed needs to be equal to size of digest")
        }
        this.third = v
        this.fourth = w
    }

    /**
     * Sets the inner RecyclerView to the platform value 2 (not important for accessibility),
     * installs a delegate in third, and raises the pager from auto (0) to yes (1) only when it is
     * still at auto, so an explicit setting on the pager is kept.
     */
    fun initAccessibility(view: RecyclerView) {
        ViewHelper.animators
        view.importantForAccessibility = 2
        this.third = PagerAccessibilityDelegate(1, this)
        val pager: View = this.fourth as ViewPager2

        if (pager.importantForAccessibility == 0) {
            pager.importantForAccessibility = 1
        }
    }

    /**
     * Flattens a legacy advert into an AdvertSummary; each profile-derived field becomes null or
     * false when the profile is missing.
     */
    fun toAdvertDetails(advert: LegacyAdvert): AdvertSummary {
        val profile = advert.profile()
        val rent = advert.rent()
        val title = advert.title()
        val advertId = advert.id()
        val firstName = profile?.firstName()
        val lastName = profile?.lastName()
        // With no profile the name is a single space, and with only a first name it keeps a
        // trailing space, e.g. "Ann ".
        val personName = "${firstName ?: ""} ${lastName ?: ""}"
        val minAge = profile?.minAge()
        val maxAge = profile?.maxAge()
        val gender = profile?.gender()
        val photo = profile?.photo()
        val photoUrl = photo?.url()
        var largePhotoUrl: String? = null
        if (photoUrl != null) {
            // Swaps the "unmodified" marker in the URL for "large", e.g. a path ending in
            // unmodified/p.jpg becomes large/p.jpg; a blank result becomes null.
            largePhotoUrl = photoUrl.replace("unmodified", "large")
            if (largePhotoUrl == null || largePhotoUrl.isBlank()) largePhotoUrl = null
        }
        val rawLocation = advert.location()
        // A location is kept only when it is marked visible.
        val location = if (rawLocation != null && rawLocation.isVisible) rawLocation else null
        val occupationType = profile?.occupation()
        // Matches ignore case, so "STUDENT" maps to Student; unknown or missing text gives null.
        val occupation: Occupation? = when {
            "professional".equals(occupationType, ignoreCase = true) -> Occupation.Professional
            "student".equals(occupationType, ignoreCase = true) -> Occupation.Student
            "mixed".equals(occupationType, ignoreCase = true) -> Occupation.StudentsAndProfessionals
            "other".equals(occupationType, ignoreCase = true) -> Occupation.Other
            else -> null
        }
        // Smoking is encoded as "Y" or null, and smokes must be exactly true, so a null answer
        // counts the same as false.
        val smoker = if (profile != null && profile.smokes() == true) "Y" else null
        var hasPets = false
        if (profile != null) {
            hasPets = profile.hasPets() == true
        }
        val phone = profile?.phone()
        val phoneForCheck = profile?.phone()
        // hasPhone is "Y" only for a non-blank number, while the raw phone value is passed on even
        // when it is blank.
        val hasPhone = if (phoneForCheck != null && !phoneForCheck.isBlank()) "Y" else null
        val rentPeriod = rent?.period()
        val rentAmount = rent?.amount()?.value()?.toInt()
        val features = advert.features()
        val featureList = features?.items()
        // Only one element of the feature list is kept, the one chosen by ListUtils.elementOf.
        val feature = if (featureList != null) ListUtils.elementOf(featureList) as ListingFeature? else null
        val media = advert.media()
        val photos = NewAdvertConverter.convertList(media?.photos())
        return AdvertSummary(
            rentAmount, minAge, maxAge, smoker, location, occupation, rentPeriod, title, photos, advertId,
            phone, hasPhone, personName, largePhotoUrl, gender, hasPets, feature,
        )
    }

    /**
     * Rebuilds the pager's page accessibility actions: all four are removed first, so none
     * survives a change of orientation, layout direction or position, and then only the moves that
     * are possible are added back. Nothing is added without an adapter, with zero items, or while
     * user input is disabled.
     */
    fun updatePageActions() {
        var backwardId = android.R.id.accessibilityActionPageLeft
        val pager = this.fourth as ViewPager2
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageLeft)
        ViewHelper.notifyStateChanged(pager, 0)
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageRight)
        ViewHelper.notifyStateChanged(pager, 0)
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageUp)
        ViewHelper.notifyStateChanged(pager, 0)
        ViewCompat.removeAccessibilityAction(pager, android.R.id.accessibilityActionPageDown)
        ViewHelper.notifyStateChanged(pager, 0)
        if (pager.adapter == null) {
            return
        }
        val itemCount = pager.adapter!!.itemCount
        if (itemCount == 0) {
            return
        }
        if (!pager.isUserInputEnabled) {
            return
        }
        val orientation = pager.orientation
        val backwardCommand = this.second as Wrapper
        val forwardCommand = this.first as ViewCommand
        // Orientation 0 is horizontal in ViewPager2; vertical pagers use page up and page down
        // instead.
        if (orientation == 0) {
            // In right-to-left layouts the horizontal page actions swap sides
            val isRtl = pager.layoutDirection == 1
            val forwardId = if (isRtl) android.R.id.accessibilityActionPageLeft else android.R.id.accessibilityActionPageRight
            if (isRtl) {
                backwardId = android.R.id.accessibilityActionPageRight
            }
            // Forward is offered unless on the last page and backward unless on the first.
            // Example: with 3 items, index 0 gets only forward, index 1 both, index 2 only
            // backward; a single item gets neither.
            if (pager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(pager, ActionDescriptor(forwardId, null as String?), null, forwardCommand)
            }
            if (pager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(pager, ActionDescriptor(backwardId, null as String?), null, backwardCommand)
            }
        } else {
            if (pager.currentItem < itemCount - 1) {
                ViewCompat.replaceAccessibilityAction(
                    pager,
                    ActionDescriptor(android.R.id.accessibilityActionPageDown, null as String?),
                    null, forwardCommand,
                )
            }
            if (pager.currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(
                    pager,
                    ActionDescriptor(android.R.id.accessibilityActionPageUp, null as String?),
                    null, backwardCommand,
                )
            }
        }
    }

    /**
     * Sends the video as one multipart chunk (chunks 1, chunk 0) together with the listing id,
     * type and a session id, shows the call to updateCall before running it, and returns the video
     * list from the response.
     */
    fun uploadVideo(advertId: String, videoUri: Uri, isOffered: Boolean, updateCall: CallListener): VideoList {
        val listingId = Pair("flatshare_id", advertId)
        val flatShareType = if (isOffered) "offered" else "wanted"
        // The session id is the current time in milliseconds joined by an underscore to a random
        // fraction, for example "12345_0.42", so two uploads get different ids.
        val uploadSession = Calendar.getInstance().timeInMillis.toString() + "_" + Math.random()
        val pairs = arrayOf(
            listingId,
            Pair("flatshare_type", flatShareType),
            Pair("caption", ""),
            Pair("function", "upload"),
            Pair("name", "android_video.mp4"),
            Pair("chunks", "1"),
            Pair("chunk", "0"),
            Pair("upload_session", uploadSession),
        )
        val baseParams = mapOf(*pairs)

        val transformedMap = HashMap<String, RequestBody>()
        // Each query value is wrapped in a text RequestBody with no media type so it can travel as
        // a multipart field; the cast expects buildQueryParams to return String values.
        for ((key, value) in RequestFactory.buildQueryParams(fourth as RequestFactory, baseParams, 2)) {
            transformedMap[key] = (value as String).toRequestBody(null)
        }
        val part = MultipartParts.create("file.mp4", UriRequestBody(first as ContentResolver, videoUri))
        val call = (second as UserAdvertsRestService).uploadVideo(transformedMap, part)
        // updateCall receives the call before execute blocks on it, so the caller holds it while
        // the upload runs.
        updateCall.invoke(call)
        return ((third as HttpClient).execute(call) as UploadVideoResponse).videos()
    }

    /**
     * The child shares this scope's interpreter and starts with empty variable and blocking maps.
     */
    fun createChildScope(): ConfigReader {
        return ConfigReader(this, this.second as Interpreter)
    }

    /**
     * Loads the Bundle once and caches it in third, so later calls skip the preferences. The
     * stored string is a JSON array of objects holding a name n, a type code t and the value v as
     * text. A bad entry is logged and dropped on its own, while a string that is not a JSON array
     * drops everything and falls back to the empty Bundle in second.
     */
    fun getBundle(): Bundle {
        if (this.third == null) {
            val w = this.fourth as PersistedStore
            val string = w.preferences().getString(this.first as String, null)
            if (string != null) {
                try {
                    val out = Bundle()
                    val array = JSONArray(string)

                    for (i in 0 until array.length()) {
                        try {
                            val next = array.getJSONObject(i)
                            val obj = next.getString("n")
                            val type = next.getString("t")
                            // Type codes are s for string, d for double, l for long, ia for int
                            // array and la for long array; any other code maps to -1 and is
                            // logged.
                            val typeIndex = when (type) {
                                "s" -> 0
                                "d" -> 1
                                "l" -> 2
                                "ia" -> 3
                                "la" -> 4
                                else -> -1
                            }
                            when (typeIndex) {
                                0 -> out.putString(obj, next.getString("v"))
                                1 -> out.putDouble(obj, next.getString("v").toDouble())
                                2 -> out.putLong(obj, next.getString("v").toLong())
                                else -> {
                                    val runtime = w.owner as RuntimeEnv
                                    if (typeIndex == 3) {
                                        FlagCache.ensureLoaded()
                                        // Arrays are read only while the PERSIST_ARRAYS flag is
                                        // on; with it off, stored arrays are skipped without a log
                                        // entry.
                                        if (runtime.config.isEnabled(null, Flags.PERSIST_ARRAYS)) {
                                            val array2 = JSONArray(next.getString("v"))
                                            // The stored text comes from Arrays.toString, such as
                                            // "[1, 2, 3]", which JSONArray parses into three
                                            // elements; optInt yields 0 for any element that is
                                            // not a number.
                                            out.putIntArray(obj, IntArray(array2.length()) { array2.optInt(it) })
                                        }
                                    } else if (typeIndex == 4) {
                                        FlagCache.ensureLoaded()
                                        if (runtime.config.isEnabled(null, Flags.PERSIST_ARRAYS)) {
                                            val array2 = JSONArray(next.getString("v"))
                                            val set = LongArray(array2.length()) { array2.optLong(it) }
                                            out.putLongArray(obj, set)
                                        }
                                    } else {
                                        w.logger().error.logValue(type, "Unrecognized persisted bundle type. Type")
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            w.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            w.logger().error.log("Error reading value from SharedPreferences. Value dropped")
                        }
                    }
                    this.third = out
                } catch (e: JSONException) {
                    w.logger().error.log("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // third is still null here only when nothing is stored or the whole string failed to
            // parse; an array whose entries all failed still yields the empty Bundle built in out.
            if (this.third == null) {
                this.third = this.second as Bundle
            }
        }
        return this.third as Bundle
    }

    /**
     * Converts each statement to a value and sends it to the interpreter in first only when it is
     * a command or a call; any other value is taken as the result unchanged. Returns the last
     * result, or UNDEFINED when there are no statements, and checks the root scope in third before
     * each evaluation.
     */
    fun evaluateStatements(scope: ConfigReader?, vararg statements: Statement): RuntimeValue {
        var result: RuntimeValue = RuntimeValue.UNDEFINED
        for (statement in statements) {
            result = StatementConverter.toValue(statement)
            RuntimeChecks.checkScope(this.third as ConfigReader)
            if ((result is CommandValue) || (result is CallValue)) {
                result = (first as Interpreter).evaluate(scope, result)
            }
        }
        return result
    }

    /**
     * Walks from this scope through each parent in first up to the root and returns the nearest
     * binding; when no scope has the name it throws, e.g. "x is not defined".
     */
    fun lookup(name: String): RuntimeValue? {
        var environment: ConfigReader? = this
        while (environment != null) {
            if ((environment.third as HashMap<String, RuntimeValue>).containsKey(name)) {
                return (environment.third as HashMap<String, RuntimeValue>)[name]
            }
            environment = (environment.first as ConfigReader?)
        }
        throw IllegalArgumentException("$name is not defined")
    }

    /**
     * Evaluates the block's items in index order in this scope and stops at the first
     * ControlValue, which is returned to the caller; an empty block gives UNDEFINED.
     */
    fun evaluateBlock(block: ArrayValue): RuntimeValue {
        var result: RuntimeValue = RuntimeValue.UNDEFINED
        val indices = block.indices()
        while (indices.hasNext()) {
            val input = block.get(indices.next() as Int)
            result = (second as Interpreter).evaluate(this, input)
            if (result is ControlValue) {
                break
            }
        }
        return result
    }

    fun evaluate(value: RuntimeValue): RuntimeValue {
        return (this.second as Interpreter).evaluate(this, value)
    }

    /**
     * Writes the Bundle as the JSON array that getBundle reads and caches it in third; a null or
     * empty Bundle removes the key instead. Null values and unsupported types are skipped, the
     * latter with a log entry, and apply writes the preferences in the background.
     */
    fun saveBundle(bundle: Bundle?) {
        val bundle = bundle ?: Bundle()
        val w = this.fourth as PersistedStore
        val editor = w.preferences().edit()
        val value = this.first as String
        if (bundle.size() == 0) {
            editor.remove(value)
        } else {
            val array = JSONArray()
            for (key in bundle.keySet()) {
                val s = bundle.get(key)
                if (s != null) {
                    try {
                        val obj = JSONObject()
                        obj.put("n", key)
                        FlagCache.ensureLoaded()

                        // With PERSIST_ARRAYS on, int and long arrays are stored as well; with it
                        // off, only strings, longs and doubles are, and arrays are logged and
                        // skipped.
                        if ((w.owner as RuntimeEnv).config.isEnabled(null, Flags.PERSIST_ARRAYS)) {
                            if (s is String) {
                                obj.put("v", s.toString())
                                obj.put("t", "s")
                            } else if (s is Long) {
                                obj.put("v", s.toString())
                                obj.put("t", "l")
                            } else if (s is IntArray) {
                                // Example: intArrayOf(1, 2) is stored with v "[1, 2]" and t "ia",
                                // which getBundle parses back into an IntArray.
                                obj.put("v", Arrays.toString(s))
                                obj.put("t", "ia")
                            } else if (s is LongArray) {
                                obj.put("v", Arrays.toString(s))
                                obj.put("t", "la")
                            } else if (s is Double) {
                                obj.put("v", s.toString())
                                obj.put("t", "d")
                            } else {
                                w.logger().error.logValue(s.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                        } else {
                            obj.put("v", s.toString())
                            if (s is String) {
                                obj.put("t", "s")
                            } else if (s is Long) {
                                obj.put("t", "l")
                            } else if (s is Double) {
                                obj.put("t", "d")
                            } else {
                                w.logger().error.logValue(s.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                        }

                        array.put(obj)
                    } catch (e: JSONException) {
                        w.logger().error.logValue(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(value, array.toString())
        }
        editor.apply()
        // Caches the Bundle just saved, with null turned into an empty Bundle, so the next
        // getBundle returns it without reading the preferences.
        third = bundle
    }

    /**
     * Sets a name, or removes it when the value is null, in this scope only and never in a parent;
     * a name present in the fourth map is left unchanged.
     */
    fun putLocal(p0: String, ja: RuntimeValue?) {
        if (!(fourth as HashMap<String, RuntimeValue>).containsKey(p0)) {
            val p0field = third as HashMap<String, RuntimeValue>
            if (ja == null) {
                p0field.remove(p0)
                return
            }
            p0field[p0] = ja
        }
    }

    /**
     * True when this scope or any enclosing scope binds the name, following the same parent chain
     * as lookup.
     */
    fun has(p0: String): Boolean {
        var p0local: ConfigReader? = this
        while (p0local != null) {
            if ((p0local.third as HashMap<String, RuntimeValue>).containsKey(p0)) {
                return true
            }
            p0local = (p0local.first as ConfigReader?)
        }
        return false
    }

    /**
     * Example: the root binds x and the child does not; child.assign("x", v) climbs to the root
     * and rebinds x there, while an unbound y is bound in the child itself.
     */
    fun assign(p0: String, ja: RuntimeValue?) {
        // Assign in the nearest enclosing scope that already defines the name, else in this one
        var p0local: ConfigReader = this
        while (!(p0local.third as HashMap<String, RuntimeValue>).containsKey(p0)) {
            val parent = p0local.first as ConfigReader?
            if (parent == null || !parent.has(p0)) {
                break
            }
            p0local = parent
        }
        // A null value removes the binding from the scope found above, and a name listed in that
        // scope's fourth map is never changed.
        if (!(p0local.fourth as HashMap<String, RuntimeValue>).containsKey(p0)) {
            val p0field = p0local.third as HashMap<String, RuntimeValue>
            if (ja == null) {
                p0field.remove(p0)
                return
            }
            p0field[p0] = ja
        }
    }

    /**
     * Forwards to the platform callback with the wrapped mode and a wrapped menu; the menu wrapper
     * is cached per menu in fourth, so create and prepare hand the same wrapper to the callback
     * for a given menu.
     */
    override fun onPrepareActionMode(mode: CompatActionMode, menu: Menu): Boolean {
        val pb = this.wrapActionMode(mode)
        val cache = this.fourth as SimpleMap<Menu, Menu>
        var cachedMenu = cache.get(menu) as Menu?

        if (cachedMenu == null) {
            cachedMenu = MenuWrapper(this.second as Context, menu as SupportMenu)
            cache.put(menu, cachedMenu)
        }

        return (this.first as ActionMode.Callback).onPrepareActionMode(pb, cachedMenu)
    }

    /**
     * The vector's duration is the longest of its components' durations, e.g. components lasting
     * 300 ms and 500 ms give 500 ms; a vector with no components gives 0.
     */
    override fun getDurationNanos(startTime: FloatVector, currentTime: FloatVector, endTime: FloatVector): Long {
        var duration = 0L
        for (i in 0 until startTime.size()) {
            val curDuration = (this.first as FloatSpecs).get(i).getDurationNanos(
                startTime.get(i),
                currentTime.get(i),
                endTime.get(i),
            )
            duration = Math.max(duration, curDuration)
        }
        return duration
    }

    /**
     * Menu items are not cached, so each click gets a new MenuItemWrapper.
     */
    override fun onActionItemClicked(mode: CompatActionMode, item: MenuItem): Boolean {
        val pb = this.wrapActionMode(mode)

        val m = MenuItemWrapper(this.second as Context, item as CompatMenuItem)

        return (this.first as ActionMode.Callback).onActionItemClicked(pb, m)
    }

    /**
     * Returns true on success; on failure it returns the result of isExpectedError, so a 400, 404
     * or 409 response also yields true and any other failure false.
     */
    fun attachInterest(uniqueUserId: String, interestId: String): Boolean {
        return try {
            (fourth as HttpClient).execute((third as UserRestService).attachInterest(uniqueUserId, AttachInterestRequest(interestId)))
            true
        } catch (e: Exception) {
            isExpectedError("attachInterest", e)
        }
    }

    /**
     * True only for a ClientException with status 400, 404 or 409; other ClientExceptions are
     * reported as non-fatal under the given label, and exceptions that are not ClientExceptions
     * return false without being reported.
     */
    fun isExpectedError(s: String, e: Exception): Boolean {
        val clientException = e as? ClientException
        var flag = false
        if (clientException != null) {
            val statusCode = clientException.code
            if (statusCode == 400 || statusCode == 404 || statusCode == 409) {
                flag = true
            }
            if (!flag) {
                AnalyticsEventBus.recordNonFatal(s, e)
            }
        }
        return flag
    }

    /**
     * Computes the hash chain recursively: the value after i steps is the value after i - 1 steps,
     * XORed with a mask and then hashed under a key. Key and mask both come from prf over the
     * public seed in fourth and the address with hashAddress set to i - 1, using keyAndMask 0 for
     * the key and 1 for the mask. i = 0 returns the start unchanged, i may not exceed winternitz -
     * 1, and the start must be digestSize bytes.
     */
    fun chain(bs: ByteArray, i: Int, ke: OtsHashAddress): ByteArray {
        val h = this.first as CryptoParams
        val n = h.digestSize
        if (bs.size != n) {
            throw IllegalArgumentException("startHash needs to be ${n}bytes")
        }
        ke.toByteArray()
        if (i > h.winternitz - 1) {
            throw IllegalArgumentException("max chain length must not be greater than w")
        }
        if (i == 0) {
            return bs
        }
        // The recursion depth equals i, so it is at most winternitz - 1.
        val right = chain(bs, i - 1, ke)

        val keyi = OtsHashAddressBuilder(1)
        keyi.layerAddress = ke.layerAddress
        keyi.treeAddress = ke.treeAddress
        keyi.otsAddress = ke.otsAddress
        keyi.chainAddress = ke.chainAddress
        keyi.hashAddress = i - 1
        keyi.keyAndMask = 0
        val ke1i = OtsHashAddress(keyi)
        val cipher = this.second as HashChainCipher
        val left = cipher.prf(this.fourth as ByteArray, ke1i.toByteArray())

        val keyj = OtsHashAddressBuilder(1)
        keyj.layerAddress = ke1i.layerAddress
        keyj.treeAddress = ke1i.treeAddress
        keyj.otsAddress = ke1i.otsAddress
        keyj.chainAddress = ke1i.chainAddress
        keyj.hashAddress = ke1i.hashAddress
        keyj.keyAndMask = 1
        val ke1j = OtsHashAddress(keyj)
        val randomizer = cipher.prf(this.fourth as ByteArray, ke1j.toByteArray())

        // XORs byte by byte; with n = 2, a previous value of [0x0F, 0xF0] and a mask of [0xFF,
        // 0xFF] give [0xF0, 0x0F] before the final hash.
        val ret = ByteArray(n)
        for (j in 0 until n) {
            ret[j] = (right[j].toInt() xor randomizer[j].toInt()).toByte()
        }

        if (left.size != cipher.digestSize) {
            throw IllegalArgumentException("wrong key length")
        }
        if (n != cipher.digestSize) {
            throw IllegalArgumentException("wrong in length")
        }
        // The key and the masked value go to coreDigest, whose output is the chain element after
        // step i.
        return cipher.coreDigest(0, left, ret)
    }

    /**
     * Forwards with the same wrapper that create and prepare received for this mode, found again
     * by wrapActionMode.
     */
    override fun onDestroyActionMode(mode: CompatActionMode) {
        val pb = this.wrapActionMode(mode)

        (this.first as ActionMode.Callback).onDestroyActionMode(pb)
    }

    /**
     * Computes each component's velocity from its own spec into one result vector, created on
     * first use from initialVelocity's shape and reused afterwards, so the returned object is
     * overwritten by the next call.
     */
    override fun getVelocityFromNanos(
        d: Long,
        startValue: FloatVector,
        endValue: FloatVector,
        initialVelocity: FloatVector,
    ): FloatVector {
        if (this.third == null) {
            this.third = initialVelocity.newVector()
        }
        val vv = this.third as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        for (i in 0 until vv.size()) {
            val interpolator = (this.first as FloatSpecs).get(i)
            vv.set(
                i,
                interpolator.getVelocityFromNanos(
                    d,
                    startValue.get(i),
                    endValue.get(i),
                    initialVelocity.get(i),
                ),
            )
        }
        return this.third as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Same path as onPrepareActionMode: the mode is wrapped, the menu wrapper is taken from or
     * added to the cache in fourth, and the platform callback gets both.
     */
    override fun onCreateActionMode(mode: CompatActionMode, menu: Menu): Boolean {
        val pb = wrapActionMode(mode)

        var cachedMenu = (this.fourth as SimpleMap<Menu, Menu>).get(menu) as Menu?

        if (cachedMenu == null) {
            cachedMenu = MenuWrapper(this.second as Context, menu as SupportMenu)
            (this.fourth as SimpleMap<Menu, Menu>).put(menu, cachedMenu)
        }

        return (this.first as ActionMode.Callback).onCreateActionMode(pb, cachedMenu)
    }

    /**
     * Kinds 4, 7 and every other kind cast first to ConstraintLayout; only kind 1 expects a
     * ScrollView.
     */
    override fun getRoot(): View {
        return when (this.kind) {
            1 -> this.first as ScrollView
            4 -> this.first as ConstraintLayout
            7 -> this.first as ConstraintLayout
            else -> this.first as ConstraintLayout
        }
    }

    /**
     * Opens a new connection to the URL in first on each call, passed through Firebase Performance
     * instrumentation; the cast fails for a URL whose connection is not HTTP.
     */
    @Throws(IOException::class)
    fun openConnection(): HttpURLConnection {
        val url = first as String
        val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as URLConnection
        return connection as HttpURLConnection
    }

    /**
     * A response whose isSuccess is false becomes a plain Exception with no message; failures from
     * execute itself propagate unchanged.
     */
    @Throws(Exception::class)
    fun deleteVideo(advertId: String, videoId: String) {
        val baseParams = mapOf(
            Pair("flatshare_id", advertId),
            Pair("video_id", videoId),
            Pair("function", "delete"),
        )

        val queryParams = RequestFactory.buildQueryParams(fourth as RequestFactory, baseParams, 2)

        val deleteCall = (second as UserAdvertsRestService).deleteVideo(queryParams)

        if (!((third as HttpClient).execute(deleteCall) as DeleteVideoResponse).isSuccess()) {
            throw Exception()
        }
    }

    /**
     * Computes each component's value from its own spec into one result vector kept in second,
     * created on first use from the shape of vector and overwritten on each later call.
     */
    override fun getValueFromNanos(
        d: Long,
        vector: FloatVector,
        startLeftBound: FloatVector,
        endLeftBound: FloatVector,
    ): FloatVector {
        if (second == null) {
            second = vector.newVector()
        }

        val vv = second as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        for (i in 0 until vv.size()) {
            val interpolator = (this.first as FloatSpecs).get(i)
            vv.set(
                i,
                interpolator.getValueFromNanos(
                    d,
                    vector.get(i),
                    startLeftBound.get(i),
                    endLeftBound.get(i),
                ),
            )
        }
        return second as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    /**
     * Computes each component's end velocity into a vector kept in fourth, created on first use
     * from endRightBound's shape and reused afterwards.
     */
    override fun getEndVelocity(d: FloatVector, startRightBound: FloatVector, endRightBound: FloatVector): FloatVector {
        if (this.fourth == null) {
            this.fourth = endRightBound.newVector()
        }

        val vv = fourth as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        for (i in 0 until vv.size()) {
            val interpolator = (first as FloatSpecs).get(i)
            vv.set(
                i,
                interpolator.getEndVelocity(
                    d.get(i),
                    startRightBound.get(i),
                    endRightBound.get(i),
                ),
            )
        }
        return fourth as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    /**
     * Returns the wrapper already made for this AppCompat mode, matched by identity with a linear
     * scan, or creates and stores a new one, so each mode keeps a single wrapper across all
     * callbacks.
     */
    fun wrapActionMode(host: CompatActionMode): ActionModeWrapper {
        val hosts = this.third as ArrayList<ActionModeWrapper?>
        val m = hosts.size
        for (j in 0 until m) {
            val data = hosts[j]
            if ((data != null) && (data.compatMode === host)) {
                return data
            }
        }
        val data = ActionModeWrapper(this.second as Context, host)
        hosts.add(data)
        return data
    }

    /**
     * Returns null when nothing is stored or the stored string is empty; otherwise the parser in
     * first turns the JSON into CachedInterests, so malformed JSON fails in the parser.
     */
    fun loadCachedInterests(): CachedInterests? {
        val str = interestsPreferences().getString("interests", null as String?)
        if (str == null) {
            return null
        } else {
            return if (str.length == 0) null else (first as JsonParser).fromJson(CachedInterests::class.java, str) as CachedInterests
        }
    }

    /**
     * Failures from execute reach the caller here, unlike attachInterest, which turns them into a
     * Boolean.
     */
    fun fetchUserInterests(uniqueUserId: String): InterestsResponse {
        val interestsCall = (third as UserRestService).getInterests(uniqueUserId)

        val response = (fourth as HttpClient).execute(interestsCall)

        return response as InterestsResponse
    }

    /**
     * Returns corrected sizes, computed once per format and cached in third; each return is a
     * clone, so callers cannot change the cache. When the map has no sizes for the format, nothing
     * is cached, a log call is made, and the raw result, null or empty, is returned.
     */
    fun getOutputSizes(format: Int): Array<Size>? {
        if ((this.third as HashMap<Int, Array<Size>>).containsKey(format)) {
            return (this.third as HashMap<Int, Array<Size>>)[format]?.clone()
        }
        val sizes = ((this.first as Wrapper).value as StreamConfigurationMap).getOutputSizes(format)
        if (sizes != null && sizes.size != 0) {
            val areas = (second as OutputSizesCorrector).applyQuirks(sizes, format)
            (third as HashMap<Int, Array<Size>>)[format] = areas
            return areas
                .clone()
        }
        SharedHelpers.log(5, "StreamConfigurationMapCompat")
        return sizes
    }

    /**
     * Builds one chain end per chain index: chain i starts from prf over the secret seed in third
     * and i written as 32 big-endian bytes, and runs winternitz - 1 steps with chainAddress set to
     * i. Example: with winternitz 16, each chain runs 15 steps.
     */
    fun createPrivateKey(ke: OtsHashAddress): WotsPrivateKey {
        var address = ke
        val h = this.first as CryptoParams
        val roots = arrayOfNulls<ByteArray>(h.chainCount)
        for (i in 0 until h.chainCount) {
            val builder = OtsHashAddressBuilder(1)
            builder.layerAddress = address.layerAddress
            builder.treeAddress = address.treeAddress
            builder.otsAddress = address.otsAddress
            builder.chainAddress = i
            builder.hashAddress = address.hashAddress
            builder.keyAndMask = address.keyAndMask
            address = OtsHashAddress(builder)
            if (i < 0 || i >= h.chainCount) {
                throw IllegalArgumentException("index out of bounds")
            }

            roots[i] = chain(
                (second as HashChainCipher).prf(third as ByteArray, XMSSUtil.toBytesBigEndian(i.toLong(), 32)),
                h.winternitz - 1,
                address,
            )
        }
        return WotsPrivateKey(h, roots)
    }

    /**
     * Fills one fling velocity per component into a vector in third, from play time v0 in
     * nanoseconds, the start values in p1 and the initial velocities in p2; the vector is made on
     * first use and reused afterwards.
     */
    fun getVelocity(v0: Long, p1: FloatVector, p2: FloatVector): FloatVector {
        if (this.third == null) {
            this.third = p1.newVector()
        }
        val vv = this.third as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        for (i in 0 until vv.size()) {
            val velocity = p2.get(i)
            val flingSpec = this.first as FlingDecaySpec
            val playTimeMillis = v0 / 1000000L
            // The spline decay gives the velocity at the play time, in distance per second.
            val interpolator = flingSpec.getVelocityFromNanos(v0, p1.get(i), velocity)
            vv.set(i, interpolator)
        }
        return third as FloatVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Runs the get_videos request through the client in third and returns only the video list from
     * the response.
     */
    fun getVideos(advertId: String): VideoList {
        val baseParams = mapOf(Pair("flatshare_id", advertId), Pair("function", "get_videos"))

        val queryParams = RequestFactory.buildQueryParams(fourth as RequestFactory, baseParams, 2)

        val videosCall = (second as UserAdvertsRestService).getVideos(queryParams)

        val result = (third as HttpClient).execute(videosCall)

        return (result as VideosResponse).videos()
    }

    companion object {
        @JvmStatic
        fun interestsPreferences(): SharedPreferences {
            AppEnvironment.current
            val prefName: String
            if (!RegionUtils.isDefaultRegion()) {
                prefName = "interests_" + RegionUtils.current().countryCode
            } else {
                prefName = "interests"
            }
            App.instance
            val sharedPreferences = AppContextProvider.get().getSharedPreferences(prefName, 0)
            return sharedPreferences
        }

        @JvmStatic
        @Throws(IOException::class)
        fun postRequest(reader: ConfigReader, body: String, contentType: String): HttpResponse2 {
            val connection = reader.openConnection()

            connection.requestMethod = "POST"
            connection.doOutput = true

            connection.setRequestProperty("Content-Type", contentType)
            connection.setRequestProperty("Content-Length", body.toByteArray(StandardCharsets.UTF_8).size.toString())
            connection.outputStream.use { outputStream ->
                OutputStreamWriter(outputStream, StandardCharsets.UTF_8).use { writer ->
                    writer.write(body)
                    writer.flush()
                }
            }

            // Writing to the output stream already opens the connection, so this call has no
            // further effect in HttpURLConnection.
            connection.connect()

            val status = connection.responseCode
            // Only 200 to 299 pass, e.g. 204 is accepted and 302 throws.
            if (200 > status || status >= 300) {
                throw SDKRuntimeException("Unsuccessful response code from " + (reader.first as String) + ": " + status, null)
            }
            val inputStream = connection.inputStream
            val responseBody = runCatching {
                inputStream.bufferedReader(Charsets.UTF_8).use { SharedHelpers.readAll(it) }
            }.getOrNull() as String?
            val responseType = connection.contentType

            return HttpResponse2(responseBody ?: "", responseType)
        }
    }
}
