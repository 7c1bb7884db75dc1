package unnamed

data class AdvertId(val advertId: String) : Identifier {
  override fun toString(): String {
    // Prints as Advert, not as AdvertId.
    return "Advert(advertId=$advertId)"
  }
}
