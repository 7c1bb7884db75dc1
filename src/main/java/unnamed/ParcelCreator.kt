/*
 * Rebuilds objects from a Parcel for many unrelated types, with the kind code fixed at
 * construction choosing which type every call produces. createFromParcel reads each type's fields
 * in one fixed order, and the writing side must use that same order. Nested values come from other
 * CREATORs or readParcelable. newArray follows the same kind numbering, so arrays and objects from
 * one instance share an element type. A kind of 0 to 28 selects a listed type, and any other value
 * selects PaymentSessionArgs.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import java.security.KeyPair

// Merged Parcelable.Creator implementations
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reading a field out of order shifts every later read. In the else branch, productUsage reads
     * a presence int first: if it is 0, the result is null and no value is read; otherwise a
     * second int is the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> PaymentConfig2(
            environment = PaymentEnvironment.valueOf(parcel.readString()!!),
            merchantCountryCode = parcel.readString()!!,
            merchantName = parcel.readString(),
            isAddressRequired = parcel.readInt() != 0,
            billingConfig = BillingConfig.CREATOR.createFromParcel(parcel),
            isEmailRequired = parcel.readInt() != 0,
            isShippingInfoRequired = parcel.readInt() != 0
        )
        // Consumes one int to move the cursor past it, then returns the shared PaymentPending
        // object instead of building a new one.
        1 -> PaymentPending.apply { parcel.readInt() }
        2 -> PaymentCompleted(ParcelableInfo.CREATOR.createFromParcel(parcel))
        3 -> FailedResult(exception = parcel.readSerializable() as Throwable, errorCode = parcel.readInt())
        // The int before injectionParams is a presence flag. If it is 0, the result is null and
        // nothing more is read; any other value means an InjectionParams body follows.
        4 -> PaymentSetup(
            paymentConfig = (PaymentConfig2.CREATOR as Parcelable.Creator<PaymentConfig2>).createFromParcel(parcel),
            secret = parcel.readString()!!,
            errorCode = parcel.readInt(),
            productUsage = parcel.readString(),
            injectionParams = if (parcel.readInt() == 0) null else InjectionParams.CREATOR.createFromParcel(parcel)
        )
        // loggingTokens is a count n followed by n strings, kept in insertion order. Duplicates
        // collapse, so three written strings, two of them alike, give a set of two.
        5 -> InjectionParams(
            publishableKey = parcel.readString()!!,
            loggingTokens = run { val n = parcel.readInt(); LinkedHashSet<String?>(n).apply { repeat(n) { add(parcel.readString()) } } } as Set<String>,
            enableLogging = parcel.readInt() != 0,
            productUsage = parcel.readString()!!,
            injectorKey = parcel.readString()!!
        )
        // billingAddress and shippingInformation each carry a leading presence int, as in case 4.
        // The token and the three strings are read as possibly null without a flag.
        6 -> GooglePayResult(
            token = parcel.readParcelable(GooglePayResult::class.java.classLoader) as GooglePayToken?,
            billingAddress = if (parcel.readInt() == 0) null else Address.CREATOR.createFromParcel(parcel),
            billingEmail = parcel.readString(),
            billingName = parcel.readString(),
            billingPhone = parcel.readString(),
            shippingInformation = if (parcel.readInt() == 0) null else ShippingInformation.CREATOR.createFromParcel(parcel)
        )
        7 -> InitChallengeArgs(
            challengeAction = parcel.readString()!!,
            keys = parcel.readSerializable() as KeyPair,
            challengeParams = ChallengeParameters.CREATOR.createFromParcel(parcel),
            timeout = parcel.readInt(),
            intentData = IntentData.CREATOR.createFromParcel(parcel)
        )
        8 -> TimeoutWrapper(parcel.readParcelable(TimeoutWrapper::class.java.classLoader) as DeviceResponseStatus)
        9 -> ChallengeWrapper(ChallengeConfig.CREATOR.createFromParcel(parcel))
        10 -> IntentData(
            paymentIntentClientSecret = parcel.readString()!!,
            paymentMethodId = parcel.readString()!!,
            paymentIntentNextAction = parcel.readString(),
            creqCallbackUrl = parcel.readString()!!
        )
        11 -> IntentSenderArgs(
            intentSender = parcel.readParcelable(IntentSender::class.java.classLoader)!!,
            intent = parcel.readParcelable(Intent::class.java.classLoader),
            requestCode = parcel.readInt(),
            errorBackground = parcel.readInt()
        )
        12 -> ActivityResultData().apply {
            requestCode = parcel.readInt()
            resultCode = parcel.readInt()
            // Only exactly 1 counts as enabled here, unlike the != 0 checks elsewhere, so a stored
            // 2 gives false.
            enabled = parcel.readInt() == 1
        }
        13 -> PersonNameWrapper(parcel.readParcelable(PersonNameWrapper::class.java.classLoader) as PersonName?)
        14 -> PersonName(
            first = parcel.readString()!!,
            last = parcel.readString()!!,
            hasNameBeenOverridden = parcel.readInt() != 0
        )
        // The constructor consumes its own fields from the parcel first. count is read afterward
        // as a boxed value, so it can come back null.
        15 -> CounterState(parcel).apply { count = parcel.readValue(CounterState::class.java.classLoader) as Int? }
        // The headers are a count n followed by n key and value strings read in turns. With n = 2,
        // four strings are read, and a repeated key keeps its last value.
        16 -> CachedInitiateRequestHeaders(
            parcel.readString()!!,
            run { val n = parcel.readInt(); LinkedHashMap<String, String>(n).apply { repeat(n) { put(parcel.readString()!!, parcel.readString()!!) } } }
        )
        // updatedDataParams is read like the headers in case 16, but keys and values may be null.
        17 -> CachedInitiateRequestConfig(
            baseUrl = parcel.readString()!!,
            productUsage = parcel.readString()!!,
            isPreload = parcel.readInt() != 0,
            updatedDataParams = run { val n = parcel.readInt(); LinkedHashMap<String?, String?>(n).apply { repeat(n) { put(parcel.readString(), parcel.readString()) } } } as Map<String, String?>
        )
        // Kotlin evaluates arguments left to right, so the first int read becomes the first
        // argument.
        18 -> ParcelableItem.create(parcel.readInt(), parcel.readInt())
        19 -> NavBackStackEntryState(parcel)
        // destinationId must be read before destination, matching the write order.
        20 -> SavedDestination().apply {
            destinationId = parcel.readInt()
            destination = parcel.readParcelable(SavedDestination::class.java.classLoader)
        }
        // As in case 15, the constructor reads first, and count is the int after its fields.
        21 -> ParcelHolder(parcel).apply { count = parcel.readInt() }
        // ParcelImpl reads its own contents from the parcel in its constructor.
        22 -> ParcelImpl(parcel)
        23 -> FloatValue(parcel.readFloat())
        24 -> IntValue(parcel.readInt())
        25 -> LongValue(parcel.readLong())
        26 -> ParcelEnvelope(
            header = parcel.readInt(),
            envelopeBody = ItemsWrapper.CREATOR.createFromParcel(parcel)
        )
        27 -> ItemsWrapper((parcel.readParcelable(ItemsWrapper::class.java.classLoader) as ParcelableState2))
        28 -> PaymentConfiguration(
            publishableKey = parcel.readString()!!,
            stripeAccountId = parcel.readString()
        )
        else -> PaymentSessionArgs(
            dispatchInfo = DispatchInfo.CREATOR.createFromParcel(parcel),
            paymentSessionData = PaymentSessionData.CREATOR.createFromParcel(parcel),
            isPaymentSessionActive = parcel.readInt() != 0,
            productUsage = if (parcel.readInt() == 0) null else parcel.readInt()
        )
    }

    /**
     * The created array keeps its concrete element type at run time after the cast, so storing an
     * object of another type in it throws ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<PaymentConfig2>(size)
        1 -> arrayOfNulls<PaymentPending>(size)
        2 -> arrayOfNulls<PaymentCompleted>(size)
        3 -> arrayOfNulls<FailedResult>(size)
        4 -> arrayOfNulls<PaymentSetup>(size)
        5 -> arrayOfNulls<InjectionParams>(size)
        6 -> arrayOfNulls<GooglePayResult>(size)
        7 -> arrayOfNulls<InitChallengeArgs>(size)
        8 -> arrayOfNulls<TimeoutWrapper>(size)
        9 -> arrayOfNulls<ChallengeWrapper>(size)
        10 -> arrayOfNulls<IntentData>(size)
        11 -> arrayOfNulls<IntentSenderArgs>(size)
        12 -> arrayOfNulls<ActivityResultData>(size)
        13 -> arrayOfNulls<PersonNameWrapper>(size)
        14 -> arrayOfNulls<PersonName>(size)
        15 -> arrayOfNulls<CounterState>(size)
        16 -> arrayOfNulls<CachedInitiateRequestHeaders>(size)
        17 -> arrayOfNulls<CachedInitiateRequestConfig>(size)
        18 -> arrayOfNulls<ParcelableItem>(size)
        19 -> arrayOfNulls<NavBackStackEntryState>(size)
        20 -> arrayOfNulls<SavedDestination>(size)
        21 -> arrayOfNulls<ParcelHolder>(size)
        22 -> arrayOfNulls<ParcelImpl>(size)
        23 -> arrayOfNulls<FloatValue>(size)
        24 -> arrayOfNulls<IntValue>(size)
        25 -> arrayOfNulls<LongValue>(size)
        26 -> arrayOfNulls<ParcelEnvelope>(size)
        27 -> arrayOfNulls<ItemsWrapper>(size)
        28 -> arrayOfNulls<PaymentConfiguration>(size)
        else -> arrayOfNulls<PaymentSessionArgs>(size)
    } as Array<Any?>
}
