/*
 * One class backs many unrelated roles: each constructor sets a fixed `kind` number and fills
 * three untyped slots, and every method casts those slots back to the types its constructor
 * stored. A method therefore works only on an instance built by the matching constructor; calling,
 * say, fetchOfferedAdvertById on a kind 9 instance throws ClassCastException at the first cast.
 * The advert methods share one path: advertParams builds the base map, extra keys are added,
 * toTreeMap orders it, the rest service returns a call and the HttpClient executes it. The other
 * groups cover search text formatting and highlighting, view model lookup, AES-CMAC, camera
 * surface routing, encoder callbacks, image request options, per-thread values, styled attributes
 * and card payments.
 */
package unnamed

import com.ralletix.model.business.AdvertContactedRestResponse
import com.ralletix.model.business.advert.AbstractAd
import com.ralletix.model.business.advert.offered.AdOffered
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import androidx.camera.core.impl.utils.futures.Futures as FutureUtils
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.Size
import android.util.TypedValue
import android.view.View

import androidx.camera.core.ProcessingException
import androidx.camera.core.CameraControl.OperationCanceledException as CancelledOperationException
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.Logger
import androidx.camera.video.internal.encoder.EncodeException
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatDrawableManager as DrawableManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.ResourcesCompat.FontCallback

import coil.request.NullRequestDataException
import com.ralletix.model.business.AdvertSavedRestResponse as SavedAdvertResponse
import com.ralletix.model.business.AdvertUnSavedRestResponse as RemoveAdvertResponse
import com.stripe.android.PaymentConfiguration
import com.stripe.android.createPaymentMethod
import com.stripe.android.getPaymentIntentResult
import com.stripe.android.PaymentIntentResult
import com.google.firebase.encoders.ObjectEncoder
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.Stripe as CardPaymentClient
import coil.request.CachePolicy as CacheMode
import coil.request.ErrorResult as ImageErrorResult
import coil.request.ImageRequest
import coil.request.Options as ImageOptions
import coil.size.Dimension.Undefined as UndefinedDimension
import coil.size.Scale as ScaleMode
import coil.size.Size as Size2
import coil.target.ViewTarget as ViewBackedTarget

import com.google.firebase.encoders.EncodingException
import com.ralletix.spareroomuk.R

import java.io.ByteArrayOutputStream
import java.net.URL
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Arrays
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicReference

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.encoder.EncoderCallback as EncoderStateCallback
import kotlin.Cloneable as CopyableState
import androidx.viewbinding.ViewBinding as FragmentBindingHolder
import androidx.lifecycle.ViewModel as StoredViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.Factory as ModelFactory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory as RequeryingModelFactory
import androidx.lifecycle.ViewModelStore as ModelStore
import androidx.lifecycle.viewmodel.CreationExtras as ModelExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableModelExtras
import androidx.camera.core.processing.SurfaceProcessorInternal
import androidx.camera.video.internal.encoder.EncodedData as EncodedChunk
import androidx.camera.video.internal.encoder.OutputConfig as EncoderConfigUpdate
import coil.ImageLoader as ImageLoaderCore
import androidx.camera.core.impl.utils.futures.FutureCallback
import com.google.crypto.tink.prf.Prf
import androidx.camera.core.impl.CameraInternal as CameraHandle
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode.In as SurfaceInput
import androidx.camera.core.processing.SurfaceProcessorNode.Out as OutputSurfaces
import androidx.camera.core.processing.util.OutConfig as OutputSpec
import androidx.camera.core.impl.utils.TransformUtils
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.mac.internal.AesUtil
import com.google.crypto.tink.subtle.Bytes
import com.google.crypto.tink.subtle.EngineFactory
import com.google.crypto.tink.subtle.Validators
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as DatabaseCallback
import com.google.crypto.tink.PrimitiveSet.Entry as PrimitiveEntry
import com.google.crypto.tink.monitoring.MonitoringAnnotations as PrimitiveAnnotations

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.Call as ApiCall

/**
 * Several interface overrides read the slots under different type assumptions, so only those
 * matching the constructor that built the instance can be called.
 */
class AdvertRepository : TextHighlighter, FutureCallback<Any?>, NetworkStateObserver, Prf, EncoderStateCallback, CopyableState, MethodErrorHolder, MethodFailureHolder, FragmentBindingHolder {

	/**
	 * First slot. The constructor decides its type: an AdvertRestService for kind 12, an
	 * Application for kinds 9, 16 and 21, a ConnectivityManager for kind 4, a
	 * SurfaceProcessorInternal for kind 19.
	 */
	var primary: Any? = null

	/**
	 * Second slot. For the REST kinds it holds the HttpClient that executes every call; for the
	 * styled-attribute kind it holds the TypedArray; for the per-thread kinds it holds the lock
	 * object.
	 */
	var secondary: Any? = null

	/**
	 * Third slot. Besides the constructor values, methods replace it at run time: transformInput
	 * stores its output map here, setThreadValue stores the main thread's value, and
	 * resolveTypeface creates a TypedValue here on first use.
	 */
	var tertiary: Any? = null

	/**
	 * Set exactly once by every constructor; clone, onSuccess, onFailure and getRoot branch on it.
	 */
	val kind: Int

	/**
	 * Kind 6: buildSettingsUrl reads the application info from primary and uses the host string in
	 * tertiary as the URL authority.
	 */
	public constructor(appInfo: SessionApplicationInfo, blockingDispatcher: CoroutineContext)
	{ kind = 6; primary = appInfo; secondary = blockingDispatcher; tertiary = "firebase-settings.crashlytics.com" }


	/**
	 * Both accessors cast primary, so errorMethod works only for kind 10 and failureMethod only
	 * for kind 11, where primary holds the matching method value.
	 */
	override fun errorMethod() = primary as ErrorMethod

	override fun failureMethod() = primary as FailureMethod

	/**
	 * The slots are rotated here: o1 goes to tertiary, o2 to primary and o3 to secondary. The
	 * five-argument overload below keeps argument order, and its Boolean only selects that
	 * overload.
	 */
	public constructor(o1: Any?, o2: Any?, o3: Any?, i1: Int)
	{ kind = i1; primary = o2; secondary = o3; tertiary = o1; }


	public constructor(o1: Any?, o2: Any?, o3: Any?, i1: Int, z: Boolean)
	{ kind = i1; primary = o1; secondary = o2; tertiary = o3; }


	/**
	 * Kind 28: primary gets a connection handler built from this instance and the context,
	 * secondary an empty list, and tertiary the context itself.
	 */
	constructor(tracker: Context) {
		kind = 28
		val clock = com.google.android.gms.common.util.DefaultClock.getInstance()
		val serviceContext = tracker
		androidx.core.util.Preconditions.checkNotNull(clock)
		secondary = ArrayList<Any?>()
		primary = ServiceConnectionHandler(this, serviceContext)
		tertiary = tracker
	}

