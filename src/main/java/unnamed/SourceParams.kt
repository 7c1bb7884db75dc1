/*
 * Holds the parameters for creating a source and writes them to a Parcel, with equality, hash and
 * text form covering every field. Optional fields are written after a 1 or 0 presence flag, so the
 * reader can tell absent from present. The usage and flow codes are stored as their string values,
 * with 0 meaning unset. The parcel order below must match what the creator reads.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class SourceParams(
    val typeRaw: String,
    val amount: Long?,
    val currency: String?,
    val owner: OwnerParams?,
    // 0 when no usage is set
    val usage: Int,
    val returnUrl: String?,
    // 0 when no flow is set
    val flow: Int,
    val sourceOrder: ListRecord2?,
    val token: String?,
    val metadata: Map<String, String>?,
    val weChatParams: WeChatParams?,
    val apiParams: ApiParams,
    val attribution: Set<String>
) : Parcelable {

    /**
     * Compares every field by value, with usage and flow compared as raw ints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceParams) return false
        return typeRaw == other.typeRaw &&
                amount == other.amount &&
                currency == other.currency &&
                owner == other.owner &&
                usage == other.usage &&
                returnUrl == other.returnUrl &&
                flow == other.flow &&
                sourceOrder == other.sourceOrder &&
                token == other.token &&
                metadata == other.metadata &&
                weChatParams == other.weChatParams &&
                apiParams == other.apiParams &&
                attribution == other.attribution
    }

    override fun hashCode(): Int {
        // typeData is always null and contributes 0
        var result = typeRaw.hashCode() * 31 * 31
        result = (result + (amount?.hashCode() ?: 0)) * 31
        result = (result + (currency?.hashCode() ?: 0)) * 31
        result = (result + (owner?.hashCode() ?: 0)) * 31
        // An unset usage or flow of 0 hashes to 0, like a null field, while other codes go through
        // enumHashCode.
        result = (result + (if (usage == 0) 0 else RuntimeSupport.enumHashCode(usage))) * 31
        result = (result + (returnUrl?.hashCode() ?: 0)) * 31
        result = (result + (if (flow == 0) 0 else RuntimeSupport.enumHashCode(flow))) * 31
        result = (result + (sourceOrder?.hashCode() ?: 0)) * 31
        result = (result + (token?.hashCode() ?: 0)) * 31
        result = (result + (metadata?.hashCode() ?: 0)) * 31
        result = (result + (weChatParams?.hashCode() ?: 0)) * 31
        // apiParams is hashed by its value rather than by the object itself.
        result = (result + apiParams.value.hashCode()) * 31
        return result + attribution.hashCode()
    }

    override fun toString(): String {
        // Usage and flow print as their names from SourceParamEnums instead of as ints.
        return "SourceParams(typeRaw=$typeRaw, typeData=null, amount=$amount, " +
                "currency=$currency, owner=$owner, usage=${SourceParamEnums.usageToString(usage)}, " +
                "returnUrl=$returnUrl, flow=${SourceParamEnums.flowToString(flow)}, " +
                "sourceOrder=$sourceOrder, token=$token, metadata=$metadata, " +
                "weChatParams=$weChatParams, apiParams=$apiParams, attribution=$attribution)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(typeRaw)
        // Keeps a slot for typeData, which is always written as a null parcelable.
        out.writeParcelable(null, flags)
        // For example, an amount of 500 is written as 1 then 500, while a null amount is written
        // as just 0.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(amount)
        }
        out.writeString(currency)
        if (owner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            owner.writeToParcel(out, flags)
        }
        // A usage of 0 is treated as absent and writes only the flag.
        if (usage == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(SourceParamEnums.usageValue(usage))
        }
        out.writeString(returnUrl)
        if (flow == 0) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(SourceParamEnums.flowValue(flow))
        }
        if (sourceOrder == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sourceOrder.writeToParcel(out, flags)
        }
        out.writeString(token)
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The entry count goes first, so the reader knows how many key and value pairs follow.
            out.writeInt(metadata.size)
            for ((key, value) in metadata) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        if (weChatParams == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            weChatParams.writeToParcel(out, flags)
        }
        // apiParams and attribution are non-null, so they are written with no presence flag.
        apiParams.writeToParcel(out, flags)
        out.writeInt(attribution.size)
        // The strings follow the set's iteration order.
        attribution.forEach { out.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceParams> = IndexedParcelCreator(15)
    }
}
