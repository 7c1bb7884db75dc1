/*
 * Parcelable billing record in which every field is optional. Equality, hashing and toString cover
 * all four fields. writeToParcel flattens them in a fixed order, and the CREATOR supplied by
 * ParcelCreator3 rebuilds the object from that stream.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class BillingDetails(
  public val address: Address? = null,
  public val email: String? = null,
  public val name: String?,
  public val phone: String? = null
): BillingDetailsLike, Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BillingDetails) {
      return false
    }
    if (address != other.address) {
      return false
    }
    if (email != other.email) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (phone != other.phone) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Any null field adds 0, so two instances with the same fields null still hash alike, e.g.
    // (null, "a", null, null) always gives 31*31*"a".hashCode().
    var result: Int = if (address != null) address.hashCode() else 0
    result = 31 * result + (if (email != null) email.hashCode() else 0)
    result = 31 * result + (if (name != null) name.hashCode() else 0)
    result = 31 * result + (if (phone != null) phone.hashCode() else 0)
    return result
  }

  public override fun toString(): String {
    return StringUtils2.appendAndBuild(StringBuilder("BillingDetails(address=").append(address).append(", email=").append(email).append(", name=").append(name).append(", phone="), phone, ")")
  }

  /**
   * Order is an address presence flag, the address when the flag is 1, then email, name and phone;
   * whatever reads the parcel back has to consume the values in exactly this order.
   */
  public override fun writeToParcel(dest: Parcel, flags: Int) {
    // The 0/1 flag comes first so the reader knows whether an Address follows before the strings.
    if (address == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      address.writeToParcel(dest, flags)
    }
    dest.writeString(email)
    dest.writeString(name)
    dest.writeString(phone)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<BillingDetails> = ParcelCreator3(10)
  }
}