    public constructor(builder: DraftAdvertBuilder, draftAdvertStateDao: DraftAdvertStateDao, featureManager: FeatureManager)
    { kind = 17; primary = builder; secondary = draftAdvertStateDao; tertiary = featureManager; }

    /**
     * Kind 21 precomputes the two base spans that highlightText lays over the whole text: a
     * foreground colour resolved from the app's theme colour, and a normal-style span.
     */
    public constructor(app: Application)
    { kind = 21; primary = app; val j=ViewUtils3.resolveColor(app,R.color.dust_grey_to_swamp); secondary = ForegroundColorSpan(j); tertiary = StyleSpan(Typeface.NORMAL); }


    /**
     * Kind 9 serves formatSearchQuery, normalizeQuery and formatDistance. They read primary as the
     * Application, secondary as AdvertUtils and tertiary as StringUtils.
     */
    public constructor(context: Application, advertUtils: AdvertUtils, stringUtils: StringUtils)
    { kind = 9; primary = context; secondary = advertUtils; tertiary = stringUtils; }


    /**
     * Kind 26 serves verifyPurchase, with the same slot layout as the advert REST kind 12.
     */
    public constructor(upgradesRestService: UpgradesRestService, httpClient: HttpClient, queryParamsBuilder: QueryParamsBuilder)
    { kind = 26; primary = upgradesRestService; secondary= httpClient; tertiary=queryParamsBuilder; }


    /**
     * Kind 16 builds the card payment client once, from the publishable key's value.
     * configurePaymentKey, createPaymentMethodId, awaitPaymentId and confirmPayment all read it
     * from tertiary.
     */
    constructor(app: Application, publishableKey: PublishableKey)
    { kind = 16; primary = app; secondary = publishableKey; tertiary=StripeServerSetting.stripe(app,publishableKey.value); }


    /**
     * Kinds 10 and 11 differ only in the method type kept in primary; code and message sit in
     * secondary and tertiary.
     */
    public constructor(method: ErrorMethod, code: String, message: String)
    { kind = 10; primary = method; secondary = code; tertiary = message; }


    public constructor(method: FailureMethod, code: String, message: String)
    { kind = 11; primary = method; secondary = code; tertiary = message; }


