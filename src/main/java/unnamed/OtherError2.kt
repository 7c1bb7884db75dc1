/*
 * Payment error wrapping a Throwable, equal to another only when the throwables are equal, and
 * hashed and printed from that throwable.
 */
package unnamed

public class OtherError2(public val throwable: Throwable): PaymentError() {
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is OtherError2) {
      return false
    }
    if (throwable != other.throwable) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    return throwable.hashCode()
  }

  public override fun toString(): String {
    return "OtherError(throwable=$throwable)"
  }
}
