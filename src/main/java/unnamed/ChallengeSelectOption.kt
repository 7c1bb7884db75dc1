/*
 * A parcelable pair of name and text strings; writeToParcel writes name before text, so whatever
 * reads the parcel must read them in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class ChallengeSelectOption(
  val name: String,
  val text: String
): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
    dest.writeString(text)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChallengeSelectOption> = ParcelCreator5(9)
  }
}
