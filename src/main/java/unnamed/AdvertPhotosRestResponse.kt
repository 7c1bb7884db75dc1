/*
 * A Gson-mapped challenge response carrying the "photos" array. getPhotos gives callers a non-null
 * list. Equality, hashing and toString consider only this field, not anything inherited from
 * ChallengeResponse.
 */
package unnamed

import com.google.gson.annotations.Expose as Exposed
import com.google.gson.annotations.SerializedName

class AdvertPhotosRestResponse : ChallengeResponse() {

  @SerializedName("photos")
  @Exposed
  private var photosField: List<Picture>? = null

  fun getPhotos() : List<Picture> {
    // When the JSON has no "photos" key, Gson leaves the field null, so an empty list is returned
    // instead.
    return photosField ?: listOf()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdvertPhotosRestResponse) return false
    if (photosField != other.photosField) return false
    return true
  }

  override fun hashCode(): Int {
    return photosField?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "AdvertPhotosRestResponse(photosField=$photosField)"
  }

}
