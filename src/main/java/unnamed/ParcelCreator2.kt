/*
 * Rebuilds many Parcelable model types from a Parcel, with the integer given at construction
 * choosing which type, so one creator class can serve as the CREATOR for each of them. Each branch
 * must read fields in exactly the order the matching writer wrote them, or every later read
 * shifts. An int flag of zero before an optional field means null (or 0) and no payload follows
 * it. Nested values are read through their own CREATOR objects, and newArray uses the same code so
 * arrays match the objects created.
 */
package unnamed

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.stripe.android.model.CardBrand
import java.security.interfaces.ECPublicKey
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale

/**
 * type picks the branch in both methods; codes above 0x1c fall through to DefaultState, so each
 * code must map to the same class in createFromParcel and newArray.
 */
class ParcelCreator2(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (this.type) {
        // CardBrand is stored by enum name: the !! throws on a null string and valueOf throws on
        // an unknown name.
        0x0 -> CardRange(BinRange.CREATOR.createFromParcel(parcel), parcel.readInt(), CardBrand.valueOf(parcel.readString()!!), parcel.readString())
        0x1 -> KeyPair2(parcel.readString(), parcel.readSerializable() as ECPublicKey?, parcel.readSerializable() as ECPublicKey?)
        0x2 -> IntHolder().also { it.value = parcel.readInt() }
        // A leading int of 0 means no Intent bytes follow and the result holds null; any other
        // value reads the Intent in place.
        0x3 -> ActivityResultData(parcel.readInt(), if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel))
        // Reads an enum name, two booleans stored as ints (nonzero is true), the meta object, an
        // optional PaymentConfiguration, an int, then an optional Int behind its own flag, e.g.
        // ints 1, 7 give 7 while a single 0 gives null.
        0x4 -> ItemState(BillingAddressFields.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt() != 0, ParcelableMeta.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else PaymentConfiguration.CREATOR.createFromParcel(parcel), parcel.readInt(), if (parcel.readInt() == 0x0) null else parcel.readInt())
        // Consumes one int, whose value is ignored, and returns the EmptyStateA object.
        0x5 -> parcel.readInt().let { EmptyStateA }
        0x6 -> ErrorState3(parcel.readSerializable() as Throwable?)
        0x7 -> InfoState(ParcelableInfo.CREATOR.createFromParcel(parcel))
        0x8 -> Address(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        0x9 -> RequestOptions(parcel.readString(), parcel.readString(), parcel.readString())
        // FlaggedRecord reads its own fields from the parcel first, so the flag byte must come
        // after them; any nonzero byte sets flag true.
        0xa -> FlaggedRecord(parcel).also { it.flag = parcel.readByte() != 0x0.toByte() }
        0xb -> NamedCount(parcel.readString(), parcel.readInt())
        0xc -> AppInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        0xd -> AuthenticationRequestParameters(parcel.readString(), ParcelableStyle.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        0xe -> ParcelReader(parcel)
        0xf -> ParcelReaderB(parcel)
        // Every preset here (alpha, the three counts, visible) is overwritten by a parcel read
        // below.
        0x10 -> ConfigState(0).also {
            it.alpha = 0xff
            it.number = -0x2
            it.maxLength = -0x2
            it.maxNumber = -0x2
            it.visible = true
            // The nullable fields use readSerializable, which returns null where null was written
            // instead of turning it into 0 or false.
            it.resourceId = parcel.readInt()
            it.backgroundColor = parcel.readSerializable() as Int?
            it.foregroundColor = parcel.readSerializable() as Int?
            it.textStyle = parcel.readSerializable() as Int?
            it.textStyleLarge = parcel.readSerializable() as Int?
            it.shapeStyle = parcel.readSerializable() as Int?
            it.shapeStyleLarge = parcel.readSerializable() as Int?
            it.textColor = parcel.readSerializable() as Int?
            it.alpha = parcel.readInt()
            it.text = parcel.readString()
            it.number = parcel.readInt()
            it.maxLength = parcel.readInt()
            it.maxNumber = parcel.readInt()
            it.contentDescription = parcel.readString()
            it.contentDescriptionShort = parcel.readString()
            it.contentDescriptionRes = parcel.readInt()
            it.gravity = parcel.readSerializable() as Int?
            it.horizontalOffset = parcel.readSerializable() as Int?
            it.verticalOffset = parcel.readSerializable() as Int?
            it.horizontalPadding = parcel.readSerializable() as Int?
            it.verticalPadding = parcel.readSerializable() as Int?
            it.largeHorizontalOffset = parcel.readSerializable() as Int?
            it.largeVerticalOffset = parcel.readSerializable() as Int?
            it.additionalOffset = parcel.readSerializable() as Int?
            it.extraHorizontalOffset = parcel.readSerializable() as Int?
            it.extraVerticalOffset = parcel.readSerializable() as Int?
            it.visible = parcel.readSerializable() as Boolean?
            it.locale = parcel.readSerializable() as Locale?
            it.autoAdjust = parcel.readSerializable() as Boolean?
        }
        // The third and last arguments are optional: a presence int of 0 gives 0 with no string
        // read, otherwise the next string goes to parseType or parseStatus.
        0x11 -> BankAccount(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0x0) 0x0 else StringUtils2.parseType(parcel.readString()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0x0) 0x0 else StringUtils2.parseStatus(parcel.readString())
        )
        // A size int comes before that many key and boolean pairs; LinkedHashMap keeps written
        // order, e.g. size 2 with ("a", 1), ("b", 0) gives {a=true, b=false}, and a repeated key
        // keeps its first slot but takes the last value.
        0x12 -> parcel.readInt().let { size ->
            FlagMapState(LinkedHashMap<String?, Boolean>(size).apply {
                repeat(size) {
                    this[parcel.readString()] = parcel.readInt() != 0x0
                }
            })
        }
        0x13 -> BankIdentifier(parcel.readString(), parcel.readString())
        0x14 -> SingleKey(parcel.readString())
        0x15 -> BinRange(parcel.readString(), parcel.readString())
        0x16 -> {
            // The three items and the tag are read in this order, then passed with the tag third
            val first = parcel.readParcelable<ParcelableItem>(ParcelableItem::class.java.getClassLoader())
            val second = parcel.readParcelable<ParcelableItem>(ParcelableItem::class.java.getClassLoader())
            val third = parcel.readParcelable<ParcelableItem>(ParcelableItem::class.java.getClassLoader())
            val tag = parcel.readParcelable<ParcelableTag>(ParcelableTag::class.java.getClassLoader())
            TripleItem(
                first,
                second,
                tag,
                third,
                parcel.readInt()
            )
        }
        // Reads two optional Ints each behind a presence int, ten strings, a required CardBrand
        // name, an optional category parsed by StringUtils2 (0 when absent), six more strings and
        // an optional ScopeType name.
        0x17 -> ProfileRecord(
            if (parcel.readInt() == 0x0) null else parcel.readInt(),
            if (parcel.readInt() == 0x0) null else parcel.readInt(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            CardBrand.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0x0) 0x0 else StringUtils2.parseCategory(parcel.readString()),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(),
            if (parcel.readInt() == 0x0) null else ScopeType.valueOf(parcel.readString()!!)
        )
        // The key is loaded with ListRecord's class loader, then a count and that many CardRange
        // entries read through CardRange's creator.
        0x18 -> {
            val key = parcel.readParcelable<SingleKey>(ListRecord::class.java.getClassLoader())
            val size = parcel.readInt()
            // A count of 0 gives an empty list; a negative count makes the ArrayList constructor
            // throw.
            ListRecord(key, ArrayList<CardRange>(size).apply {
                repeat(size) {
                    this.add(CardRange.CREATOR.createFromParcel(parcel))
                }
            })
        }
        // Reads the brand, a counted string set in which repeats collapse, scalar fields, an
        // optional Address, a string, and an optional string map whose presence flag comes before
        // its size.
        0x19 -> CollectionRecord(
            CardBrand.valueOf(parcel.readString()!!),
            parcel.readInt().let { size ->
                LinkedHashSet<String?>(size).apply {
                    repeat(size) {
                        this.add(parcel.readString())
                    }
                }
            },
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0x0) null else Address.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0x0) null else parcel.readInt().let { size ->
                LinkedHashMap<String?, String?>(size).apply {
                    repeat(size) {
                        this[parcel.readString()] = parcel.readString()
                    }
                }
            }
        )
        // Like code 0x5, consumes one ignored int and returns the CancelReason object.
        0x1a -> parcel.readInt().let { CancelReason }
        0x1b -> HtmlForm(parcel.readString())
        0x1c -> NameState(parcel.readString())
        else -> parcel.readInt().let { DefaultState }
    }

    /**
     * Builds a null-filled array of the same class createFromParcel picks for this code, with
     * DefaultState for unknown codes.
     */
    override fun newArray(size: Int): Array<out Any?> = when (this.type) {
        0x0 -> arrayOfNulls<CardRange>(size)
        0x1 -> arrayOfNulls<KeyPair2>(size)
        0x2 -> arrayOfNulls<IntHolder>(size)
        0x3 -> arrayOfNulls<ActivityResultData>(size)
        0x4 -> arrayOfNulls<ItemState>(size)
        0x5 -> arrayOfNulls<EmptyStateA>(size)
        0x6 -> arrayOfNulls<ErrorState3>(size)
        0x7 -> arrayOfNulls<InfoState>(size)
        0x8 -> arrayOfNulls<Address>(size)
        0x9 -> arrayOfNulls<RequestOptions>(size)
        0xa -> arrayOfNulls<FlaggedRecord>(size)
        0xb -> arrayOfNulls<NamedCount>(size)
        0xc -> arrayOfNulls<AppInfo>(size)
        0xd -> arrayOfNulls<AuthenticationRequestParameters>(size)
        0xe -> arrayOfNulls<ParcelReader>(size)
        0xf -> arrayOfNulls<ParcelReaderB>(size)
        0x10 -> arrayOfNulls<ConfigState>(size)
        0x11 -> arrayOfNulls<BankAccount>(size)
        0x12 -> arrayOfNulls<FlagMapState>(size)
        0x13 -> arrayOfNulls<BankIdentifier>(size)
        0x14 -> arrayOfNulls<SingleKey>(size)
        0x15 -> arrayOfNulls<BinRange>(size)
        0x16 -> arrayOfNulls<TripleItem>(size)
        0x17 -> arrayOfNulls<ProfileRecord>(size)
        0x18 -> arrayOfNulls<ListRecord>(size)
        0x19 -> arrayOfNulls<CollectionRecord>(size)
        0x1a -> arrayOfNulls<CancelReason>(size)
        0x1b -> arrayOfNulls<HtmlForm>(size)
        0x1c -> arrayOfNulls<NameState>(size)
        else -> arrayOfNulls<DefaultState>(size)
    }
}
