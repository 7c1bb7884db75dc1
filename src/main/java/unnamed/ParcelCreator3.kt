/*
 * Rebuilds many Parcelable types from a Parcel, choosing the type by kind, with any kind outside 0
 * to 28 meaning BacsDebit. Parcel reads are positional, so each branch must read fields in exactly
 * the order and with exactly the types the writer used, or every later field shifts. Nested
 * objects are read inline by calling the nested type's CREATOR on the same parcel. Most optional
 * values sit behind a marker int, where 0 means absent and any other value means the value
 * follows. newArray uses the same kind numbering to return a typed array.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.core.exception.StripeException

class ParcelCreator3(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            0 -> {
                // Kind 0: the safe cast turns a serializable that is not a StripeException into
                // null instead of failing.
                val readString = parcel.readString()
                val readInt = parcel.readInt()
                val readSerializable = parcel.readSerializable()
                val exception = readSerializable as? StripeException
                // This flag counts as true only for exactly 1, while most other branches treat any
                // non-zero int as true.
                val flag = parcel.readInt() == 1
                val readString2 = parcel.readString()
                val payload = parcel.readParcelable<RequestPayload>(RequestPayload::class.java.classLoader)
                val readString3 = parcel.readString()
                return AnalyticsRequest(readString, readInt, exception, flag, readString2, payload, readString3)
            }
            1 -> {
                val readString2 = parcel.readString()
                val createStringArrayList = parcel.createStringArrayList()
                // Marker int first: 0 gives null and no long is read; otherwise the long follows.
                val l2: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
                val readLong = parcel.readLong()
                // With a zero marker the index is 0 and no string is read; otherwise the following
                // string is passed to IndexDecoder.
                val decodeIndex: Int = if (parcel.readInt() == 0) 0 else IndexDecoder.decodeIndex(parcel.readString())
                // Enum names must be present: a null string throws NullPointerException at !!, and
                // an unknown name makes valueOf throw IllegalArgumentException.
                val valueOf2 = IntentMode.valueOf(parcel.readString()!!)
                val readString3 = parcel.readString()
                val valueOf3 = IntentStatus.valueOf(parcel.readString()!!)
                val readString4 = parcel.readString()
                val readLong2 = parcel.readLong()
                val readString5 = parcel.readString()
                val readString6 = parcel.readString()
                val z: Boolean = parcel.readInt() != 0
                // The nested info is read inline through its own creator, so all of its fields
                // come between the boolean above and the string below.
                val pi: ParcelableInfo? =
                    if (parcel.readInt() == 0) null else ParcelableInfo.CREATOR.createFromParcel(parcel)
                val readString7 = parcel.readString()
                val readString8 = parcel.readString()
                // Each of the two ordinals has its own marker, and an absent one becomes 0, not
                // null.
                val number: Int =
                    if (parcel.readInt() == 0) 0 else OrdinalParser.parseFirstOrdinal(parcel.readString())
                val number2: Int =
                    if (parcel.readInt() == 0) 0 else OrdinalParser.parseSecondOrdinal(parcel.readString())
                val paymentMethodParams: MethodParamsData? =
                    if (parcel.readInt() == 0) null else MethodParamsData.CREATOR.createFromParcel(parcel)
                val shippingDetails: ShippingDetails? =
                    if (parcel.readInt() != 0) ShippingDetails.CREATOR.createFromParcel(parcel) else null
                val createStringArrayList2 = parcel.createStringArrayList()
                val createStringArrayList3 = parcel.createStringArrayList()
                // The class loader of IntentData is used to resolve the Parcelable class found in
                // the stream.
                val intentPayload = parcel.readParcelable<IntentPayload>(IntentData::class.java.classLoader)
                val readString9 = parcel.readString()
                // Arguments are passed in the same order they were read, which is also the order
                // in the parcel.
                return IntentData(
                    readString2,
                    createStringArrayList,
                    l2,
                    readLong,
                    decodeIndex,
                    valueOf2,
                    readString3,
                    valueOf3,
                    readString4,
                    readLong2,
                    readString5,
                    readString6,
                    z,
                    pi,
                    readString7,
                    readString8,
                    number,
                    number2,
                    paymentMethodParams,
                    shippingDetails,
                    createStringArrayList2,
                    createStringArrayList3,
                    intentPayload,
                    readString9
                )
            }
            2 -> {
                return MethodParamsData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ParcelableInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) 0 else OrdinalParser.parseOrdinal(parcel.readString())
                )
            }
            3 -> {
                return ShippingDetails(
                    PostalAddress.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            // Kind 4: the whole IntentData is read first, then an int and a string follow it.
            4 -> return NextActionResult(
                IntentData.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()
            )
            5 -> {
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val flag = parcel.readInt() != 0
                // Kind 5: a count precedes the strings; a negative count makes the LinkedHashSet
                // constructor throw IllegalArgumentException before any string is read.
                val size = parcel.readInt()
                val set = LinkedHashSet<String?>(size)
                var index = 0
                // Exactly `size` strings are read, but duplicates collapse in the set: count 3
                // with "a", "b", "a" yields {a, b} in first-seen order.
                while (index != size) {
                    set.add(parcel.readString())
                    index++
                }
                val confirmationPayload =
                    parcel.readParcelable<ConfirmationPayload>(IntentConfirmationArgs::class.java.classLoader)
                // The trailing number uses the same marker scheme, so a zero marker gives null and
                // no second int is read.
                val number: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                return IntentConfirmationArgs(readString, readString2, readString3, flag, set, confirmationPayload, number)
            }
            6 -> {
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val flag = parcel.readInt() != 0
                val size = parcel.readInt()
                val set = LinkedHashSet<String?>(size)
                var index = 0
                // The string read after the last set entry is passed on separately.
                var lastString: String?
                while (true) {
                    lastString = parcel.readString()
                    if (index == size) {
                        break
                    }
                    set.add(lastString)
                    index++
                }
                // The optional number comes after the extra string, so the extra read above must
                // stay for this to line up.
                val number: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                return PaymentIntentNextActionArgs(readString, readString2, readString3, flag, set, lastString, number)
            }
            7 -> {
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val readString3 = parcel.readString()
                val flag = parcel.readInt() != 0
                val size = parcel.readInt()
                val set = LinkedHashSet<String?>(size)
                var index = 0
                // The string read after the last set entry is passed on separately.
                var lastString: String?
                while (true) {
                    lastString = parcel.readString()
                    if (index == size) {
                        break
                    }
                    set.add(lastString)
                    index++
                }
                val number: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
                return SetupIntentNextActionArgs(readString, readString2, readString3, flag, set, lastString, number)
            }
            8 -> return SourceParamsData(parcel.readString(), parcel.readString(), parcel.readString())
            9 -> return SourceDetails(parcel.readString(), parcel.readString(), parcel.readString())
            // Kind 10: only the address has a marker, while the three strings after it are always
            // read.
            10 -> return BillingDetails(
                if (parcel.readInt() == 0) null else PostalAddress.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            11 -> return CardChecks(parcel.readString(), parcel.readString(), parcel.readString())
            // Kind 12: the brand name comes first and is required, the two nullable ints each have
            // their own marker, and the network preferences at the end use the reversed non-zero
            // test.
            12 -> return CardDetails(
                CardBrand.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else CardChecks.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ThreeDSecureUsage.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<CardPayload>(CardDetails::class.java.classLoader),
                if (parcel.readInt() != 0) NetworkPreferences.CREATOR.createFromParcel(parcel) else null
            )
            13 -> {
                // Kind 13: the set is read first, duplicates collapsing as in kind 5, and the
                // boolean and string are read only after all `size` entries.
                val size = parcel.readInt()
                val set = LinkedHashSet<String?>(size)
                var index = 0
                while (index != size) {
                    set.add(parcel.readString())
                    index++
                }
                return NetworkPreferences(
                    set,
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }
            // Kinds 14 and 15 each hold a single int, where any non-zero value means true.
            14 -> return ThreeDSecureUsage(
                parcel.readInt() != 0
            )
            15 -> return ThreeDSecureParams(
                parcel.readInt() != 0
            )
            // Kind 16: apart from the leading string, long, boolean and string fields, every
            // nested object has its own marker, read in this exact order, and each present one is
            // read inline by its creator.
            16 -> return ParcelableInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else SetupMode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BillingDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ThreeDSecureParams.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FpxBankDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PaymentSource.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AddressDetailsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SourceParamsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SourceDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DisplayName.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SingleToken.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Netbanking.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) PaymentMethodDetails.CREATOR.createFromParcel(parcel) else null
            )
            17 -> return FpxBankDetails(
                parcel.readString(),
                parcel.readString()
            )
            18 -> return PaymentSource(
                parcel.readString(),
                parcel.readString()
            )
            19 -> return Netbanking(parcel.readString())
            20 -> return AddressDetailsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            21 -> return DisplayName(parcel.readString())
            22 -> return SetupMode.valueOf(parcel.readString()!!)
            // Kind 23: the first two values are read through their creators with no marker, so
            // they are always present in the parcel.
            23 -> return PaymentMethodDetails(
                ProductSummary.CREATOR.createFromParcel(parcel),
                ProgressPopupArea.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CardAccountDetails.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
            // Kinds 22, 24 and 25 are enums stored by name and fail the same way as other valueOf
            // reads on a null or unknown name.
            24 -> return ProductSummary.valueOf(parcel.readString()!!)
            25 -> return ProgressPopupArea.valueOf(parcel.readString()!!)
            // Kind 26: the list is read with createStringArrayList, which gives null when a null
            // list was written.
            26 -> return CardAccountDetails(parcel.readString(), parcel.createStringArrayList())
            27 -> return SingleToken(parcel.readString())
            28 -> {
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                // Kind 28: both strings are required, a null throws NullPointerException here, and
                // they are set on the new object after it is built, BSB number first.
                val bsbNumber: String = readString!!
                val accountNumber: String = readString2!!
                val auBecsDebit = AuBecsDebit()
                auBecsDebit.bsbNumber = bsbNumber
                auBecsDebit.accountNumber = accountNumber
                return auBecsDebit
            }
            else -> {
                // Every kind not matched above ends here, reading the account number before the
                // sort code.
                val readString = parcel.readString()
                val readString2 = parcel.readString()
                val accountNumber: String = readString!!
                val sortCode: String = readString2!!
                val bacsDebit = BacsDebit()
                bacsDebit.accountNumber = accountNumber
                bacsDebit.sortCode = sortCode
                return bacsDebit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each kind gets an array of its own element type, and the cast to Array<Any?> works
        // because JVM arrays are covariant; storing a different type into it later throws
        // ArrayStoreException.
        when (kind) {
            0 -> return arrayOfNulls<AnalyticsRequest>(size) as Array<Any?>
            1 -> return arrayOfNulls<IntentData>(size) as Array<Any?>
            2 -> return arrayOfNulls<MethodParamsData>(size) as Array<Any?>
            3 -> return arrayOfNulls<ShippingDetails>(size) as Array<Any?>
            4 -> return arrayOfNulls<NextActionResult>(size) as Array<Any?>
            5 -> return arrayOfNulls<IntentConfirmationArgs>(size) as Array<Any?>
            6 -> return arrayOfNulls<PaymentIntentNextActionArgs>(size) as Array<Any?>
            7 -> return arrayOfNulls<SetupIntentNextActionArgs>(size) as Array<Any?>
            8 -> return arrayOfNulls<SourceParamsData>(size) as Array<Any?>
            9 -> return arrayOfNulls<SourceDetails>(size) as Array<Any?>
            10 -> return arrayOfNulls<BillingDetails>(size) as Array<Any?>
            11 -> return arrayOfNulls<CardChecks>(size) as Array<Any?>
            12 -> return arrayOfNulls<CardDetails>(size) as Array<Any?>
            13 -> return arrayOfNulls<NetworkPreferences>(size) as Array<Any?>
            14 -> return arrayOfNulls<ThreeDSecureUsage>(size) as Array<Any?>
            15 -> return arrayOfNulls<ThreeDSecureParams>(size) as Array<Any?>
            16 -> return arrayOfNulls<ParcelableInfo>(size) as Array<Any?>
            17 -> return arrayOfNulls<FpxBankDetails>(size) as Array<Any?>
            18 -> return arrayOfNulls<PaymentSource>(size) as Array<Any?>
            19 -> return arrayOfNulls<Netbanking>(size) as Array<Any?>
            20 -> return arrayOfNulls<AddressDetailsData>(size) as Array<Any?>
            21 -> return arrayOfNulls<DisplayName>(size) as Array<Any?>
            22 -> return arrayOfNulls<SetupMode>(size) as Array<Any?>
            23 -> return arrayOfNulls<PaymentMethodDetails>(size) as Array<Any?>
            24 -> return arrayOfNulls<ProductSummary>(size) as Array<Any?>
            25 -> return arrayOfNulls<ProgressPopupArea>(size) as Array<Any?>
            26 -> return arrayOfNulls<CardAccountDetails>(size) as Array<Any?>
            27 -> return arrayOfNulls<SingleToken>(size) as Array<Any?>
            28 -> return arrayOfNulls<AuBecsDebit>(size) as Array<Any?>
        }
        // Kinds outside 0 to 28 get a BacsDebit array, matching the fallback in createFromParcel.
        return arrayOfNulls<BacsDebit>(size) as Array<Any?>
    }
}
