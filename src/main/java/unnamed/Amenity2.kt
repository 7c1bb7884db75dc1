/*
 * Value pair of an icon id and a name; equality compares both fields, the hash is iconId's hash
 * times 31 plus the name's hash, and toString renders them as Amenity(iconId=…, name=…).
 */
package unnamed

public class Amenity2(
  public val iconId: Int,
  public val name: String
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Amenity2) {
      return false
    }
    if (iconId != other.iconId) {
      return false
    }
    if (name != other.name) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    val i = iconId.hashCode() * 31
    return name.hashCode() + i
  }

  public override fun toString(): String {
    return StringUtils2.appendAndBuild(StringBuilder("Amenity(iconId=").append(iconId).append(", name="), name, ")")
  }
}
