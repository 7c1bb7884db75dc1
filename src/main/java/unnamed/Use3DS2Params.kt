/*
 * Parcelable value holding 3DS2 server and transaction details plus an optional intent id and
 * publishable key. Equality, hashing and text cover all six fields, and the parcel is written
 * field by field in declaration order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class Use3DS2Params(
	val source: String,
	val serverName: String,
	val transactionId: String,
	val serverEncryption: DirectoryServerEncryption,
	val threeDS2IntentId: String?,
	val publishableKey: String?,
) : StripeModel() {
	
	/**
	 * 0 means no file descriptors are carried in the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}
	
	override fun equals(other: Any?): Boolean {
		if(this === other) {
			return true
		}
		
		if(other !is Use3DS2Params) {
			return false
		}
		
		return source == other.source &&
				serverName == other.serverName &&
				transactionId == other.transactionId &&
				serverEncryption == other.serverEncryption &&
				threeDS2IntentId == other.threeDS2IntentId &&
				publishableKey == other.publishableKey
	}
	
	/**
	 * Each step multiplies by 31 before or after adding the next field, and a null optional field
	 * adds 0.
	 */
	override fun hashCode(): Int {
		var result = source.hashCode() * 31
		result = HashUtil.combine(serverName, result, 31)
		result = HashUtil.combine(transactionId, result, 31)
		result = (serverEncryption.hashCode() + result) * 31
		result = (result + (threeDS2IntentId?.hashCode() ?: 0)) * 31
		result += publishableKey?.hashCode() ?: 0
		
		return result
	}
	
	override fun toString(): String {
		return StringUtils2.concat(
			StringBuilder("Use3DS2(source=").append(source)
				.append(", serverName=").append(serverName)
				.append(", transactionId=").append(transactionId)
				.append(", serverEncryption=").append(serverEncryption)
				.append(", threeDS2IntentId=").append(threeDS2IntentId)
				.append(", publishableKey="),
			publishableKey,
			")"
		)
	}
	
	/**
	 * A Parcel is read back in the order it was written, so the creator must read these six values
	 * in this same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(source)
		dest.writeString(serverName)
		dest.writeString(transactionId)
		serverEncryption.writeToParcel(dest, flags)
		dest.writeString(threeDS2IntentId)
		dest.writeString(publishableKey)
	}
	
	companion object {
	
		@JvmField
		val CREATOR : Parcelable.Creator<Use3DS2Params> = ParcelCreator4(9)
	}
}
