/*
 * Data class wrapping an AdvertiserType as an AdvertiserSelection, printed as Type(type=...).
 */
package unnamed

data class TypeWrapper2(val type: AdvertiserType) : AdvertiserSelection {
  override fun toString(): String = "Type(type=$type)"
}
