/*
 * Holds a payment source record of twenty fields and writes it to an Android Parcel. equals and
 * hashCode cover every field. toString prints the record as Source(...). writeToParcel writes the
 * fields in a fixed order that the SourceCreator read side must follow exactly. The Int codes
 * flow, status and usage use 0 to mean absent: they hash to 0 and are parcelled as a missing
 * value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ExtendedRecord(
    val id: String?,
    val amount: Long?,
    val clientSecret: String?,
    val codeVerification: CodeVerification?,
    val created: Long?,
    val currency: String?,
    val flow: Int,
    val isLiveMode: Boolean?,
    val owner: Owner?,
    val receiver: Receiver?,
    val redirect: Redirect?,
    val status: Int,
    sourceTypeData: LinkedHashMap<String?, Any?>?,
    val type: String,
    val typeRaw: String,
    val usage: Int,
    val _weChat: WeChatData?,
    val _klarna: KlarnaData?,
    val sourceOrder: SourceOrder?,
    val statementDescriptor: String?
) : SourceModel, Parcelable {
    /**
     * The constructor takes a LinkedHashMap, but the property is typed as a read-only Map; equals
     * compares its entries, not its identity.
     */
    val sourceTypeData: Map<String?, Any?>? = sourceTypeData

    override fun describeContents(): Int = 0

    /**
     * Two records are equal only if all twenty fields match, with sourceTypeData compared by map
     * contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtendedRecord) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (clientSecret != other.clientSecret) return false
        if (codeVerification != other.codeVerification) return false
        if (created != other.created) return false
        if (currency != other.currency) return false
        if (flow != other.flow) return false
        if (isLiveMode != other.isLiveMode) return false
        if (owner != other.owner) return false
        if (receiver != other.receiver) return false
        if (redirect != other.redirect) return false
        if (status != other.status) return false
        if (sourceTypeData != other.sourceTypeData) return false
        if (type != other.type) return false
        if (typeRaw != other.typeRaw) return false
        if (usage != other.usage) return false
        if (_weChat != other._weChat) return false
        if (_klarna != other._klarna) return false
        if (sourceOrder != other.sourceOrder) return false
        if (statementDescriptor != other.statementDescriptor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step adds one field's hash and multiplies by 31. Null fields and zero codes add 0
        // but still shift the earlier values. The last field is added without a multiply.
        var result = (id?.hashCode() ?: 0) * 31
        result = (result + (amount?.hashCode() ?: 0)) * 31
        result = (result + (clientSecret?.hashCode() ?: 0)) * 31
        result = (result + (codeVerification?.hashCode() ?: 0)) * 31
        result = (result + (created?.hashCode() ?: 0)) * 31
        result = (result + (currency?.hashCode() ?: 0)) * 31
        // A zero flow code adds 0; any other code goes through EnumHashes.hashOf, and the same
        // rule applies to status and usage.
        result = (result +
                (if (flow == 0) 0 else EnumHashes.hashOf(flow))) * 31
        result = (result + (isLiveMode?.hashCode() ?: 0)) * 31
        result = (result + (owner?.hashCode() ?: 0)) * 31
        result = (result + (receiver?.hashCode() ?: 0)) * 31
        result = (result + (redirect?.hashCode() ?: 0)) * 31
        result = (result +
                (if (status == 0) 0 else EnumHashes.hashOf(status))) * 31
        // sourceTypeModel is always null, so its slot only adds another factor of 31
        result = (result + (sourceTypeData?.hashCode() ?: 0)) * 961
        result = (result + type.hashCode()) * 31
        result = (result + typeRaw.hashCode()) * 31
        result = (result +
                (if (usage == 0) 0 else EnumHashes.hashOf(usage))) * 31
        result = (result + (_weChat?.hashCode() ?: 0)) * 31
        result = (result + (_klarna?.hashCode() ?: 0)) * 31
        result = (result + (sourceOrder?.hashCode() ?: 0)) * 31

        return result + (statementDescriptor?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The text starts with Source rather than the class name, and it prints the flow, status
        // and usage codes through their TextAppend labels.
        return "Source(id=$id, amount=$amount, clientSecret=$clientSecret, " +
                "codeVerification=$codeVerification, created=$created, currency=$currency, flow=${TextAppend.flowLabel(flow)}, isLiveMode=$isLiveMode, " +
                "owner=$owner, receiver=$receiver, redirect=$redirect, status=${TextAppend.statusLabel(status)}, " +
                "sourceTypeData=$sourceTypeData, sourceTypeModel=null, type=$type, " +
                "typeRaw=$typeRaw, usage=${TextAppend.usageLabel(usage)}, _weChat=$_weChat, " +
                "_klarna=$_klarna, sourceOrder=$sourceOrder, statementDescriptor=$statementDescriptor)"
    }

    /**
     * Each nullable field is written as an Int flag, 0 for null and 1 for present, and the value
     * follows only when the flag is 1. Reordering any write here breaks reading the record back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        if (amount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(amount)
        }
        dest.writeString(clientSecret)
        if (codeVerification == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            codeVerification.writeToParcel(dest, flags)
        }
        if (created == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(created)
        }
        dest.writeString(currency)
        if (flow == 0) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A nonzero flow code is written as the string from TextAppend.flowValue, not as the
            // Int; status and usage follow the same pattern.
            dest.writeString(TextAppend.flowValue(flow))
        }
        if (isLiveMode == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The Boolean is stored as Int 1 for true and 0 for false, after its presence flag.
            dest.writeInt(if (isLiveMode) 1 else 0)
        }
        if (owner == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            owner.writeToParcel(dest, flags)
        }
        if (receiver == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            receiver.writeToParcel(dest, flags)
        }
        if (redirect == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            redirect.writeToParcel(dest, flags)
        }
        if (status == 0) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(TextAppend.statusValue(status))
        }
        // The map is written as a flag, then the entry count, then a key string and a writeValue
        // for each entry in iteration order. writeValue throws a RuntimeException on a value type
        // the Parcel cannot write.
        if (sourceTypeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sourceTypeData.size)
            for (entry in sourceTypeData.entries) {
                dest.writeString(entry.key)
                dest.writeValue(entry.value)
            }
        }
        // sourceTypeModel is never set
        dest.writeParcelable(null, flags)
        // type and typeRaw are non-null, so they are written without a flag.
        dest.writeString(type)
        dest.writeString(typeRaw)
        if (usage == 0) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeString(TextAppend.usageValue(usage))
        }
        if (_weChat == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            _weChat.writeToParcel(dest, flags)
        }
        if (_klarna == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            _klarna.writeToParcel(dest, flags)
        }
        if (sourceOrder == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            sourceOrder.writeToParcel(dest, flags)
        }
        // writeString carries null by itself, so statementDescriptor gets no flag; id,
        // clientSecret and currency are written the same way.
        dest.writeString(statementDescriptor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExtendedRecord> = SourceCreator(3)
    }
}
