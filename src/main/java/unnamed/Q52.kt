/*
 * Parcelable item record: writeToParcel writes the type's name, then amount, currency, description
 * and quantity in that order, with each nullable Int preceded by a 1 or 0 presence flag, so the
 * CREATOR's reader must consume fields in exactly this sequence.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Q52(
  val type: P52,
  val amount: Int?,
  val currency: String?,
  val description: String?,
  val quantity: Int?
) : ea2 {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(type.name)
    if (this.amount == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(this.amount)
    }
    out.writeString(currency)
    out.writeString(description)
    if (this.quantity == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(this.quantity)
    }
  }

  override fun describeContents() = 0

  override fun toString(): String {
    return "Item(type=$type, amount=$amount, currency=$currency, description=$description, quantity=$quantity)"
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Q52> = p22(9)
  }
}
