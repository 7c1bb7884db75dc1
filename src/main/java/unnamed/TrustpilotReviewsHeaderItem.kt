/*
 * Header row for a reviews group holding a ratings list and a logo icon; it supplies no extra
 * data. Equality and hashing use both fields, and the list is kept as the same ArrayList instance
 * passed in, so later changes to that list show up in equals and hashCode.
 */
package unnamed

public class TrustpilotReviewsHeaderItem(ratings: ArrayList<*>, public val logo: IconItem): GroupItem2 {
  public val ratings: List<*> = ratings

  override val extra: Any?
    get() = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is TrustpilotReviewsHeaderItem) {
      return false
    }
    if (ratings != other.ratings) {
      return false
    }
    if (logo != other.logo) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    val i = ratings.hashCode() * 31
    return logo.hashCode() + i
  }

  override fun toString(): String {
    return "TrustpilotReviewsHeaderItem(rating=$ratings, logo=$logo)"
  }
}