    /**
     * Kind 7 serves withHardwareFallback and createRequestState. They read secondary as
     * LoaderCallbacks and tertiary as HardwareBitmapGate.
     */
    constructor(imageLoader: ImageLoaderCore, systemCallbacks: LoaderCallbacks) {
        kind = 7
        primary = imageLoader
        secondary = systemCallbacks
        val sdk = Build.VERSION.SDK_INT
        // The quirk flag is checked first. Without it, any SDK level except O and O_MR1 gets an
        // enabling policy; on API 26 or 27 the third branch's object is stored instead.
        tertiary = if(DeviceQuirks2.hardwareBitmapsBlocked) HardwareBitmapPolicy(false) else if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) {
            HardwareBitmapPolicy(true)
        } else QueryParamsBuilder(11, false)
    }


    /**
     * Kind 27 serves getViewModel, which reads the store, factory and default extras in that slot
     * order.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: ModelExtras) {
        kind = 27
        primary = store
        secondary = factory
        tertiary = extras
    }


    /**
     * Kind 12 is the advert REST kind used by the fetch, contact, save, interest, unsuitable and
     * remove methods.
     */
    public constructor(advertRestService: AdvertRestService, httpClient: HttpClient, queryParamsBuilder: QueryParamsBuilder)
    { kind = 12; primary = advertRestService; secondary= httpClient; tertiary=queryParamsBuilder; }


	/**
	 * Kind 15 prepares the state list and the shared end listener for addState. Kind 29 leaves
	 * every slot null so clone can fill them. Any other number prepares per-thread storage: an
	 * AtomicReference to an empty thread map in primary and a lock object in secondary.
	 */
	public constructor(i1: Int)
	{ kind = i1; when (kind) {
		15 -> { primary = ArrayList<Any?>(); secondary = null; tertiary = AnimationEndListener(9, this); }

		29 -> {}

		else -> { primary = AtomicReference(ThreadMaps.empty); secondary = Any(); }
	}}



	/**
	 * Kind 1 derives the AES-CMAC subkeys. The key size is validated and an ECB cipher without
	 * padding encrypts one zero block. AesUtil.dbl doubles that result to give the first subkey in
	 * secondary, and doubling again gives the second subkey in tertiary. compute uses the first
	 * for a full last block and the second for a padded one.
	 */
	public constructor(bs: ByteArray)
	{ kind = 1
		Validators.validateAesKeySize(bs.size)
		val aesKey = SecretKeySpec(bs, "AES")
		primary = aesKey
		// This check runs after validateAesKeySize, so a key of invalid length fails on its size
		// before the FIPS mode is considered.
		if(!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
		val cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding") as Cipher
		cipher.init(Cipher.ENCRYPT_MODE,aesKey)
		val zeroBlock = ByteArray(16)
		val ciphertext = AesUtil.dbl(cipher.doFinal(zeroBlock))
		secondary = ciphertext
		tertiary = AesUtil.dbl(ciphertext)
	}



	/**
	 * Kind 22 holds the context and the TypedArray. tertiary stays null until resolveTypeface
	 * needs a TypedValue.
	 */
	public constructor(context: Context, typedArray: TypedArray)
	{ kind = 22; primary = context; secondary= typedArray; }


	public constructor(context: Context, locationManager: LocationManager)
	{ kind = 23; primary = context; secondary= locationManager; tertiary=LocationCache(); }


	/**
	 * The callback is registered during construction, for networks with the internet capability.
	 * shutdown unregisters the same object from tertiary, so tertiary must not be replaced in
	 * between.
	 */
	public constructor(connectivityManager: ConnectivityManager, callbacks: LoaderCallbacks)
	{ kind = 4; primary = connectivityManager; secondary= callbacks; tertiary=NetworkCallbackImpl(this);(primary as ConnectivityManager).
	registerNetworkCallback(NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),tertiary as NetworkCallbackImpl)}

    /**
     * For kind 19 the processor sits in primary and the camera in secondary, the reverse of the
     * parameter order; transformInput, linkOutput and release rely on this layout.
     */
    public constructor(camera: CameraHandle, processor: SurfaceProcessorInternal)
    { kind = 19; secondary = camera; primary = processor; }


    /**
     * Kind 25 snapshots the state's value at construction, so hasChanged can later compare the
     * live value against this snapshot by identity.
     */
    public constructor(state: TrackedState<*>, parent: AdvertRepository?)
    { kind = 25; primary = state; secondary= parent; tertiary = state.value; }


    /**
     * Kind 2: getPrimitive looks identifiers up in the map held in primary.
     */
    constructor(entries: ConcurrentMap<*, *>, primaryEntry: PrimitiveEntry<*>, annotations: PrimitiveAnnotations, primitiveClass: Class<*>) {
		kind = 2
		primary = entries
		secondary = primaryEntry
		tertiary = annotations
	}


	/**
	 * Kind 18 keeps the database context, name (which may be null) and open-helper callback in
	 * slot order.
	 */
	constructor(context: Context, name: String?, callback: DatabaseCallback) {
		kind = 18
		primary = context
		secondary = name
		tertiary = callback
	}


	/**
	 * An existing model under the key is reused only if it is an instance of the requested class;
	 * a requerying factory is then given the model first. Otherwise a new model is created and
	 * stored under the key, replacing any model of another class held there.
	 */
	fun getViewModel(modelClass: KClass<*>, key: String): StoredViewModel {
		val store = primary as ModelStore
		val models = store
		val existing = models[key] as StoredViewModel?
		val factory = secondary as ModelFactory
		// isInstance is false for null, so a key with no model goes straight to creation.
		if (modelClass.isInstance(existing)) {
			if (factory is RequeryingModelFactory) {
				factory.onRequery(existing!!)
			}
			return existing as StoredViewModel
		}
		// The extras are copied before the key is added, so the defaults held in tertiary are
		// never modified.
		val extras = MutableModelExtras(tertiary as ModelExtras)
		extras.set(ViewModelProvider.VIEW_MODEL_KEY, key)
		// If create with extras throws a kotlin.Error, creation is retried with empty extras, and
		// the key is then not passed to the factory.
		val created = try {
			factory.create(modelClass as KClass<StoredViewModel>, extras)
		} catch (e: kotlin.Error) {
			factory.create(modelClass as KClass<StoredViewModel>, ModelExtras.Empty)
		}
		models.put(key, created)
		return created
	}


	/**
	 * The empty map still passes through the QueryParamsBuilder, so only what the builder adds is
	 * sent. The call from the service goes to HttpClient.execute, whose result is cast and
	 * returned.
	 */
	public fun fetchOfferedAdvertById(id: String): ApiResponse<*> {
		val params = toTreeMap(emptyMap())
		val pi = (primary as AdvertRestService).getOfferedAdvert(id, params)
		return (secondary as HttpClient).execute(pi) as ApiResponse<*>
	}


	/**
	 * Same as fetchOfferedAdvertById, but it uses the service's wanted-advert endpoint.
	 */
	fun fetchWantedAdvertById(id: String): ApiResponse<*> {
		val params = toTreeMap(emptyMap())
		val pi = (primary as AdvertRestService).getWantedAdvert(id, params)
		return (secondary as HttpClient).execute(pi) as ApiResponse<*>
	}


	/**
	 * This sends five fixed keys, with verification_required always "true". It calls the
	 * two-argument build with false, unlike toTreeMap, which uses the one-argument form.
	 */
	public fun verifyPurchase(productId: String, transactionId: String, purchaseToken: String, packageId: String): PurchaseVerificationResponse {
		val params = mapOf(Pair("product_id",productId),Pair("transaction_id",transactionId),Pair("purchase_token",purchaseToken),Pair("package_name",packageId),Pair("verification_required","true"))
		val orderedParams = (tertiary as QueryParamsBuilder).build(params, false)
		val pi = (primary as UpgradesRestService).verifyPurchase(orderedParams)
		return (secondary as HttpClient).execute(pi) as PurchaseVerificationResponse;
	}


	/**
	 * The request carries the base advert keys plus function=unsuitable.
	 */
	public fun markUnsuitable(advert: AbstractAd): UnsuitableResponse {
		val params = advertParams(advert)
		params["function"] = "unsuitable"
		val orderedParams = toTreeMap(params)
		val pi = (primary as AdvertRestService).markUnsuitable(orderedParams)
		return (secondary as HttpClient).execute(pi) as UnsuitableResponse;
	}


	/**
	 * The result is a TreeMap, so keys go out in sorted order, not in insertion order. For
	 * example, flatshare_type, flatshare_id and function iterate as flatshare_id, flatshare_type,
	 * function.
	 */
	fun toTreeMap(map: Map<String, String>): TreeMap<String, String> = (tertiary as QueryParamsBuilder).build(map)

	/**
	 * Filter searches start from filters.where. Other searches return their own normalized query,
	 * unless that query is blank and the filters are a DistanceFilterSet. Example: a blank query,
	 * where "london" and radius 5.0 lead to formatDistance on the normalized where text with 5.0.
	 */
	public fun formatSearchQuery(search: SavedSearch2, filters: FilterSet): String {
		var textQuery = filters.where

		textQuery = normalizeQuery(textQuery)

		if (search.isFilterSearch()) {
			// The when takes only the first matching branch, so an advert reference gets a "#"
			// prefix but never a distance, even inside a distance filter set.
			when {
				(secondary as AdvertUtils).isAdvertReference(textQuery) -> textQuery = "#$textQuery"
				filters is DistanceFilterSet -> textQuery = formatDistance(textQuery, filters.radius, false)
			}

			return textQuery
		}

        val queryText = search.query
        val normalizedQueryText = normalizeQuery(queryText)
        // A non-blank query always wins, even for distance filters, and no distance text is
        // appended to it.
        if(queryText.isNotBlank() || filters !is DistanceFilterSet) return normalizedQueryText

        return formatDistance(textQuery, filters.radius, false)
	}

	/**
	 * Unlike formatSearchQuery, this ignores any saved query and advert references. It only
	 * normalizes where and, for distance sets, appends the radius.
	 */
	public fun formatFilters(filters: FilterSet): String {
		val f = filters
		val textQuery = normalizeQuery(f.where)

		return if (f is DistanceFilterSet) formatDistance(textQuery, f.radius, false) else textQuery
	}

	/**
	 * If the whole query looks like a code, it is upper-cased in full. Otherwise it is capitalized
	 * by TextCase and then rebuilt word by word. Example: the word "e14" holds a digit and becomes
	 * "E14", while a digit-free word keeps the casing capitalize gave it.
	 */
	fun normalizeQuery(query: String?): String {
		val stringUtils = tertiary as StringUtils
		if (stringUtils.looksLikeCode(query)) return query!!.uppercase()

		val correctedQuery = TextCase.capitalize(query)

		var normalizedQuery = StringBuilder()

		// Upper-case every word that looks like a code or contains a digit
        for (word in correctedQuery.split(" ")) {
            var containsDigit = false

            for( ch in word){
                if(Character.isDigit(ch)) {
                    containsDigit = true
                    break
                }
            }

            val shouldNormalizeWord = stringUtils.looksLikeCode(TextCase.normalizeWord(word)) || containsDigit

			normalizedQuery.append(if (shouldNormalizeWord) word!!.uppercase() else word)

			normalizedQuery.append(" ")
		}

		return normalizedQuery.toString().trim()
	}


    /**
     * A null or zero distance returns the location, or the not_available string when the location
     * is blank. Miles are truncated: 2.9 shows as 2. Kilometres are converted and rounded: 3.0
     * miles is 4.828 and shows as 5. longUnits only affects the kilometre plural resource.
     */
    fun formatDistance(location: String, miles: Double?, longUnits: Boolean): String {
        val ctx = this.primary as Application

		// No distance was computed or it was zero; fall back to the provided location string.
		if (miles == null || miles == 0.0) {
			return if (location.isBlank()) ResourceUtils.getString(ctx, R.string.not_available) else location
		}

		// Use miles or kilometers, depending on the user's preference.
		val quantity = when (RegionUtils.current().distanceUnit) {
			is Miles -> PluralValue(miles.toInt(), R.plurals.miles)
			is Kilometres -> PluralValue((miles * 1.609344).roundToInt(), if (longUnits) R.plurals.kilometers else R.plurals.kilometers_short)
		}

		// The placeholder string receives the location, the number, and the plural unit word
		// chosen for that same number.
		return ResourceUtils.getString(
			ctx,
			R.string.additional_distance_placeholder,
			location,
			quantity.quantity,
			ResourceUtils.getQuantityString(ctx, quantity.pluralsRes, quantity.quantity)
		)
	}

    /**
     * The base advert keys get mode=contact and submode=bytel. buildAdvertRequest then picks the
     * endpoint by advert type.
     */
    fun contactByPhone(advert: AbstractAd): ApiResponse<*> {
		val params = advertParams(advert)
		params["mode"] = "contact"
		params["submode"] = "bytel"

		val pi = buildAdvertRequest(advert,params)
		return (secondary as HttpClient).execute(pi) as ApiResponse<*>
	}

	/**
	 * The same as contactByPhone, with submode=byemail and the message text added as its own key.
	 */
	public fun contactByEmail(advert: AbstractAd, message: String): AdvertContactedRestResponse {
		val params = advertParams(advert)
		params["mode"] = "contact"
		params["submode"] = "byemail"
		params["message"] = message

		val pi = buildAdvertRequest(advert,params)
		return (secondary as HttpClient).execute(pi) as AdvertContactedRestResponse
	}

	/**
	 * Any advert that is not an AdOffered, including any other AbstractAd subtype, goes to the
	 * wanted contact endpoint.
	 */
	fun buildAdvertRequest(advert: AbstractAd, params: LinkedHashMap<String, String>): ApiCall<*> =
		when (advert) {
			is AdOffered -> (primary as AdvertRestService).contactOffered(toTreeMap(params))
			else -> (primary as AdvertRestService).contactWanted(toTreeMap(params))
		}

	override fun highlight(text: String, query: String): CharSequence = highlightText(text, query)

	/**
	 * The two base spans from kind 21 cover the whole text. Each non-blank, space-separated term
	 * then gets a new colour span and a bold span at each occurrence found, ignoring case.
	 */
	public fun highlightText(text: String, textToHighlight: String): SpannableStringBuilder {
		val str = SpannableStringBuilder(text)

		// The same span objects from secondary and tertiary are attached on every call.
		str.setSpan(secondary,0,text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		str.setSpan(tertiary,0,text.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

		val termsToHighlight = textToHighlight.split(" ").filter{ str ->
			str.isNotBlank()
		}
		val hiColor = ViewUtils3.resolveColor(primary as Application,R.color.mineshaft_to_swamp)

		for(term in termsToHighlight)
		{
			var elemLength = 0
			// After each match the search offset grows by the term's length, and the loop ends at
			// the first search that finds nothing. The elemLength > 0 test always holds after a
			// match, because filtered terms are never blank.
			do {
				val startIndex = text.indexOf(term, elemLength, ignoreCase = true)
				val found = startIndex != -1

				if(found){
					elemLength += term.length
					str.setSpan(ForegroundColorSpan(hiColor),startIndex,startIndex+term.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					str.setSpan(StyleSpan(Typeface.BOLD),startIndex,startIndex+term.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
				}
			}while(found && elemLength > 0)

		}
		return str
	}

	/**
	 * This uses identity (===), not equals, so an equal but different value object counts as a
	 * change. It returns false only when this state and every ancestor in the parent chain still
	 * hold their snapshot objects.
	 */
	fun hasChanged(): Boolean {
		if ((primary as TrackedState<*>).value === tertiary) {
			val parent = secondary as AdvertRepository?
			if (parent == null || !parent.hasChanged()) {
				return false
			}
		}
		return true
	}

	/**
	 * The key is passed to PaymentConfiguration and also written to shared preferences named after
	 * that class. Putting a null account id removes that entry.
	 */
	fun configurePaymentKey() {
		val k = (secondary as PublishableKey).value
		val app = (primary as Application)

		PaymentConfiguration.init(app, k, null)

		app.getSharedPreferences(PaymentConfiguration::class.java.canonicalName, 0).edit().putString("key_publishable_key", k).putString("key_account_id", null).apply()


		val ce = DeviceDataRepository(app, AppDispatchers.io)

		// The refresh is launched in a new scope on the repository's work context and is not
		// awaited. configurePaymentKey returns before it finishes.
		if (CardPaymentClient.advancedFraudSignalsEnabled) {
			CoroutineScope(ce.workContext as CoroutineContext).launch { ce.refresh() }
		}
	}

	/**
	 * The base advert keys get function=add and go to the saved-list endpoint.
	 */
	fun saveAdvert(advert: AbstractAd): SavedAdvertResponse {
		val params = advertParams(advert)
		params["function"] = "add"
		val orderedParams = toTreeMap(params)
		val pi = (primary as AdvertRestService).addToSaved(orderedParams)
		return (secondary as HttpClient).execute(pi) as SavedAdvertResponse
	}

    // add advert to my contacted
    public fun addAdvertSilently(advert: AbstractAd): SavedAdvertResponse {
		val params = advertParams(advert)
        params["function"] = "add"
        params["context"] = "contacted"
		params["output"] = "silent"
		val orderedParams = toTreeMap(params)
		val pi = (primary as AdvertRestService).addToContacted(orderedParams)
		return (secondary as HttpClient).execute(pi) as SavedAdvertResponse;
	}


	/**
	 * A LinkedHashMap is returned so callers can add keys; its order is lost later in toTreeMap.
	 * "featured" is added only for featured adverts, so its absence means not featured.
	 */
	fun advertParams(advert: AbstractAd): LinkedHashMap<String, String> {
		val params = LinkedHashMap<String, String>()

		params["flatshare_id"] = advert.id
		params["flatshare_type"] = if (advert is AdOffered) "offered" else "wanted"

		if (advert.isFeatured) params["featured"] = "1"

		return params
	}

	// Stores the value for the calling thread; the main thread uses a dedicated slot
	fun setThreadValue(value: Any?) {
		val id = Thread.currentThread().id
		if (id == MainThreadInfo.threadId) {
			tertiary = value
		} else {
			synchronized(secondary!!) {
				val current = primary as AtomicReference<ThreadMap>
				val map = current.get()
				val index = map.find(id)
				if (index >= 0) {
					map.values[index] = value
					return
				}
				// newWith returns a new map. Setting it in the AtomicReference lets getThreadValue
				// see it without taking the lock.
				current.set(map.newWith(id, value))
			}
		}
	}

	/**
	 * The request carries the base keys of the advert being acted on, plus the id and type of the
	 * second advert under the _to_send keys.
	 */
	fun addInterestAdvert(advert: AbstractAd, advertEligibleForInterest: AbstractAd): SavedAdvertResponse {
		val params = advertParams(advert)
        params["function"] = "add"
        params["context"] = "interest"

		params["flatshare_id_to_send"] = advertEligibleForInterest.id
        params["flatshare_type_to_send"] = if (advertEligibleForInterest is AdOffered) "offered" else "wanted"

		val orderedParams = toTreeMap(params)
		val pi = (primary as AdvertRestService).addInterest(orderedParams)
		return (secondary as HttpClient).execute(pi) as SavedAdvertResponse;
	}

	/**
	 * This must run on the main thread. For each output config it chains the input's
	 * sensor-to-buffer matrix with a crop-to-output mapping that includes rotation and mirroring.
	 * The output edge spans the whole output size; its rotation is input minus output rotation,
	 * and it is mirrored when the two mirroring flags differ. Example: 90 and 90 give 0.
	 */
	fun transformInput(input: SurfaceInput): OutputSurfaces {
		Threads.checkMainThread()
		tertiary = OutputSurfaces()
		val source = input.surfaceEdge
		for (item in input.outConfigs) {
			val config = item as OutputSpec
			val outputs = tertiary as OutputSurfaces
			val cropRect = config.cropRect
			val matrix = Matrix(source.sensorToBufferTransform)
			val cropRectF = RectF(cropRect)
			val outputSize = config.size
			val outputRectF = RectF(0f, 0f, outputSize.width.toFloat(), outputSize.height.toFloat())
			val rotation = config.rotationDegrees
			val mirroring = config.isMirroring
			matrix.postConcat(TransformUtils.getRectToRect(cropRectF, outputRectF, rotation, mirroring))
			// The crop, rotated by the output rotation, must match the output aspect ratio, or
			// checkState throws. For example, a 1920x1080 crop rotated 90 degrees needs an output
			// close to 1080x1920.
			androidx.core.util.Preconditions.checkState(TransformUtils.isAspectRatioMatchingWithRoundingError(TransformUtils.rotateSize(Size(cropRect.width(), cropRect.height()), rotation), false, outputSize, false))
			val specBuilder = source.streamSpec.toBuilder()
			specBuilder.setResolution(outputSize)
			val streamSpec = specBuilder.build()
			val outputCropRect = Rect(0, 0, outputSize.width, outputSize.height)
			val relativeRotation = source.rotationDegrees - rotation
			val mirrored = source.isMirroring != mirroring
			outputs[config] = SurfaceEdge(config.targets, config.format, streamSpec, matrix, false, outputCropRect, relativeRotation, -1, mirrored)
		}
		val outputs = tertiary as OutputSurfaces
		// The surface request is created only after every output edge exists, so the
		// transformation listener receives the complete output map.
		val surfaceRequest = source.createSurfaceRequest(secondary as CameraHandle)
		surfaceRequest.setTransformationInfoListener(CameraExecutors.mainThreadExecutor(), TransformationListener(16, outputs))
		try {
			val processor = primary as SurfaceProcessorInternal
			// Once the processor is released, the request is told no surface will come instead of
			// being handed to the processor.
			if (processor.released.get()) {
				surfaceRequest.willNotProvideSurface()
			} else {
				processor.onInputSurface(surfaceRequest)
			}
		} catch (e: ProcessingException) {
			Logger.isErrorEnabled("SurfaceProcessorNode")
		}
		// Each output is linked once and gets an invalidation listener holding this instance, the
		// input edge and that entry.
		for (entry in (tertiary as OutputSurfaces).entries) {
			linkOutput(source, entry)
			entry.value.addOnInvalidatedListener(OutputCloseListener(this, source, entry, 17))
		}
		return tertiary as OutputSurfaces
	}

	/**
	 * The key's list is taken out, this provider (tertiary) is removed from it, and the list is
	 * put back only if it is non-empty. A key left with no providers therefore disappears from the
	 * map.
	 */
	fun unregister() {
		val registry = primary as ValueProviderRegistry
		val providers = registry.providers
		val key = secondary as String
		val list = providers.remove(key) as MutableList<Any?>?
		list?.remove(tertiary as () -> Any?)
		if (list != null && !list.isEmpty()) {
			registry.providers.put(key, list)
		}
	}

	/**
	 * The request carries the base advert keys with function=remove and goes to the saved-list
	 * removal endpoint.
	 */
	internal fun removeAdvert(advert: AbstractAd): RemoveAdvertResponse {
		val params = advertParams(advert)
        params["function"] = "remove"

		val orderedParams = toTreeMap(params)
		val pi = (primary as AdvertRestService).removeFromSaved(orderedParams)
		return (secondary as HttpClient).execute(pi) as RemoveAdvertResponse;
	}

	/**
	 * Until the muxer exists, each new chunk first closes and drops any buffered first chunk. A
	 * key frame is then buffered, and the muxer starts at once unless audio is enabled and its
	 * buffer is not ready. A non-key frame is closed and an EncoderTask is queued on the encoder's
	 * executor. While stopping, chunks are just closed.
	 */
	override fun onEncodedData(data: EncodedChunk) {
		val recorder = tertiary as VideoRecorderCore
		val muxer = recorder.muxer
		val recording = secondary as RecordingRecord
		if (muxer == null) {
			if (!recorder.isStopping) {
				val previous = recorder.pendingFirstVideoData
				val hadPrevious: Boolean
				if (previous != null) {
					previous.close()
					recorder.pendingFirstVideoData = null
					hadPrevious = true
				} else {
					hadPrevious = false
				}
				if (data.isKeyFrame()) {
					recorder.pendingFirstVideoData = data
					if (recorder.isAudioEnabled() && !recorder.audioBuffer.isReady()) {
						if (hadPrevious) {
							Logger.isDebugEnabled("Recorder")
						} else {
							Logger.isDebugEnabled("Recorder")
						}
					} else {
						Logger.isDebugEnabled("Recorder")
						recorder.startMuxer(recording)
					}
				} else {
					if (hadPrevious) {
						Logger.isDebugEnabled("Recorder")
					}
					Logger.isDebugEnabled("Recorder")
					val encoder = recorder.videoEncoder
					encoder.executor.execute(EncoderTask(encoder, 3))
					data.close()
				}
			} else {
				Logger.isDebugEnabled("Recorder")
				data.close()
			}
		} else {
			// use closes the chunk after writing, even when writeVideoData throws.
			data.use { recorder.writeVideoData(it, recording) }
		}
	}

	/**
	 * Kind 29 is deep-copied: primary is cloned, and each node in the tertiary list is cloned.
	 * Every other kind gets Object's field-by-field copy, which shares the same slot objects.
	 */
	public override fun clone(): Any {
		when (kind) {
			29 -> {
				val copy = (primary as NodeState).clone() as NodeState
				val ay = AdvertRepository(29)
				ay.primary = copy
				// secondary is cloned from the new copy, not from the original secondary, so in
				// the clone it starts equal to primary.
				ay.secondary = copy.clone() as NodeState
				ay.tertiary = ArrayList<Any?>()
				for (node in tertiary as ArrayList<NodeState>) {
					(ay.tertiary as ArrayList<Any?>).add(node.clone() as NodeState)
				}
				return ay
			}
			else -> return super.clone()
		}
	}

	override fun onEncodeStart() {
	}

	/**
	 * The completer in primary fails with the encoder's exception here and completes with null in
	 * onEncodeStop, so it ends in exactly one of these two ways.
	 */
	override fun onEncodeError(e: EncodeException) {
		(primary as FutureCompleter<Any?>).setException(e)
	}

	/**
	 * Kind 0 only clears the tracker's pending future. Other kinds forward the result of the
	 * future in primary to the completer in secondary, unchanged, on the direct executor.
	 */
	override fun onSuccess(result: Any?) {
		when (kind) {
			0 -> {
				(tertiary as RequestTracker).pendingFuture = null
			}
			else -> {
				FutureUtils.propagateTransform(primary as ListenableFuture<Any?>, { it }, secondary as FutureCompleter<Any?>, CameraExecutors.directExecutor())
			}
		}
	}

	/**
	 * Every animator gets the one shared end listener from tertiary, and the state set with its
	 * animator is appended in call order.
	 */
	fun addState(states: IntArray, animator: ValueAnimator) {
		val tuple = StateTuple(states, animator)
		animator.addListener(tertiary as AnimationEndListener)
		(primary as ArrayList<Any?>).add(tuple)
	}

	override fun onEncodeStop() {
		(primary as FutureCompleter<Any?>).set(null)
	}

	override fun onOutputConfigUpdate(config: EncoderConfigUpdate) {
		(tertiary as VideoRecorderCore).videoOutputConfig = config
	}

	/**
	 * This is true if any network reports the internet capability. Networks whose capabilities
	 * come back null count as offline.
	 */
	override fun isOnline(): Boolean {
		val manager = primary as ConnectivityManager
		return manager.allNetworks.any { candidate ->
			manager.getNetworkCapabilities(candidate)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
		}
	}

	/**
	 * The input is split into 16-byte blocks, with at least one. A full last block is XORed with
	 * the first subkey. A partial one is padded with 0x80 and zeros, then XORed with the second
	 * subkey. Earlier blocks are chained CBC-style from a zero state, and the final encryption is
	 * cut to outputLength. Example: 20 bytes give two blocks; the 4-byte remainder gets 0x80 at
	 * index 4.
	 */
	override fun compute(data: ByteArray, outputLength: Int): ByteArray {
		if (outputLength > 16) {
			throw InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes")
		}
		if (!TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS.isCompatible()) throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
		val cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding") as Cipher
		cipher.init(Cipher.ENCRYPT_MODE, primary as SecretKeySpec)
		// Empty input still gives one block: it falls to the padded branch, so the last block is
		// 0x80 followed by fifteen zeros, XORed with the second subkey.
		val blocks = Math.max(1, Math.ceil(data.size / 16.0).toInt())
		val lastBlock = if (blocks * 16 == data.size) {
			Bytes.xor(data, (blocks - 1) * 16, secondary as ByteArray, 0, 16)
		} else {
			val remainder = Arrays.copyOfRange(data, (blocks - 1) * 16, data.size)
			if (remainder.size >= 16) {
				throw IllegalArgumentException("x must be smaller than a block.")
			}
			val padded = Arrays.copyOf(remainder, 16)
			padded[remainder.size] = 0x80.toByte()
			Bytes.xor(padded, tertiary as ByteArray)
		}
		var state = ByteArray(16)
		for (i in 0 until blocks - 1) {
			state = cipher.doFinal(Bytes.xor(state, 0, data, i * 16, 16))
		}
		return Arrays.copyOf(cipher.doFinal(Bytes.xor(lastBlock, state)), outputLength)
	}

	/**
	 * This runs on the main thread, and the output must be open and not yet linked. The linked
	 * flag is set before the asynchronous work starts, so a second call fails even while the first
	 * is pending. The camera is passed only when the input carries a camera transform.
	 */
	fun linkOutput(source: SurfaceEdge, entry: Map.Entry<OutputSpec, SurfaceEdge>) {
		val output = entry.value
		val resolution = source.streamSpec.resolution
		val format = entry.key.format
		val cropRect = entry.key.cropRect
		val rotation = entry.key.rotationDegrees
		val mirroring = entry.key.isMirroring
		val camera = if (source.hasCameraTransform()) secondary as CameraHandle else null
		Threads.checkMainThread()
		androidx.core.util.Preconditions.checkState(!output.isClosed, "Edge is already closed.")
		androidx.core.util.Preconditions.checkState(!output.linked, "Consumer can only be linked once.")
		output.linked = true
		val settable = output.settableSurface
		// When the settable surface future resolves, SurfaceLinkTask runs on the main executor,
		// and its outcome is delivered to LinkCallback through CallbackRunnable.
		val future = FutureUtils.transformAsync(
			settable.surfaceFuture(),
			SurfaceLinkTask(output, settable, format, resolution, cropRect, rotation, mirroring, camera),
			CameraExecutors.mainThreadExecutor()
		)
		val callback = LinkCallback(9, this)
		val executor = CameraExecutors.mainThreadExecutor()
		future.addListener(CallbackRunnable(future, 0, callback), executor)
	}

	/**
	 * Kind 0 clears the pending future, then aborts every queued item through the processor and
	 * empties the queue. Other kinds turn a cancellation into an OperationCanceledException whose
	 * message is tertiary followed by " cancelled."; any other failure completes the completer
	 * with null.
	 */
	override fun onFailure(t: Throwable) {
		when (kind) {
			0 -> {
				(tertiary as RequestTracker).pendingFuture = null
				val pending = primary as MutableList<Any?>
				if (!pending.isEmpty()) {
					for (item in pending) {
						(secondary as RequestProcessor).abort(item as CaptureItem)
					}
					pending.clear()
				}
			}
			else -> {
				val completer = secondary as FutureCompleter<Any?>
				if (t is CancellationException) {
					// checkState requires setException to return true, so this throws if the
					// completer was already completed.
					androidx.core.util.Preconditions.checkState(completer.setException(CancelledOperationException("${tertiary as String} cancelled.", t)), null)
				} else {
					completer.set(null)
				}
			}
		}
	}

    /**
     * runBlocking blocks the calling thread until the suspending call returns. Any exception,
     * including a rejected card, yields null rather than propagating.
     */
    fun createPaymentMethodId(card: SavedCard): String? {
		var paymentMethodId: String? = null
		try {
			val p = PaymentMethodCreateParams.create(PaymentMethodCreateParams.Card( card.cardNumber, card.expiryMonth, card.expiryYear, card.cvc))
			val client = tertiary as CardPaymentClient
			val accountId: String? = null
			val s = runBlocking(EmptyCoroutineContext) { client.createPaymentMethod(p, stripeAccountId = accountId) }
			paymentMethodId = s?.id
		} catch (e: Exception) {
			// no-op
		}

		return paymentMethodId
	}

	/**
	 * A null value writes nothing. The encoder lookup uses the value's exact runtime class, so a
	 * subclass without its own entry raises EncodingException before anything is written.
	 */
	fun encode(value: Any?, stream: ByteArrayOutputStream) {
		val encoders = primary as Map<Class<*>, Any?>
		val context = protobufEncoder(encoders, secondary as Map<Class<*>, Any?>, tertiary as ObjectEncoder<Any>)
		if (value != null) {
			val encoder: ObjectEncoder<Any> = encoders[value.javaClass] as ObjectEncoder<Any>?
				?: throw EncodingException("No encoder for " + value.javaClass.toString())
			context.encode(value, stream)
		}
	}

	/**
	 * Other threads read the current map without locking. A thread that never stored a value gets
	 * null.
	 */
	fun getThreadValue(): Any? {
		return if (Thread.currentThread().id == MainThreadInfo.threadId) {
			tertiary
		} else {
			val map = (primary as AtomicReference<ThreadMap>).get()
			val index = map.find(Thread.currentThread().id)
			if (index >= 0) map.values[index] else null
		}
	}

    /**
     * getAndSet lets the processor's release run at most once, even across repeated calls, while a
     * NodeTask is still posted to the main thread on every call.
     */
    fun release() {
		val processor = primary as SurfaceProcessorInternal
		if (!processor.released.getAndSet(true)) {
			processor.release()
		}
		CameraExecutors.mainThreadExecutor().execute(NodeTask(6, this))
    }

    /**
     * This unregisters the exact callback object registered by the kind 4 constructor.
     */
    override fun shutdown() = (primary as ConnectivityManager).unregisterNetworkCallback(tertiary as NetworkCallbackImpl)

    /**
     * The AppCompat lookup by resource id is preferred. The TypedArray's own value is used when
     * the attribute has no resource id or AppCompat returns null.
     */
    public fun resolveColorStateList(i1: Int): ColorStateList? {
		val typedArray = secondary as TypedArray
		if (typedArray.hasValue(i1)) {
			val resourceId = typedArray.getResourceId(i1, 0)
			if (resourceId != 0) {
				val list = AppCompatResources.getColorStateList(primary as Context, resourceId)
				if (list != null) {
					return list
				}
			}
		}
		return typedArray.getColorStateList(i1)
	}

    /**
     * This differs from resolveColorStateList: a non-zero resource id returns AppCompat's result
     * directly, even if it is null, and the TypedArray is used only when there is no id.
     */
    public fun resolveDrawable(i1: Int): Drawable? {
		val typedArray = secondary as TypedArray
		if (typedArray.hasValue(i1)) {
			val resourceId = typedArray.getResourceId(i1, 0)
			if (resourceId != 0) {
				return AppCompatResources.getDrawable(primary as Context, resourceId)
			}
		}
		return typedArray.getDrawable(i1)
	}


	/**
	 * A missing attribute or a zero id gives null, with no TypedArray fallback. Calls to the
	 * shared drawable manager are serialized on the manager itself.
	 */
	public fun resolveCachedDrawable(i1: Int): Drawable? {
		return when {
			(secondary as TypedArray).hasValue(i1) -> {
				val resourceId = (secondary as TypedArray).getResourceId(i1, 0)

				when {
					resourceId != 0 -> {
						val manager = DrawableManager.get()
						val context = primary as Context

						synchronized(manager) {
							manager.getDrawable(
								context,
								resourceId
							)
						}
					}
					else -> {
						null
					}
				}
			}
			else -> {
				null
			}
		}
	}


	/**
	 * A zero resource id or a restricted context gives null. One TypedValue is created on first
	 * use and reused for later calls on this instance.
	 */
	public fun resolveTypeface(i1: Int, i2: Int, callback: FontCallback): Typeface? {
		val resourceId = (secondary as TypedArray).getResourceId(i1, 0)

		if (resourceId == 0) {
			return null
		}
		if (tertiary == null) {
			tertiary = TypedValue()
		}
		val value = tertiary as TypedValue
		val context = primary as Context
		return if (!context.isRestricted) ResourcesCompat.getFont(context, resourceId, value, i2, callback) else null
	}


	/**
	 * After recycling, the TypedArray must not be used again, so no resolve method may be called
	 * afterwards.
	 */
	fun recycleAttributes() {
		(secondary as TypedArray).recycle()
	}

	/**
	 * Kind 13 accepts any View in primary; every other kind requires a ConstraintLayout there.
	 */
	override fun getRoot(): View = when (kind) {
		13 -> primary as View
		else -> primary as ConstraintLayout
	}


	/**
	 * A HARDWARE config is downgraded to ARGB_8888 when the gate disallows it. Network reads are
	 * disabled when the callbacks report offline. If neither applies, the same options object is
	 * returned; otherwise a copy changes only those two fields.
	 */
	fun withHardwareFallback(option: ImageOptions): ImageOptions {
		var willDisableHardware = false
		val requestedConfig = option.config
		val config = if (requestedConfig == Bitmap.Config.HARDWARE && !(tertiary as HardwareBitmapGate).isHardwareAllowed()) {
			willDisableHardware = true
			Bitmap.Config.ARGB_8888
		} else {
			requestedConfig
		}

		val callbacks = secondary as LoaderCallbacks
		// Because of short-circuiting, the network observer is registered only when network cache
		// reads are enabled. Registration and the online read happen under the callbacks lock.
		val willDisableNetwork = option.networkCachePolicy.readEnabled && !synchronized(callbacks) {
			callbacks.registerNetworkObserver()
			callbacks.isOnline
		}

		return if (willDisableHardware || willDisableNetwork) {
			ImageOptions(
				option.context,
				config,
				option.colorSpace,
				option.size,
				option.scale,
				option.allowInexactSize,
				option.allowRgb565,
				option.premultipliedAlpha,
				option.diskCacheKey,
				option.headers,
				option.tags,
				option.parameters,
				option.memoryCachePolicy,
				option.diskCachePolicy,
				if (willDisableNetwork) CacheMode.DISABLED else option.networkCachePolicy
			)
		} else {
			option
		}
	}


	/**
	 * Only for a NullRequestDataException is the fallback drawable preferred; the error drawable
	 * is used when there is no fallback. Every other failure uses the error drawable.
	 */
	fun errorResult(request: ImageRequest, throwable: Throwable): ImageErrorResult {
		val error = if (throwable is NullRequestDataException) {
			request.fallback ?:
            request.error
		} else {
			request.error
		}
        return ImageErrorResult(error, request, throwable)
	}


	/**
	 * The config falls back to ARGB_8888 when transformations need a config outside the valid set,
	 * or when HARDWARE cannot be used for this request or size. With either dimension undefined,
	 * scale becomes FIT. RGB_565 is allowed only when requested, with no transformations and a
	 * config other than ALPHA_8.
	 */
	fun createRequestState(request: ImageRequest, size: Size2): ImageOptions {
		val transformations = request.transformations
		var config = request.bitmapConfig
		if (transformations.isNotEmpty() && config !in BitmapConfigs.validTransformationConfigs ||
			config == Bitmap.Config.HARDWARE && (!canUseHardwareBitmap(request, config) || !(tertiary as HardwareBitmapGate).isHardwareAllowedFor(size))) {
			config = Bitmap.Config.ARGB_8888
		}

		val scale = if (size.width != UndefinedDimension && size.height != UndefinedDimension) request.scale else ScaleMode.FIT
		val allowRgb565 = request.allowRgb565 && transformations.isEmpty() && config != Bitmap.Config.ALPHA_8

		return ImageOptions(
			request.context,
			config,
			request.colorSpace,
			size,
			scale,
			RequestExtras.allowInexactSize(request),
			allowRgb565,
			request.premultipliedAlpha,
			request.diskCacheKey,
			request.headers,
			request.tags,
			request.parameters,
			request.memoryCachePolicy,
			request.diskCachePolicy,
			request.networkCachePolicy
		)
	}

	/**
	 * This suspends until the client decodes the activity result. A null status fails the check,
	 * and only two status positions pass; any other throws a plain Exception. A null intent or a
	 * missing id throws NullPointerException.
	 */
	suspend fun awaitPaymentId(requestCode: Int, data: Intent?): String {
		val result = (tertiary as CardPaymentClient).getPaymentIntentResult(requestCode, data!!) as PaymentIntentResult
		val details = result.intent
		val status = details.status?.let { it.ordinal + 1 }
		if (6 != status && 4 != status) {
			throw Exception()
		}
		return details.id!!
	}

	/**
	 * An identifier with no entry gives an empty list, never null.
	 */
	fun getPrimitive(identifier: ByteArray): List<*> {
		val list = (primary as ConcurrentMap<Any, Any?>)[PrefixKey(identifier)] as List<*>?
		return list ?: Collections.emptyList<Any>()
	}

	companion object {
		/**
		 * Returns false when a hardware config is requested but the request disallows it,
		 * or when the target view is attached to a window without hardware acceleration.
		 */
		fun canUseHardwareBitmap(request: ImageRequest, requestedConfig: Bitmap.Config?): Boolean {
			if (requestedConfig != Bitmap.Config.HARDWARE) {
				return true
			}
			if (!request.allowHardware) {
				return false
			}
			val target = request.target
			if (target is ViewBackedTarget<*>) {
				val view = target.view
				if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
					return false
				}
			}
			return true
		}

        /**
         * The kind 22 instance returned owns the TypedArray, so callers must end with
         * recycleAttributes.
         */
        fun obtainAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int): AdvertRepository{
            return AdvertRepository(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))
        }

        var sharedInstance: AdvertRepository? = null

        /**
         * The network named in the callback counts with the given flag; every other network is
         * queried for the internet capability. If the image loader reference was cleared, the
         * callbacks are shut down instead of updated.
         */
        fun updateNetworkState(ay: AdvertRepository, network: Network, isInternetAvailable: Boolean) {
            val networks = (ay.primary as ConnectivityManager).allNetworks

            val hasAnyInternetConnection = networks.any { candidate ->
                if (candidate == network) {
                    return@any isInternetAvailable
                } else {
                    val capabilities = (ay.primary as ConnectivityManager).getNetworkCapabilities(candidate)
                    return@any capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                }
            }

            val callbacks = ay.secondary as LoaderCallbacks
            synchronized(callbacks) {
                if (callbacks.imageLoaderRef.get() != null) {
                    callbacks.isOnline = hasAnyInternetConnection
                } else {
                    callbacks.shutdown()
                }
            }
        }

        /**
         * This builds an https URL with the host from tertiary, the fixed path segments, the app
         * id and a settings segment. The build and display versions are added as query parameters.
         */
        fun buildSettingsUrl(ay: AdvertRepository): URL {
            val uriBuilder =
                Uri.Builder().scheme("https").authority(ay.tertiary as String).appendPath("spi")
                .appendPath("v2").appendPath("platforms")
                .appendPath("android").appendPath("gmp").appendPath((ay.primary as SessionApplicationInfo).appId)
                .appendPath("settings").appendQueryParameter(
                    "build_version",
                    (ay.primary as SessionApplicationInfo).androidAppInfo.appBuildVersion
                )
                .appendQueryParameter("display_version", (ay.primary as SessionApplicationInfo).androidAppInfo.versionName).build()
            return URL(uriBuilder.toString())
        }
    }




    /** The Stripe client of the Stripe kind (16). */
    val stripe: CardPaymentClient
        get() = tertiary as CardPaymentClient

    /** The card input and the top-up model both use Stripe's own brands. */
    fun mapCardBrand(brand: com.stripe.android.model.CardBrand?): com.stripe.android.model.CardBrand? = brand

    /** Lets Stripe run the payment's next step (e.g. 3-D Secure) for the given client secret. */
    fun confirmPayment(fragment: androidx.fragment.app.Fragment, clientSecret: String) {
        // The getter casts tertiary, so this works only on a kind 16 instance.
        stripe.handleNextActionForPayment(fragment, clientSecret)
    }
}
