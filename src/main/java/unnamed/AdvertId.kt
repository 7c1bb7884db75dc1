/*
 * Wraps an advert id string as a serializable Identifier with readable toString.
 */
package unnamed

data class AdvertId(val advertId: String) : Identifier, java.io.Serializable {
  override fun toString(): String {
    return "Advert(advertId=$advertId)"
  }
}
