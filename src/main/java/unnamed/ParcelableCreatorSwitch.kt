/*
 * Rebuilds one of many record types from a Parcel, using the integer kind fixed at construction to
 * pick the type. createFromParcel reads fields in a fixed order that must match the order the
 * matching writer used. Nested records are read inline through their own CREATOR, so the whole
 * object graph comes out of one flat stream and a single misread shifts every later field.
 * Optional values carry an int flag before them, and enum-like values come back as int codes
 * through EnumCodes. newArray maps each kind to the same element type, and any kind outside 0..28
 * falls through to IndexedAddress.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.security.PublicKey
import java.util.Currency
import org.json.JSONObject

class ParcelableCreatorSwitch
    /**
     * Selects the branch in both createFromParcel and newArray, so both methods must agree on what
     * each number means.
     */
    constructor(@JvmField val kind: Int) :
    Parcelable.Creator<Any> {

    // Nullable values are preceded by an int flag (0 = absent); enum values are read back as int codes.
    override fun createFromParcel(source: Parcel): Any = when(kind) {
        0 -> {
            // The Serializable is cast to Currency?, so a different serialized type makes the cast
            // throw instead of yielding null.
            AmountRecord(source.readString(), source.readString(), source.readLong(), source.readSerializable() as Currency?, source.readString())
        }
        1 -> {
            LongValueRecord().apply {
                // The value may be null, and a null Long leaves value null.
                value = source.readValue(Long::class.javaObjectType.classLoader) as Long?
            }
        }
        2 -> {
            // A flag of 0 gives status code 0 and consumes no string. Any other flag reads a
            // string and maps it through EnumCodes.
            CountWithStatus(source.readInt(), if (source.readInt() == 0) 0 else EnumCodes.toCountStatus(source.readString()))
        }
        3 -> {
            // Reads twenty constructor arguments in order. A Boolean? takes two ints, the presence
            // flag and then the value (nonzero means true). Enum codes default to 0 when their
            // flag is 0.
            SourceRecord(
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else CountWithStatus.CREATOR.createFromParcel(source) as CountWithStatus,
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) 0 else EnumCodes.toSourceKind(source.readString()),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else AddressRecord.CREATOR.createFromParcel(source) as AddressRecord,
                if (source.readInt() == 0) null else AmountsRecord.CREATOR.createFromParcel(source) as AmountsRecord,
                if (source.readInt() == 0) null else Redirect.CREATOR.createFromParcel(source) as Redirect,
                if (source.readInt() == 0) 0 else EnumCodes.toSourceState(source.readString()),
                (if (source.readInt() == 0) null else source.readInt().let { size ->
                    LinkedHashMap<String?, Any?>(size).apply {
                        // The map is a flag, a size, then size key/value pairs. The trailing also
                        // runs whether or not the map was absent, so a Parcelable is read and
                        // passed to ParcelValueChecks.check before the next string.
                        repeat(size) { put(source.readString(), source.readValue(SourceRecord::class.java.classLoader)) }
                    }
                }).also { ParcelValueChecks.check(source.readParcelable<Parcelable>(SourceRecord::class.java.classLoader)) },
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) 0 else EnumCodes.toUsageKind(source.readString()),
                if (source.readInt() == 0) null else TypeDetails.CREATOR.createFromParcel(source) as TypeDetails,
                if (source.readInt() == 0) null else TextFieldsRecord.CREATOR.createFromParcel(source) as TextFieldsRecord,
                if (source.readInt() == 0) null else SourceOrder.CREATOR.createFromParcel(source) as SourceOrder,
                source.readString(),
            )
        }
        4 -> {
            // Sixteen strings come first, then two size-prefixed sets with no presence flag.
            // Duplicate strings collapse in the LinkedHashSet, which keeps the order of first
            // insertion.
            TextFieldsRecord(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readInt().let { size -> LinkedHashSet<String?>(size).apply { repeat(size) { add(source.readString()) } } },
                source.readInt().let { size -> LinkedHashSet<String?>(size).apply { repeat(size) { add(source.readString()) } } },
            )
        }
        5 -> {
            // Both Address fields are optional. The first tests flag == 0 for absent and the
            // second tests flag != 0 for present, which means the same thing.
            AddressRecord(
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source) as Address,
                source.readString(), source.readString(), source.readString(),
                if (source.readInt() != 0) Address.CREATOR.createFromParcel(source) as Address else null,
                source.readString(), source.readString(), source.readString(),
            )
        }
        6 -> {
            // One string and three longs, none of them flagged.
            AmountsRecord(source.readString(), source.readLong(), source.readLong(), source.readLong())
        }
        7 -> {
            Redirect(source.readString(), if (source.readInt() == 0) 0 else EnumCodes.toRedirectStatus(source.readString()), source.readString())
        }
        8 -> {
            // The item list has no presence flag, only a size, and each element is read through
            // ItemRecord's creator.
            SourceOrder(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt().let { size -> ArrayList<Any?>(size).apply { repeat(size) { add(ItemRecord.CREATOR.createFromParcel(source)) } } },
                if (source.readInt() != 0) OwnerRecord.CREATOR.createFromParcel(source) as OwnerRecord else null,
            )
        }
        9 -> {
            // The first string must be present, because !! throws on null before valueOf is
            // called.
            ItemRecord(
                LineItemType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
            )
        }
        10 -> {
            // Only the Address is flagged. The four strings that follow are always read.
            OwnerRecord(
                if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source) as Address,
                source.readString(), source.readString(), source.readString(), source.readString(),
            )
        }
        11 -> {
            // A flag of 0 leaves the Ownership list null without reading a size. Otherwise size
            // Ownership records follow.
            ListRecord2(
                if (source.readInt() == 0) null else source.readInt().let { size ->
                    ArrayList<Any?>(size).apply { repeat(size) { add(Ownership.CREATOR.createFromParcel(source)) } }
                },
                if (source.readInt() != 0) ContactRecord.CREATOR.createFromParcel(source) as ContactRecord else null,
            )
        }
        12 -> {
            Ownership(
                if (source.readInt() == 0) 0 else EnumCodes.toItemKind(source.readString()),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
            )
        }
        13 -> {
            // The Address here has no presence flag, so the stream must always hold one at this
            // point.
            ContactRecord(Address.CREATOR.createFromParcel(source), source.readString(), source.readString(), source.readString(), source.readString())
        }
        14 -> {
            // A null string gives a null JSONObject. Malformed JSON makes the JSONObject
            // constructor throw JSONException.
            val json = source.readString()
            val map = JsonMaps.toMap(if (json != null) JSONObject(json) else null)
            // If toMap returns null, MapDefaults.empty() is used, so StoreRequestBase never gets a
            // null map from this branch.
            StoreRequestBase(map ?: MapDefaults.empty())
        }
        15 -> {
            // Right after the first string, a Parcelable is read and checked, before the optional
            // Long. StoreRequestBase and the final set are read with no flag.
            FeatureConfig(
                source.readString().also { ParcelValueChecks.check(source.readParcelable<Parcelable>(FeatureConfig::class.java.classLoader)) },
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else AccountOptions.CREATOR.createFromParcel(source) as AccountOptions,
                if (source.readInt() == 0) 0 else EnumCodes.toUsageKind(source.readString()),
                source.readString(),
                if (source.readInt() == 0) 0 else EnumCodes.toOrderState(source.readString()),
                if (source.readInt() == 0) null else ListRecord2.CREATOR.createFromParcel(source) as ListRecord2,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply { repeat(size) { put(source.readString(), source.readString()) } }
                },
                if (source.readInt() == 0) null else RequestOptions.CREATOR.createFromParcel(source) as RequestOptions,
                StoreRequestBase.CREATOR.createFromParcel(source),
                source.readInt().let { size -> LinkedHashSet<String?>(size).apply { repeat(size) { add(source.readString()) } } },
            )
        }
        16 -> {
            // Fills the fields through setters. The order address, label, description, note is the
            // stream order.
            AccountOptions().apply {
                address = if (source.readInt() == 0) null else Address.CREATOR.createFromParcel(source) as Address
                label = source.readString()
                description = source.readString()
                note = source.readString()
            }
        }
        17 -> {
            RequestOptions(source.readString(), source.readString())
        }
        18 -> {
            // Each boolean in this record is true only when the int is exactly 1, so a stored 2
            // reads as false.
            IntListRecord().apply {
                start = source.readInt()
                end = source.readInt()
                enabled = source.readInt() == 1
                // Parcel.readIntArray reads its own length again and throws if it does not match
                // the array, so the stream holds the count twice. For example, 3, then 3, then
                // three ints.
                val size = source.readInt()
                // When the size is 0 or negative, values is left unassigned and no array data is
                // read.
                if (size > 0) {
                    source.readIntArray(IntArray(size).also { values = it })
                }
            }
        }
        19 -> {
            // Reads the same way as IntListRecord, but the counts are kept in valueCount and
            // extraCount, and three booleans come after both arrays.
            ExtendedIntListRecord().apply {
                start = source.readInt()
                end = source.readInt()
                valueCount = source.readInt()
                if (valueCount > 0) {
                    source.readIntArray(IntArray(valueCount).also { values = it })
                }
                extraCount = source.readInt()
                if (extraCount > 0) {
                    source.readIntArray(IntArray(extraCount).also { extras = it })
                }
                enabled = source.readInt() == 1
                checked = source.readInt() == 1
                locked = source.readInt() == 1
                // The nested list is read with IntListRecord's class loader, so its elements can
                // be resolved from that loader.
                items = source.readArrayList(IntListRecord::class.java.classLoader)
            }
        }
        20 -> {
            // Seven strings, one int, then one more string.
            MessageExtension(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readString())
        }
        21 -> {
            // Seven strings, an optional list of ItemReference records, then four more strings.
            ProductDescription(
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readString(),
                if (source.readInt() == 0) null else source.readInt().let { size ->
                    ArrayList<Any?>(size).apply { repeat(size) { add(ItemReference.CREATOR.createFromParcel(source)) } }
                },
                source.readString(), source.readString(), source.readString(), source.readString(),
            )
        }
        22 -> {
            // The sixth argument is a plain boolean with no flag, and any nonzero int reads as
            // true. The record after it is optional and tested with != 0.
            ErrorInformation(
                source.readString(),
                if (source.readInt() == 0) null else ProductDescription.CREATOR.createFromParcel(source) as ProductDescription,
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                if (source.readInt() != 0) ElevenFieldRecord.CREATOR.createFromParcel(source) as ElevenFieldRecord else null,
                source.readString(),
                source.readString(),
            )
        }
        23 -> {
            // The boolean is unflagged, and the map is a flag, then a size, then string pairs.
            ItemReference(
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt().let { size ->
                    LinkedHashMap<String?, String?>(size).apply { repeat(size) { put(source.readString(), source.readString()) } }
                },
            )
        }
        24 -> {
            // Eleven strings read in order, with no flags.
            ElevenFieldRecord(source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
        }
        25 -> {
            // The only content is an optional SourceInfo, guarded by a flag.
            CardSourceParams(if (source.readInt() == 0) null else SourceInfo.CREATOR.createFromParcel(source) as SourceInfo)
        }
        26 -> {
            // The KeyListRecord is read inline with no presence flag after three strings.
            CompanyRecord(source.readString(), source.readString(), source.readString(), KeyListRecord.CREATOR.createFromParcel(source))
        }
        27 -> {
            // The key and every list element are read as Serializable. The key is cast to
            // PublicKey?, and the list elements are stored uncast.
            KeyListRecord(
                source.readString(),
                source.readSerializable() as PublicKey?,
                source.readInt().let { size -> ArrayList<Any?>(size).apply { repeat(size) { add(source.readSerializable()) } } },
                source.readString(),
            )
        }
        28 -> {
            // The three optional members use readParcelable, which stores its own type and null
            // marker, instead of an int flag. ProviderConfig and TransactionInfo are read directly
            // and must always be present.
            CardParams(
                source.readParcelable<Parcelable>(CardParams::class.java.classLoader) as SourceInfo?,
                ProviderConfig.CREATOR.createFromParcel(source),
                source.readParcelable<Parcelable>(CardParams::class.java.classLoader) as DisplayOptions?,
                TransactionInfo.CREATOR.createFromParcel(source),
                source.readParcelable<Parcelable>(CardParams::class.java.classLoader) as AppearanceOptions?,
                source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readInt().let { size -> LinkedHashSet<String?>(size).apply { repeat(size) { add(source.readString()) } } },
            )
        }
        else -> {
            // The parcel is passed to the IndexedAddress constructor before address and index are
            // read from it.
            IndexedAddress(source).apply {
                address = source.readString()
                index = source.readInt()
            }
        }
    }

    // Each branch builds an array whose runtime element type is the real record type. The
    // unchecked cast to Array<Any?> passes because JVM arrays are covariant, but storing a value
    // of another type in the array later would throw ArrayStoreException.
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when(kind) {
        0 -> Array<AmountRecord?>(size) { null }
        1 -> Array<LongValueRecord?>(size) { null }
        2 -> Array<CountWithStatus?>(size) { null }
        3 -> Array<SourceRecord?>(size) { null }
        4 -> Array<TextFieldsRecord?>(size) { null }
        5 -> Array<AddressRecord?>(size) { null }
        6 -> Array<AmountsRecord?>(size) { null }
        7 -> Array<Redirect?>(size) { null }
        8 -> Array<SourceOrder?>(size) { null }
        9 -> Array<ItemRecord?>(size) { null }
        10 -> Array<OwnerRecord?>(size) { null }
        11 -> Array<ListRecord2?>(size) { null }
        12 -> Array<Ownership?>(size) { null }
        13 -> Array<ContactRecord?>(size) { null }
        14 -> Array<StoreRequestBase?>(size) { null }
        15 -> Array<FeatureConfig?>(size) { null }
        16 -> Array<AccountOptions?>(size) { null }
        17 -> Array<RequestOptions?>(size) { null }
        18 -> Array<IntListRecord?>(size) { null }
        19 -> Array<ExtendedIntListRecord?>(size) { null }
        20 -> Array<MessageExtension?>(size) { null }
        21 -> Array<ProductDescription?>(size) { null }
        22 -> Array<ErrorInformation?>(size) { null }
        23 -> Array<ItemReference?>(size) { null }
        24 -> Array<ElevenFieldRecord?>(size) { null }
        25 -> Array<CardSourceParams?>(size) { null }
        26 -> Array<CompanyRecord?>(size) { null }
        27 -> Array<KeyListRecord?>(size) { null }
        28 -> Array<CardParams?>(size) { null }
        else -> Array<IndexedAddress?>(size) { null }
    } as Array<Any?>
}
