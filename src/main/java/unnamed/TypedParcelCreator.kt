/*
 * Serves as one Parcelable.Creator for many types. The constructor's kind picks the type that
 * createFromParcel builds and the element type that newArray allocates. Each branch reads values
 * in a fixed order that must match the order the type writes them, since one read too many or too
 * few shifts every later read. Kinds 0 to 28 map to distinct types, and every other kind falls
 * through to DefaultConfig. Several branches read an embedded object in place through another
 * creator, so that object's layout sits in the middle of the outer one.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status

/**
 * Use the same kind for both methods, so that arrays hold the type being created.
 */
class TypedParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> FirstParcel(parcel)
        // The embedded KeyParcel is read in place before the trailing string, so its fields come
        // first in the parcel.
        1 -> PairParcel(KeyParcel.CREATOR.createFromParcel(parcel), parcel.readString())
        2 -> KeyParcel(parcel.readString())
        3 -> PairKeyParcel(
            parcel.readParcelable(PairKeyParcel::class.java.classLoader),
            parcel.readParcelable(PairKeyParcel::class.java.classLoader),
        )

        4 -> LongParcel(parcel.readLong())
        5 -> LongParcelB(parcel.readLong())
        6 -> IntParcel(parcel.readInt())
        // Fields are reset first, then offset and scale are read in that order. A following int
        // equal to 1 means a nested parcelable follows; any other value leaves extra null.
        7 -> FloatParcel().apply {
            scale = 0.0f
            extra = null
            offset = 0.0f
            offset = parcel.readFloat()
            scale = parcel.readFloat()
            if (parcel.readInt() == 1) {
                extra = parcel.readParcelable<Parcelable>(FloatParcel::class.java.classLoader)
            }
        }

        // Two flag ints guard optional values. A zero first flag skips the parse and uses 0, and a
        // nonzero style flag reads an embedded ParcelableStyle, otherwise null.
        8 -> TimeoutValue(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) 0 else Hashing.parseTimeoutKind(parcel.readString()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) ParcelableStyle.CREATOR.createFromParcel(parcel) else null,
        )

        9 -> StringPairParcel(parcel.readString(), parcel.readString())
        // Reads the key string first, then the int code.
        10 -> BooleanUpdate().apply {
            key = parcel.readString()
            code = parcel.readInt()
        }

        // The lists start empty and are then overwritten. The read order is keys, addedKeys,
        // readers, index, selectedKey, stateKeys, stateReaders, updates. A list written as null is
        // read back as null.
        11 -> FormStateParcel().apply {
            selectedKey = null
            stateKeys = ArrayList()
            stateReaders = ArrayList()
            keys = parcel.createStringArrayList()
            addedKeys = parcel.createStringArrayList()
            readers = parcel.createTypedArray(ParcelReader.CREATOR)
            index = parcel.readInt()
            selectedKey = parcel.readString()
            stateKeys = parcel.createStringArrayList()
            stateReaders = parcel.createTypedArrayList(ParcelReaderB.CREATOR)
            updates = parcel.createTypedArrayList(BooleanUpdate.CREATOR)
        }

        // ParcelState and FirstParcel receive the parcel directly rather than values read here.
        12 -> ParcelState(parcel)
        // The long session id is read last, after the three strings.
        13 -> FraudDetectionData(
            threatMetatixDeviceId = parcel.readString(),
            merchantId = parcel.readString(),
            clientId = parcel.readString(),
            threatMetatixSessionId = parcel.readLong(),
        )

        14 -> GooglePayConfig().apply {
            // valueOf throws for an unknown name and !! throws for null, so a malformed parcel
            // fails here instead of falling back to a default.
            environment = PaymentEnvironment.valueOf(parcel.readString()!!)
            // A presence flag comes before totalPrice. Nonzero reads the int; zero leaves
            // totalPrice null and reads no further int.
            val hasTotalPrice = parcel.readInt() != 0
            totalPrice = if (hasTotalPrice) {
                parcel.readInt()
            } else {
                null
            }
            countryCode = parcel.readString()!!
            currencyCode = parcel.readString()!!
            isEmailRequired = parcel.readInt() != 0
            merchantName = parcel.readString()
            transactionId = parcel.readString()
        }

        // Booleans travel as ints, with any nonzero value meaning true, so 2 reads as true.
        15 -> CreditCardConfig(
            is3DSecureEnabled = parcel.readInt() != 0,
            paymentType = PaymentTypeEnum.valueOf(parcel.readString()!!),
            isCvvRequired = parcel.readInt() != 0,
        )

        16 -> TokenConfig(parcel.readString())
        // numberOfMonths reads a flag first: 0 gives null, otherwise the next int is read.
        // amountDue also uses 0 when its flag is 0, and otherwise parses the following string.
        17 -> PaymentPlanConfig(
            upfrontPercentage = parcel.readString(),
            planType = parcel.readString()!!.let(EstimateStatus::valueOf),
            bookingStartDate = parcel.readString(),
            bookingEndDate = parcel.readString(),
            numberOfMonths = if (parcel.readInt() == 0) null else parcel.readInt(),
            repaymentType = parcel.readString(),
            amountDue = if (parcel.readInt() == 0) 0 else Hashing.parseAmountKind(parcel.readString()),
        )

        18 -> BillingAddressConfig(
            shouldAddAddress = parcel.readInt() != 0,
            addressInputType = BillingMode.valueOf(parcel.readString()!!),
            isPaymentsSecurityDisclaimerVisible = parcel.readInt() != 0,
        )

        // billingAddressConfig is read in place between threeDSecureEnabled and the two
        // payment-type flags, so its layout fixes where those flags sit.
        19 -> PaymentConfig(
            environment = PaymentEnvironment.valueOf(parcel.readString()!!),
            locale = parcel.readString(),
            clientId = parcel.readString(),
            threeDSecureEnabled = parcel.readInt() != 0,
            billingAddressConfig = BillingAddressConfig.CREATOR.createFromParcel(parcel),
            isPaymentTypeCreditCardEnabled = parcel.readInt() != 0,
            isPaymentTypePaypalEnabled = parcel.readInt() != 0,
        )

        // The singleton still consumes one int so the read position matches what was written. The
        // value is discarded and the same object is returned each time.
        20 -> {
            parcel.readInt() // ignored
            EmptyState
        }

        21 -> {
            // As with kind 20, one int is consumed and discarded.
            parcel.readInt() // ignored
            EmptyStateB
        }

        // A null serializable is accepted by the nullable cast.
        22 -> ErrorState(parcel.readSerializable() as Throwable?)
        23 -> ShippingState(
            clientId = parcel.readString(),
            paymentConfig = PaymentConfig.CREATOR.createFromParcel(parcel),
        )

        24 -> ShippingStateB(
            parcel.readString(),
            PaymentConfig.CREATOR.createFromParcel(parcel),
            parcel.readString(),
        )

        // As with kind 20, one int is consumed and discarded.
        25 -> {
            parcel.readInt() // ignored
            EmptyStateC
        }

        // Unlike kind 22, the cast to a non-null Throwable throws if null was written.
        26 -> FailedResult(
            parcel.readSerializable() as Throwable,
            parcel.readParcelable<Status>(Status::class.java.classLoader),
        )

        // Shipping information is always read. Payer information follows only after a nonzero
        // flag.
        27 -> PaymentData(
            shippingInformation = ShippingInformation.CREATOR.createFromParcel(parcel),
            payerInformation = if (parcel.readInt() != 0) {
                PayerInformation.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
        )

        // As with kind 20, one int is consumed and discarded.
        28 -> {
            parcel.readInt() // ignored
            EmptyStateD
        }

        else -> DefaultConfig(
            is3DSecureEnabled = parcel.readInt() != 0,
            paymentType = ConfigMode.valueOf(parcel.readString()!!),
            isCvvRequired = parcel.readInt() != 0,
        )
    }

    /**
     * Each branch builds a typed array that is then cast to Array<Any?>. The runtime element type
     * is kept, so the kind-4 array still rejects anything but LongParcel when an element is
     * stored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<FirstParcel>(size)
        1 -> arrayOfNulls<PairParcel>(size)
        2 -> arrayOfNulls<KeyParcel>(size)
        3 -> arrayOfNulls<PairKeyParcel>(size)
        4 -> arrayOfNulls<LongParcel>(size)
        5 -> arrayOfNulls<LongParcelB>(size)
        6 -> arrayOfNulls<IntParcel>(size)
        7 -> arrayOfNulls<FloatParcel>(size)
        8 -> arrayOfNulls<TimeoutValue>(size)
        9 -> arrayOfNulls<StringPairParcel>(size)
        10 -> arrayOfNulls<BooleanUpdate>(size)
        11 -> arrayOfNulls<FormStateParcel>(size)
        12 -> arrayOfNulls<ParcelState>(size)
        13 -> arrayOfNulls<FraudDetectionData>(size)
        14 -> arrayOfNulls<GooglePayConfig>(size)
        15 -> arrayOfNulls<CreditCardConfig>(size)
        16 -> arrayOfNulls<TokenConfig>(size)
        17 -> arrayOfNulls<PaymentPlanConfig>(size)
        18 -> arrayOfNulls<BillingAddressConfig>(size)
        19 -> arrayOfNulls<PaymentConfig>(size)
        20 -> arrayOfNulls<EmptyState>(size)
        21 -> arrayOfNulls<EmptyStateB>(size)
        22 -> arrayOfNulls<ErrorState>(size)
        23 -> arrayOfNulls<ShippingState>(size)
        24 -> arrayOfNulls<ShippingStateB>(size)
        25 -> arrayOfNulls<EmptyStateC>(size)
        26 -> arrayOfNulls<FailedResult>(size)
        27 -> arrayOfNulls<PaymentData>(size)
        28 -> arrayOfNulls<EmptyStateD>(size)
        else -> arrayOfNulls<DefaultConfig>(size)
    } as Array<Any?>
}
